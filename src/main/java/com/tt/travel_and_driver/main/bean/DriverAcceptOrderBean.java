package com.tt.travel_and_driver.main.bean;

/**
 * The trip a driver accepted.
 */
public class DriverAcceptOrderBean {
    private long tripId;

    public long getTripId() {
        return tripId;
    }
}
