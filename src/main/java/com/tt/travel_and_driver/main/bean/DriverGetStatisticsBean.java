/*
 * Carries a total amount for a date range and one record per day with that day's order count and
 * amount. Both classes have getters only, plus a toString that prints every field.
 */
package com.tt.travel_and_driver.main.bean;

import java.util.List;

/**
 * Income over a date range, by day.
 */
public class DriverGetStatisticsBean {
    /**
     * The only value MainPresenterImpl.getDriverOrderSum reads from this bean; the day records are
     * not read there.
     */
    private double totalOrderAmount;
    private List<RecordsBean> records;

    public double getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    @Override
    public String toString() {
        // The records part comes from the list's own text, which calls each RecordsBean.toString
        // in turn.
        return "DriverGetStatisticsBean{" +
                "totalOrderAmount=" + totalOrderAmount +
                ", records=" + records +
                "}";
    }

    public static class RecordsBean {
        /**
         * Kept as text; nothing here parses it into a date.
         */
        private String date;
        private int orderNum;
        private double orderSumAmount;

        public String getDate() {
            return date;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public double getOrderSumAmount() {
            return orderSumAmount;
        }

        @Override
        public String toString() {
            return "RecordsBean{" +
                    "date=" + date +
                    ", orderNum=" + orderNum +
                    ", orderSumAmount=" + orderSumAmount +
                    "}";
        }
    }
}
