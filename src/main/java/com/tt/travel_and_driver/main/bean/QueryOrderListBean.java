package com.tt.travel_and_driver.main.bean;

/**
 * A page of the driver's orders.
 */
public class QueryOrderListBean extends com.tt.travel_and_driver.newenergy.bean.QueryNewEnergyOrderListBean {
    private int total;

    public int getTotal() {
        return total;
    }
}
