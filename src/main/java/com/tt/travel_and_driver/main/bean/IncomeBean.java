package com.tt.travel_and_driver.main.bean;

/**
 * Today's turnover, number of orders and time on duty.
 */
public class IncomeBean {
    private double todayAmount;
    private int orderCount;
    private String onlineTime;

    public double getTodayAmount() {
        return todayAmount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getOnlineTime() {
        return onlineTime;
    }
}
