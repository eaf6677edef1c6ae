package com.tt.travel_and_driver.main.bean.event;

/**
 * A shuttle trip's status changed (for example it was ended).
 */
public class RefreshTripStatusEvent {
}
