package com.xg.roomba.cloud.entity;

/**
 * 体验机: the experience id and its device.
 */
public class EDevice {
    private String id;
    private TBDevice device;

    public String getId() {
        return id;
    }

    public TBDevice getDevice() {
        return device;
    }
}
