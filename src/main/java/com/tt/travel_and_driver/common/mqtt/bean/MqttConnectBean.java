package com.tt.travel_and_driver.common.mqtt.bean;

/**
 * Posted each time the MQTT client has (re)connected, so that screens subscribe again.
 */
public class MqttConnectBean {
}
