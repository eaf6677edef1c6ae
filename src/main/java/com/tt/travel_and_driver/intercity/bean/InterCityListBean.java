/*
 * Read-only holder for a page of intercity trips. No setters exist, so every field is filled from
 * outside the class.
 */
package com.tt.travel_and_driver.intercity.bean;

import java.util.List;

/**
 * A page of intercity trips with their member orders.
 */
public class InterCityListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String startName;
        private String endName;
        /**
         * The planned start time is kept as a raw long, with no conversion here.
         */
        private long planStartTime;
        /**
         * Each trip's member orders use the same bean the in-trip screen loads as its order
         * detail.
         */
        private List<InterCityOrderDetailBean> list;

        public String getId() {
            return id;
        }

        public String getStartName() {
            return startName;
        }

        public String getEndName() {
            return endName;
        }

        public long getPlanStartTime() {
            return planStartTime;
        }

        public List<InterCityOrderDetailBean> getList() {
            return list;
        }
    }
}
