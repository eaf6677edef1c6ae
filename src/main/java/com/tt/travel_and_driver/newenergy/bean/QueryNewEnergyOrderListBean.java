/*
 * Holds one page of the driver's order records as the order-list request returns it. The outer
 * object carries only the list of rows, and each ListBean row carries one order's ids, status and
 * type strings, start and end addresses and coordinates, call and start times, amount, and the
 * behalfName/behalfPhone pair. Fields have getters and no setters, so the app code only reads
 * these rows.
 */
package com.tt.travel_and_driver.newenergy.bean;

import java.util.List;

/**
 * A page of the driver's orders.
 */
public class QueryNewEnergyOrderListBean {
    /**
     * Rows of the requested page; the request asks for up to 20 rows per page.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order row, which the order-record list reads through its getters.
     */
    public static class ListBean {
        private long id;
        private long memberId;
        /**
         * Kept as a string; the list request filters on a comma-joined set of such status codes,
         * such as "4,5".
         */
        private String orderStatus;
        private String orderType;
        private String orderStart;
        private String orderEnd;
        /**
         * Both times are longs, unlike orderStart and orderEnd, which are address strings.
         */
        private long orderCalltime;
        private long orderStarttime;
        /**
         * Start and end points are separate latitude and longitude doubles.
         */
        private double startLat;
        private double startLon;
        private double endLat;
        private double endLon;
        /**
         * A double, so a fare reaches the view as a floating value, not as text.
         */
        private double orderAmount;
        private String behalfName;
        private String behalfPhone;

        public long getId() {
            return id;
        }

        public long getMemberId() {
            return memberId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderStart() {
            return orderStart;
        }

        public String getOrderEnd() {
            return orderEnd;
        }

        public long getOrderCalltime() {
            return orderCalltime;
        }

        public long getOrderStarttime() {
            return orderStarttime;
        }

        public double getStartLat() {
            return startLat;
        }

        public double getStartLon() {
            return startLon;
        }

        public double getEndLat() {
            return endLat;
        }

        public double getEndLon() {
            return endLon;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getBehalfName() {
            return behalfName;
        }

        public String getBehalfPhone() {
            return behalfPhone;
        }
    }
}
