package com.tt.travel_and_driver.newenergy.bean;

/**
 * An order that reached its destination and waits for payment, with its fare.
 */
public class PayMentBean {
    private long id;
    private String orderStatus;
    private double orderAmount;

    public long getId() {
        return id;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public double getOrderAmount() {
        return orderAmount;
    }
}
