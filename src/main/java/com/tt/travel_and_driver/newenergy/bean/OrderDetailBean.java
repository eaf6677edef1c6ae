/*
 * Holds one order as the driver receives it: id, type, status, call time, start and end addresses,
 * and start coordinates. Code can only read it through getters, and toString prints every field.
 */
package com.tt.travel_and_driver.newenergy.bean;

/**
 * An order pushed to the driver; orderType "1" is real-time, orderStatus "8" cancelled.
 */
public class OrderDetailBean {
    private long id;
    /**
     * Type and status are strings, so checks must use equals with values such as "1" or "8", not a
     * numeric comparison.
     */
    private String orderType;
    private String orderStatus;
    private long orderCalltime;
    private String orderStart;
    private String orderEnd;
    private double startLat;
    private double startLon;

    public long getId() {
        return id;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public long getOrderCalltime() {
        return orderCalltime;
    }

    public String getOrderStart() {
        return orderStart;
    }

    public String getOrderEnd() {
        return orderEnd;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLon() {
        return startLon;
    }

    @Override
    public String toString() {
        // String fields are printed unquoted, so a null address shows as null.
        return "OrderDetailBean{" +
                "id=" + id +
                ", orderType=" + orderType +
                ", orderStatus=" + orderStatus +
                ", orderCalltime=" + orderCalltime +
                ", orderStart=" + orderStart +
                ", orderEnd=" + orderEnd +
                ", startLat=" + startLat +
                ", startLon=" + startLon +
                "}";
    }
}
