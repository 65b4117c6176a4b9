/*
 * Holds the uid and device id of a device. TBDevice reads the uid from here when its own deviceUid
 * is empty.
 */
package com.xg.roomba.cloud.entity;

/**
 * Device fields: uid and device id.
 */
public class TBDeviceFields {
    private String uid;
    private String deviceId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
