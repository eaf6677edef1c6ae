package com.tt.travel_and_driver.main.bean.event;

/**
 * The passenger paid an order; today's figures have changed.
 */
public class PassengerPaySuccessEvent {
}
