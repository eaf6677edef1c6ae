/*
 * Event carrying a member order id, a driver order id and a topic, posted through the event bus.
 * The list fragment subscribes to this type and reloads page 1 without reading any field. toString
 * prints all three values in quotes.
 */
package com.tt.travel_and_driver.intercity.bean.event;

public class RefreshInterCityEvent {
    String memberOrderId;
    String driverOrderId;

    public String getMemberOrderId() {
        return memberOrderId;
    }

    public void setMemberOrderId(String memberOrderId) {
        this.memberOrderId = memberOrderId;
    }

    public String getDriverOrderId() {
        return driverOrderId;
    }

    public void setDriverOrderId(String driverOrder) {
        this.driverOrderId = driverOrder;
    }

    private String topic;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    @Override
    public String toString() {
        return "RefreshInterCityEvent{" +
                "memberOrderId='" + memberOrderId + '\'' +
                ", driverOrderId='" + driverOrderId + '\'' +
                ", topic='" + topic + '\'' +
                '}';
    }
}
