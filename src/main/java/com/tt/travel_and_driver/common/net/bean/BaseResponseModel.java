package com.tt.travel_and_driver.common.net.bean;

/**
 * Every answer of the server: its code (200 is success), message and data.
 */
public class BaseResponseModel<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
