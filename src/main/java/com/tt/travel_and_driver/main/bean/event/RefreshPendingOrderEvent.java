package com.tt.travel_and_driver.main.bean.event;

/**
 * The driver's pending orders have changed.
 */
public class RefreshPendingOrderEvent {
}
