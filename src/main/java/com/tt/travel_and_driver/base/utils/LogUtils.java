/*
 * Writes error-level log lines, all under one fixed tag.
 */
package com.tt.travel_and_driver.base.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "travel_and_driver";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
