package com.tt.travel_and_driver.base.utils;

import android.content.Context;
import android.provider.Settings;

public class SystemUtil {
    /**
     * The device id a login is bound to. Android no longer hands apps the IMEI, so this is the
     * device's ANDROID_ID.
     */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
