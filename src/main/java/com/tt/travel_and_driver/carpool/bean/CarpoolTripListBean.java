package com.tt.travel_and_driver.carpool.bean;

import com.tt.travel_and_driver.main.bean.CarpoolOrderListBean;

import java.util.List;

/**
 * A page of the driver's shuttle trips.
 */
public class CarpoolTripListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * A trip, as the home list reads it.
     */
    public static class RecordsBean extends CarpoolOrderListBean.RecordsBean {
    }
}
