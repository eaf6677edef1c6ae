/*
 * Network listener whose success callback receives the parsed response object of type T.
 */
package com.tt.travel_and_driver.common.net.listener;

import com.tt.travel_and_driver.common.net.unit.NetUnit;

public interface NetBeanListener<T> extends NetUnit.Listener {
    void onSuc(T t);
}
