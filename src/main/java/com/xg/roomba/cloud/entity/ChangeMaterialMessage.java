/*
 * Carries a device id and its remaining material life; getTypePush returns 4 so the push queue can
 * pick this class.
 */
package com.xg.roomba.cloud.entity;

/**
 * 耗材到期提醒 (material/changeMaterialMessage push).
 */
public class ChangeMaterialMessage extends BaseInfoPush {
    private String deviceId;
    private int residualLifttime;

    public String getDeviceId() {
        return deviceId;
    }

    public int getResidualLifttime() {
        return residualLifttime;
    }

    @Override
    public int getTypePush() {
        return 4;
    }
}
