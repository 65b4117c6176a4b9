/*
 * Declares two public, non-final static strings holding fixed key text.
 */
package com.xg.roomba.device.utils;

public class DeviceSP {
    public static String NEED_SHOW_ADD_WALL_REMIND_DIALOG = "need_show_add_wall_remind_dialog";
    public static String CURRENT_DEVICE_ID = "current_deviceId";
}
