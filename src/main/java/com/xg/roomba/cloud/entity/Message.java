package com.xg.roomba.cloud.entity;

/**
 * 消息 (mall notice or device message). The type constants select the list in deleteMessage.
 */
public class Message {
    public static final int MALL_MESSAGE = 1;
    public static final int DEVICE_MESSAGE = 2;

    private String id;
    private String title;
    private String desc;
    private String url;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    private String time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getTime() {
        return time;
    }
}
