package com.tt.travel_and_driver.newenergy.bean;

/**
 * The order after the passenger got on.
 */
public class BindMemberBean {
    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }
}
