/*
 * Holds one string key, "bind", marking the device-binding business type.
 */
package com.xg.roomba.cloud.constant;

public class Business {
    // 绑定设备
    public static final String BUSINESS_BIND = "bind";
}
