/*
 * Carries one order pushed over MQTT; handlerType selects which of the five handlings in the class
 * comment applies. The id and type appear twice, as order_id/order_type and orderId/orderType, so
 * a reader has to check which of each pair holds a value. The remaining fields hold the order's
 * addresses, coordinates, status, member id, behalfName/behalfPhone and call time. Only getters
 * exist, and toString prints every field for logging.
 */
package com.tt.travel_and_driver.newenergy.bean.event;

/**
 * An order pushed over MQTT. handlerType: 1 real-time order to serve, 2 booking order, 3 dispatch not yet grabbed, 4 dispatch, 5 real-time order behind a face check.
 */
public class NewEnergyOrderEvent {
    /**
     * Stays 0 when nothing sets it, a value that matches none of the codes 1 to 5.
     */
    private int handlerType;
    private String order_id;
    private String order_type;
    private String orderId;
    private String orderType;
    private String orderStart;
    private String orderEnd;
    private String orderStatus;
    private double startLat;
    private double startLon;
    private double endLat;
    private double endLon;
    private long memberId;
    private String behalfName;
    private String behalfPhone;
    /**
     * Spelled orderCallTime here, while the order-list row spells its field orderCalltime, so the
     * two classes read call times under different names.
     */
    private long orderCallTime;

    public int getHandlerType() {
        return handlerType;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStart() {
        return orderStart;
    }

    public String getOrderEnd() {
        return orderEnd;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLon() {
        return startLon;
    }

    public double getEndLat() {
        return endLat;
    }

    public double getEndLon() {
        return endLon;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getBehalfName() {
        return behalfName;
    }

    public String getBehalfPhone() {
        return behalfPhone;
    }

    public long getOrderCallTime() {
        return orderCallTime;
    }

    @Override
    public String toString() {
        // String values are joined unquoted, so a null field prints as the word null.
        return "NewEnergyOrderEvent{" +
                "handlerType=" + handlerType +
                ", order_id=" + order_id +
                ", order_type=" + order_type +
                ", orderId=" + orderId +
                ", orderType=" + orderType +
                ", orderStart=" + orderStart +
                ", orderEnd=" + orderEnd +
                ", orderStatus=" + orderStatus +
                ", startLat=" + startLat +
                ", startLon=" + startLon +
                ", endLat=" + endLat +
                ", endLon=" + endLon +
                ", memberId=" + memberId +
                ", behalfName=" + behalfName +
                ", behalfPhone=" + behalfPhone +
                ", orderCallTime=" + orderCallTime +
                "}";
    }
}
