package com.xg.roomba.cloud.entity;

/**
 * A server push waiting in the push queue. getTypePush tells the concrete class: 1 warning,
 * 2 notice, 3 share, 4 material, 5 experience, 6 bind, 7 message release.
 */
public abstract class BaseInfoPush {
    /**
     * Taken from the common block of the MQTT message, in milliseconds.
     */
    private long timeStamp;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public abstract int getTypePush();
}
