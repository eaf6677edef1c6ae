package com.tt.travel_and_driver.base.bean;

/**
 * An item that a list popup shows by its text.
 */
public interface BaseSiftTxt {
    String getSift();
}
