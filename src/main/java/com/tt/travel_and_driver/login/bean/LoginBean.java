/*
 * Login answer that wraps the driver's profile in a nested UserInfoBean. Both classes are plain
 * holders with getters, setters and toString. setDriverId writes the same id field as setId, so
 * either name fills it.
 */
package com.tt.travel_and_driver.login.bean;

/**
 * 登录返回: the driver and the uuid that goes with each later request.
 */
public class LoginBean {
    /**
     * Null until it is set. toString then prints the text null for it.
     */
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        // Nests UserInfoBean's own toString output inside this one.
        return "LoginBean{" +
                "userInfo=" + userInfo +
                "}";
    }

    public static class UserInfoBean {
        /**
         * Filled by setId or by setDriverId; whichever runs last wins.
         */
        private long id;
        private String userName;
        private String nickName;
        private String userPicture;
        private String phoneNumber;
        private String sex;
        private String status;
        private String uuid;
        /**
         * Kept as raw text; no values are checked here.
         */
        private String driverType;
        private String cityCode;
        /**
         * A double, so a score such as 4.5 keeps its fraction.
         */
        private double score;
        /**
         * An int as sent by the server; this class gives it no meaning.
         */
        private int isTest;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Registration hands the new driver's id under this name; it is the id login gives.
         */
        public void setDriverId(long driverId) {
            this.id = driverId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserPicture() {
            return userPicture;
        }

        public void setUserPicture(String userPicture) {
            this.userPicture = userPicture;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getDriverType() {
            return driverType;
        }

        public void setDriverType(String driverType) {
            this.driverType = driverType;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getIsTest() {
            return isTest;
        }

        public void setIsTest(int isTest) {
            this.isTest = isTest;
        }

        @Override
        public String toString() {
            // Prints every field without quotes. A null string shows as null, and an empty one
            // shows as nothing between the commas.
            return "UserInfoBean{" +
                    "id=" + id +
                    ", userName=" + userName +
                    ", nickName=" + nickName +
                    ", userPicture=" + userPicture +
                    ", phoneNumber=" + phoneNumber +
                    ", sex=" + sex +
                    ", status=" + status +
                    ", uuid=" + uuid +
                    ", driverType=" + driverType +
                    ", cityCode=" + cityCode +
                    ", score=" + score +
                    ", isTest=" + isTest +
                    "}";
        }
    }
}
