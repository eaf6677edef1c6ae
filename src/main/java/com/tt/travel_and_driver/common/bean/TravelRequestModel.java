/*
 * Collects request fields in a LinkedHashMap and serializes them with Gson into a UTF-8 JSON
 * request body.
 */
package com.tt.travel_and_driver.common.bean;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A request's JSON body, built one field at a time.
 */
public class TravelRequestModel {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final Map<String, Object> fields = new LinkedHashMap<>();

    /**
     * Returns this so calls can be chained. A repeated key replaces the earlier value but keeps
     * its first position.
     */
    public TravelRequestModel add(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    /**
     * Can be called more than once; each call serializes the current fields again.
     */
    public RequestBody getFinalRequestBody() {
        return RequestBody.create(JSON, new Gson().toJson(fields));
    }
}
