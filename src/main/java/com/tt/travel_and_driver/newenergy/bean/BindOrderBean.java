package com.tt.travel_and_driver.newenergy.bean;

/**
 * An order after the driver changed its status.
 */
public class BindOrderBean {
    private long id;
    private String orderStatus;

    public long getId() {
        return id;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
