/*
 * Network listener whose success callback receives the response as a raw string.
 */
package com.tt.travel_and_driver.common.net.listener;

import com.tt.travel_and_driver.common.net.unit.NetUnit;

public interface NetStringListener extends NetUnit.Listener {
    void onSuc(String s);
}
