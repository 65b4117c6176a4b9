/*
 * String keys, namespaced by the package name, under which a message carries its device name,
 * device id and detail link.
 */
package com.xg.roomba.message.utils;

public interface MsgConstant {

    /**
     * 消息携带的设备名称
     */
    String MSG_KEY_FOR_DEVICE_NAME = "com.xg.roomba.message.MSG_KEY_FOR_DEVICE_NAME";

    /**
     * 消息携带的设备id
     */
    String MSG_KEY_FOR_DEVICE_ID = "com.xg.roomba.message.MSG_KEY_FOR_DEVICE_ID";

    /**
     * 消息携带的消息详情链接
     */
    String MSG_KEY_FOR_MALL_MESSAGE_INFO_PATH = "com.xg.roomba.message.MSG_KEY_FOR_MALL_MESSAGE_INFO_PATH";

}
