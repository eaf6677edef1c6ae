package com.tt.travel_and_driver.main.bean.event;

/**
 * A shuttle trip was pushed to the driver (accept or forced order).
 */
public class AcceptOrderEvent {
    private String orderId;

    public AcceptOrderEvent() {
    }

    public AcceptOrderEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
