/*
 * Registration answer with the new driver's record in RecordInfoBean, read through getters only.
 * Both classes print their fields through toString.
 */
package com.tt.travel_and_driver.login.bean;

/**
 * 注册返回: the new driver.
 */
public class RegisterBean {
    /**
     * Null when the answer carries no record; toString then prints the text null.
     */
    private RecordInfoBean recordInfo;

    public RecordInfoBean getRecordInfo() {
        return recordInfo;
    }

    @Override
    public String toString() {
        return "RegisterBean{" +
                "recordInfo=" + recordInfo +
                "}";
    }

    /**
     * Carries only part of LoginBean.UserInfoBean's fields. It has no userName, picture, sex or
     * city code.
     */
    public static class RecordInfoBean {
        private long id;
        private String nickName;
        private String phoneNumber;
        private String status;
        private String uuid;
        private String driverType;
        private double score;
        private int isTest;

        public long getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getStatus() {
            return status;
        }

        public String getUuid() {
            return uuid;
        }

        public String getDriverType() {
            return driverType;
        }

        public double getScore() {
            return score;
        }

        public int getIsTest() {
            return isTest;
        }

        @Override
        public String toString() {
            // Prints strings without quotes, so a null field shows as null.
            return "RecordInfoBean{" +
                    "id=" + id +
                    ", nickName=" + nickName +
                    ", phoneNumber=" + phoneNumber +
                    ", status=" + status +
                    ", uuid=" + uuid +
                    ", driverType=" + driverType +
                    ", score=" + score +
                    ", isTest=" + isTest +
                    "}";
        }
    }
}
