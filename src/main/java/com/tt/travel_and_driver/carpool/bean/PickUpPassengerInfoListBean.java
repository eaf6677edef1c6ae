package com.tt.travel_and_driver.carpool.bean;

/**
 * The answer of the shuttle's passenger list request; the screen reads nothing of it.
 */
public class PickUpPassengerInfoListBean {
}
