/*
 * Holds the open booking orders, each with an id, a call time, and start and end texts.
 * MainPresenterImpl.getBookingOrderList passes the list straight to the view.
 */
package com.tt.travel_and_driver.main.bean;

import java.util.List;

/**
 * Booking orders open to grab.
 */
public class OpenOrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private long id;
        /**
         * A raw long, not converted here.
         */
        private long orderCalltime;
        private String orderStart;
        private String orderEnd;

        public long getId() {
            return id;
        }

        public long getOrderCalltime() {
            return orderCalltime;
        }

        public String getOrderStart() {
            return orderStart;
        }

        public String getOrderEnd() {
            return orderEnd;
        }
    }
}
