/*
 * Parses JSON text into an object of a given class, using one Gson instance shared by all calls.
 */
package com.tt.travel_and_driver.base.utils;

import com.google.gson.Gson;

public class JSONUtil {
    private static final Gson GSON = new Gson();

    public static <T> T jsonToObject(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
