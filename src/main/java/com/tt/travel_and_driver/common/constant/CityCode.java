package com.tt.travel_and_driver.common.constant;

public class CityCode {
    /** The city whose order topics a driver with no stored cityCode subscribes. */
    public static final String CITY_CODE = "370100";
}
