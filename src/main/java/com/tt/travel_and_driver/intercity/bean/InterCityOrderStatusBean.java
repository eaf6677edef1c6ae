package com.tt.travel_and_driver.intercity.bean;

/**
 * A member order's new status, and whether the trip has orders left.
 */
public class InterCityOrderStatusBean {
    private int orderStatus;
    private boolean haveOrders;

    public int getOrderStatus() {
        return orderStatus;
    }

    public boolean isHaveOrders() {
        return haveOrders;
    }
}
