/*
 * String codes for driver categories; MqttManager compares these with the stored driverType to
 * choose which order topics to subscribe.
 */
package com.tt.travel_and_driver.common.constant;

public class DriverType {
    /**
     * 网约车车主
     */
    public static final String NET_DRIVER = "1";
    /**
     * 出租车车主
     */
    public static final String TAXI_DRIVER = "2";
    /**
     * 新能源车主
     */
    public static final String NEW_ENERGY = "3";
    /**
     * 站点拼车车主
     */
    public static final String POINT_POOL_DRIVER = "7";
    /**
     * 跨城车主
     */
    public static final String INTER_CITY_DRIVER = "8";
}
