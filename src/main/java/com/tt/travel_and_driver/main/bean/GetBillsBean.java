package com.tt.travel_and_driver.main.bean;

/**
 * The driver's income over today, this week and this month.
 */
public class GetBillsBean {
    private double todayAmount;
    private double weekAmount;
    private double monthAmount;

    public double getTodayAmount() {
        return todayAmount;
    }

    public double getWeekAmount() {
        return weekAmount;
    }

    public double getMonthAmount() {
        return monthAmount;
    }
}
