/*
 * Read-only invitation record apart from status, the only field with a setter, so a caller can
 * change an invitation's state in place without building a new object.
 */
package com.xg.roomba.cloud.entity;

/**
 * 设备分享邀请. status: 0 waiting, 1 accepted, -1 refused.
 */
public class DeviceShare {
    private String id;
    /**
     * Holds 0 until set, so an invitation with no status reads as waiting.
     */
    private int status;
    private String deviceName;
    private String picture;
    private String senderId;
    private String senderName;
    private String senderPhone;
    private String reveiverName;
    private String receiverPhone;
    /**
     * Both times are kept as text and never parsed here, so any ordering or formatting is left to
     * the caller.
     */
    private String createTime;
    private String updateTime;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getPicture() {
        return picture;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public String getReveiverName() {
        return reveiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
