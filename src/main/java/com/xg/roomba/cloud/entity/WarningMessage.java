/*
 * A warning push naming the device it concerns and giving a description.
 */
package com.xg.roomba.cloud.entity;

/**
 * 告警消息 (alarm/release push).
 */
public class WarningMessage extends BaseInfoPush {
    private String deviceId;
    private String desc;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Type code 1 tells warnings apart from notices (2) and shares (3).
     */
    @Override
    public int getTypePush() {
        return 1;
    }
}
