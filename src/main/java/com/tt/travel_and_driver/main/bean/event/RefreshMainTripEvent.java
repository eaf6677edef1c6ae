/*
 * Carries no data; an instance signals only through its type.
 */
package com.tt.travel_and_driver.main.bean.event;

public class RefreshMainTripEvent {
}
