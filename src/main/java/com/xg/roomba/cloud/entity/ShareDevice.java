package com.xg.roomba.cloud.entity;

/**
 * A device named in a share push.
 */
public class ShareDevice {
    private String deviceName;

    public String getDeviceName() {
        return deviceName;
    }
}
