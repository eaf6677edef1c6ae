package com.tt.travel_and_driver.newenergy.bean;

import java.util.List;

/**
 * The points the car went through on an order.
 */
public class OrderTrackBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
