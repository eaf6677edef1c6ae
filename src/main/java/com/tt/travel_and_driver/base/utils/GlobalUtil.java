/*
 * Reads the running app's package name and its version name from the package manager.
 */
package com.tt.travel_and_driver.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class GlobalUtil {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find this app's own entry, callers get an empty string
            // instead of an exception.
            return "";
        }
    }
}
