package com.xg.roomba.cloud.entity;

/**
 * 消息 (message/release push and the unread list). msgType ending in 0 is a notice, in 1 an unbind.
 */
public class MessageRelease extends BaseInfoPush {
    private String uid;
    private String deviceId;
    private String msgCode;
    private int msgType;
    private String title;
    private String desc;
    private String text;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getTypePush() {
        return 7;
    }
}
