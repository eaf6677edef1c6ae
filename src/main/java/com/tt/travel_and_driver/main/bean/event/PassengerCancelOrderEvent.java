/*
 * Carries the cancelled order's id as text.
 */
package com.tt.travel_and_driver.main.bean.event;

/**
 * The passenger cancelled the order.
 */
public class PassengerCancelOrderEvent {
    private String orderId;

    /**
     * Leaves orderId null, so getOrderId returns null.
     */
    public PassengerCancelOrderEvent() {
    }

    public PassengerCancelOrderEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
