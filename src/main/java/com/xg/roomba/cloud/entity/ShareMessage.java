package com.xg.roomba.cloud.entity;

import java.util.List;

/**
 * 分享消息 (invite/shareMessage push): the sender, the kind of share and the devices.
 */
public class ShareMessage extends BaseInfoPush {
    private String sendName;
    private int type;
    private List<ShareDevice> deviceList;

    public String getSendName() {
        return sendName;
    }

    public int getType() {
        return type;
    }

    public List<ShareDevice> getDeviceList() {
        return deviceList;
    }

    @Override
    public int getTypePush() {
        return 3;
    }
}
