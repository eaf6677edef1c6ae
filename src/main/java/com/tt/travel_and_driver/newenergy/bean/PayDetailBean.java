/*
 * Carries one order's fare as the server sends it: the total, plus the distance, start price and
 * mileage price that the confirm-bill screen prints, and a payment status.
 */
package com.tt.travel_and_driver.newenergy.bean;

/**
 * The fare of an order and how it is made up.
 */
public class PayDetailBean {
    private double orderAmount;
    private double distance;
    private double startPrice;
    private double mileagePrice;
    private String payStatus;

    public double getOrderAmount() {
        return orderAmount;
    }

    public double getDistance() {
        return distance;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public double getMileagePrice() {
        return mileagePrice;
    }

    public String getPayStatus() {
        return payStatus;
    }
}
