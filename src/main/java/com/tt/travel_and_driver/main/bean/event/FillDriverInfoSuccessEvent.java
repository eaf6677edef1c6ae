package com.tt.travel_and_driver.main.bean.event;

/**
 * The driver's information was submitted; the review status has changed.
 */
public class FillDriverInfoSuccessEvent {
}
