package com.tt.travel_and_driver.base.utils;

/**
 * Drops a second tap that comes within MIN_DELAY of the one before.
 */
public class ClickUtil {
    private static final long MIN_DELAY = 500;
    private static long lastClickTime;

    public static boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        boolean ok = now - lastClickTime >= MIN_DELAY;
        if (ok) {
            lastClickTime = now;
        }
        return ok;
    }
}
