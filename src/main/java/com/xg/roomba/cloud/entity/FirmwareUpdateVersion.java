package com.xg.roomba.cloud.entity;

/**
 * 固件版本查询结果: the newest firmware and the running upgrade, if any.
 */
public class FirmwareUpdateVersion {
    private FirmwareUpdateData firmwareUpdateData;
    private FirmwareUpdateStatus firmwareUpdateStatus;

    public FirmwareUpdateData getFirmwareUpdateData() {
        return firmwareUpdateData;
    }

    public FirmwareUpdateStatus getFirmwareUpdateStatus() {
        return firmwareUpdateStatus;
    }
}
