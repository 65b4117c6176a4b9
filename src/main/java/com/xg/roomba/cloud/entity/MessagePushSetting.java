/*
 * Holds one int push flag, which is zero until set.
 */
package com.xg.roomba.cloud.entity;

public class MessagePushSetting {
    private int pushFlag;

    public int getPushFlag() {
        return pushFlag;
    }

    public void setPushFlag(int pushFlag) {
        this.pushFlag = pushFlag;
    }
}
