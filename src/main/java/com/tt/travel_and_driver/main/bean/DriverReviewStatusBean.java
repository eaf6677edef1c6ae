/*
 * Carries a list of review entries, each with a status code as text, a vehicle id and a remark.
 * MainPresenterImpl.getDriverReviewStatus reads only the first entry.
 */
package com.tt.travel_and_driver.main.bean;

import java.util.List;

/**
 * The driver's review: "0" to bind, "1" passed, "2" to correct, "3" to join, "4" refused, "5" waiting.
 */
public class DriverReviewStatusBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "DriverReviewStatusBean{" +
                "list=" + list +
                "}";
    }

    public static class ListBean {
        /**
         * Kept as text; MainPresenterImpl tests it with "1".equals, which is also false for a null
         * status.
         */
        private String reviewStatus;
        /**
         * Stored under vehicleId in SPUtils only when the first entry's status is "1".
         */
        private String vehicleId;
        private String reviewRemark;

        public String getReviewStatus() {
            return reviewStatus;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public String getReviewRemark() {
            return reviewRemark;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "reviewStatus=" + reviewStatus +
                    ", vehicleId=" + vehicleId +
                    ", reviewRemark=" + reviewRemark +
                    "}";
        }
    }
}
