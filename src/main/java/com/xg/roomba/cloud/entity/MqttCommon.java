/*
 * Holds the header fields shared by MQTT messages: the serial number, product id, uid, timestamp
 * and method. MqttResponse pairs it with a data payload whose type depends on the topic. Through
 * the accessors in this class, serial can only be set and method can only be read.
 */
package com.xg.roomba.cloud.entity;

/**
 * The common block of every MQTT message.
 */
public class MqttCommon {
    private int serial;
    private String productId;
    private String uid;
    private long timestamp;
    private String method;

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMethod() {
        return method;
    }
}
