/*
 * Reads and writes typed values in one private SharedPreferences file. The file is found by name
 * through the application instance, so callers need no Context. Each write opens its own editor
 * and applies it, so a burst of puts makes one commit per value.
 */
package com.tt.travel_and_driver.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tt.travel_and_driver.base.MyApplication;

/**
 * The app's one preferences file, reached without a Context.
 */
public class SPUtils {
    private static final String FILE_NAME = "travel_and_driver";

    /**
     * Fetched from the application instance on every call, so no preferences object is kept in a
     * static field.
     */
    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return sp().getFloat(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() returns at once and writes to disk in the background. A get that follows already
        // sees the new value in memory.
        sp().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public static void clear() {
        // Removes every key in this file, including keys written by other code that uses the same
        // file name.
        sp().edit().clear().apply();
    }
}
