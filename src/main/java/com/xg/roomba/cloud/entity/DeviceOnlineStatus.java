package com.xg.roomba.cloud.entity;

/**
 * device/status push: online is 1 when the device is online.
 */
public class DeviceOnlineStatus {
    private String deviceId;
    private int online;

    public String getDeviceId() {
        return deviceId;
    }

    public int getOnline() {
        return online;
    }
}
