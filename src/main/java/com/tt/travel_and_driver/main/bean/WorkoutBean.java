package com.tt.travel_and_driver.main.bean;

/**
 * The driver went off duty; the time on duty today.
 */
public class WorkoutBean {
    private String onlineTime;

    public String getOnlineTime() {
        return onlineTime;
    }
}
