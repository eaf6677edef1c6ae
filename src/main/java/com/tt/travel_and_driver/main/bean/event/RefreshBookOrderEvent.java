package com.tt.travel_and_driver.main.bean.event;

/**
 * The booking orders open to grab have changed.
 */
public class RefreshBookOrderEvent {
}
