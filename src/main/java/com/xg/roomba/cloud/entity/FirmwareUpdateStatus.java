package com.xg.roomba.cloud.entity;

/**
 * 固件升级状态: status "1" while upgrading, progress 0-40 (negative on error), code 0 when fine.
 */
public class FirmwareUpdateStatus {
    private String status;
    private int progress;
    private int code;

    public String getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public int getCode() {
        return code;
    }
}
