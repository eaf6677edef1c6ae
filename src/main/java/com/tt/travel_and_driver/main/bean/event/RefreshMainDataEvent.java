package com.tt.travel_and_driver.main.bean.event;

/**
 * Today's figures on the home screen should be read again.
 */
public class RefreshMainDataEvent {
}
