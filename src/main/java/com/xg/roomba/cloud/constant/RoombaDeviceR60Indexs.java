/*
 * Index table for the R60 model's data points, numbered 1 to 26 with no constant for 13. The same
 * kinds of data sit at other numbers than in RoombaDeviceIndexs: BATTERY_LEFT is 9 here but 5
 * there, and MESSAGE_SWITCH is 5 here but 16 there, so lookups must use the table that matches the
 * device.
 */
package com.xg.roomba.cloud.constant;

public class RoombaDeviceR60Indexs {

    public static final int DEVICE_STATUS = 1;
    public static final int UPDATE_STATUS = 2;
    public static final int CLEAN_STATUS = 3;
    public static final int WIND = 4;
    public static final int MESSAGE_SWITCH = 5;
    public static final int CURRENT_CLEANA_REA = 6;
    public static final int CURRENT_CLEAN_TIME = 7;
    public static final int LIGHT_SWITCH = 8;
    public static final int BATTERY_LEFT = 9;
    public static final int VOICE_CONTROL = 10;
    public static final int VOLUME = 11;
    public static final int MUTE = 12;
    public static final int EventMsg = 14;
    public static final int MESSAGE = 15;
    /**
     * Position is split into X and Y indexes at 16 and 17, and the POINTWHERECOORD pair is split
     * the same way at 18 and 19.
     */
    public static final int CURRENT_POINT_X = 16;
    public static final int CURRENT_POINT_Y = 17;
    public static final int POINTWHERECOORD_X = 18;
    public static final int POINTWHERECOORD_Y = 19;

    public static final int STRAINER_USAGE_TIME = 20;
    public static final int MAIN_BRUSH_USAGE_TIME = 21;
    public static final int SIDE_BRUSH_USAGE_TIME = 22;
    public static final int SENSOR_USAGE_TIME = 23;
    public static final int REMOTE_CONTROL = 24;
    public static final int BREAK_POINT_SWEEP = 25;
    public static final int WAKE_UP = 26;

}
