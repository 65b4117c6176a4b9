/*
 * Assigns a fixed integer index, from 1 to 98, to each data point of the device's status and
 * settings record. Related settings fill consecutive runs, so slot n of a group sits at a fixed
 * offset: five sub-area pairs, five virtual walls, five restricted zones, seven three-field
 * bookings and two sets of five zone names. No constant takes 86 or 91. RoombaDeviceR60Indexs
 * numbers the same kinds of data differently, so the two tables are not interchangeable.
 */
package com.xg.roomba.cloud.constant;

public class RoombaDeviceIndexs {

    /**
     * Indexes 1 to 15 hold state, wind, battery, sound and do-not-disturb values; the disturb
     * start and end times at 11 and 12 go with the switch at 10.
     */
    public static final int DEVICE_STATUS = 1;              // 设备运行状态
    public static final int UPDATE_STATUS = 2;              // 升级状态
    public static final int CLEAN_STATUS = 3;               // 清扫状态
    public static final int WIND = 4;                       // 风力
    public static final int BATTERY_LEFT = 5;               // 剩余电量
    public static final int VOLUME = 6;                     // 音量
    public static final int LIGHT_SWITCH = 7;               // 灯光
    public static final int VOICE_CONTROL = 8;              // 语音播报开关
    public static final int VOICE_EFFECT = 9;               // 开机音效
    public static final int DISTURB_SWITCH = 10;            // 请勿打扰开关
    public static final int DISTURB_START_TIME = 11;        // 勿扰开始时间
    public static final int DISTURB_END_TIME = 12;          // 勿扰结束时间
    public static final int FOCUS_CLEANING_SWITCH = 13;     // 重点清洁
    public static final int CARPET_PRESSURIZATION_SWITCH = 14;  // 地毯加压
    public static final int MESSAGE = 15;                   // 消息

    public static final int MESSAGE_SWITCH = 16;            // 消息开关
    public static final int CLEAN_AREA = 17;                // 清扫面积
    public static final int CLEAN_TIME = 18;                // 清扫耗时
    public static final int REMOTE_CONTROL = 19;            // 遥控器控制
    /**
     * BLOCKS_CLEAN_COUNT precedes five start/end pairs; block n starts at 19 + 2n and ends at 20 +
     * 2n, so block 3 uses 25 and 26 and block 5 uses 29 and 30.
     */
    public static final int BLOCKS_CLEAN_COUNT = 20;        // 子区域清扫数量
    public static final int BLOCK1_CLEAN_START = 21;        // 子区域1起点
    public static final int BLOCK1_CLEAN_END = 22;          // 子区域1终点
    public static final int BLOCK2_CLEAN_START = 23;        // 子区域2起点
    public static final int BLOCK2_CLEAN_END = 24;          // 子区域2终点
    public static final int BLOCK3_CLEAN_START = 25;        // 子区域3起点
    public static final int BLOCK3_CLEAN_END = 26;          // 子区域3终点
    public static final int BLOCK4_CLEAN_START = 27;        // 子区域4起点
    public static final int BLOCK4_CLEAN_END = 28;          // 子区域4终点
    public static final int BLOCK5_CLEAN_START = 29;        // 子区域5起点
    public static final int BLOCK5_CLEAN_END = 30;          // 子区域5终点
    /**
     * The spot-clean setting is 31, while its coordinate sits far away at POINT_CLEAN_COORDINATE,
     * 80.
     */
    public static final int DESIGNATED_CLEANING = 31;       // 定点清洁

    /**
     * Virtual wall n starts at 30 + 2n and ends at 31 + 2n: wall 1 is 32 and 33, wall 5 is 40 and
     * 41.
     */
    public static final int VIRTUAL_WALL1_START = 32;       // 虚拟墙1起点
    public static final int VIRTUAL_WALL1_END = 33;         // 虚拟墙1终点
    public static final int VIRTUAL_WALL2_START = 34;       // 虚拟墙2起点
    public static final int VIRTUAL_WALL2_END = 35;         // 虚拟墙2终点
    public static final int VIRTUAL_WALL3_START = 36;       // 虚拟墙3起点
    public static final int VIRTUAL_WALL3_END = 37;         // 虚拟墙3终点
    public static final int VIRTUAL_WALL4_START = 38;       // 虚拟墙4起点
    public static final int VIRTUAL_WALL4_END = 39;         // 虚拟墙4终点
    public static final int VIRTUAL_WALL5_START = 40;       // 虚拟墙5起点
    public static final int VIRTUAL_WALL5_END = 41;         // 虚拟墙5终点
    /**
     * Restricted zone n follows directly after the walls, at 40 + 2n and 41 + 2n: zone 1 is 42 and
     * 43, zone 5 is 50 and 51.
     */
    public static final int RESTRICTED_ZONE1_START = 42;    // 禁区1起点
    public static final int RESTRICTED_ZONE1_END = 43;      // 禁区1终点
    public static final int RESTRICTED_ZONE2_START = 44;    // 禁区2起点
    public static final int RESTRICTED_ZONE2_END = 45;      // 禁区2终点
    public static final int RESTRICTED_ZONE3_START = 46;    // 禁区3起点
    public static final int RESTRICTED_ZONE3_END = 47;      // 禁区3终点

    public static final int RESTRICTED_ZONE4_START = 48;    // 禁区4起点
    public static final int RESTRICTED_ZONE4_END = 49;      // 禁区4终点
    public static final int RESTRICTED_ZONE5_START = 50;    // 禁区5起点
    public static final int RESTRICTED_ZONE5_END = 51;      // 禁区5终点
    public static final int CAMERA_CONTROL = 52;
    public static final int CHARGING_DOCK = 53;
    /**
     * These three times sit at 54 to 56 here, whereas RoombaDeviceR60Indexs keeps its strainer and
     * brush usage times at 20 to 22.
     */
    public static final int STRAINER_LEFT_TIME = 54;
    public static final int MAIN_BRUSH_LEFT_TIME = 55;
    public static final int SIDE_BRUSH_LEFT_TIME = 56;
    public static final int SOUND_FILE_INDEX = 57;          // 声音文件选择
    public static final int TIME_ZOME = 58;                 // 时区
    /**
     * Booking n takes three consecutive indexes: start time 56 + 3n, mode 57 + 3n and repetition
     * 58 + 3n. Booking 1 is 59 to 61 and booking 7 is 77 to 79.
     */
    public static final int BOOK1_START_TIME = 59;          // 预约1起点
    public static final int BOOK1_MODE = 60;                // 预约1模式
    public static final int BOOK1_REPETITION = 61;          // 预约1重复
    public static final int BOOK2_START_TIME = 62;          // 预约2起点
    public static final int BOOK2_MODE = 63;                // 预约2模式
    public static final int BOOK2_REPETITION = 64;          // 预约2重复
    public static final int BOOK3_START_TIME = 65;          // 预约3起点
    public static final int BOOK3_MODE = 66;                // 预约3模式
    public static final int BOOK3_REPETITION = 67;          // 预约3重复
    public static final int BOOK4_START_TIME = 68;          // 预约4起点
    public static final int BOOK4_MODE = 69;                // 预约4模式
    public static final int BOOK4_REPETITION = 70;          // 预约4重复
    public static final int BOOK5_START_TIME = 71;          // 预约5起点
    public static final int BOOK5_MODE = 72;                // 预约5模式
    public static final int BOOK5_REPETITION = 73;          // 预约5重复
    public static final int BOOK6_START_TIME = 74;          // 预约6起点
    public static final int BOOK6_MODE = 75;                // 预约6模式
    public static final int BOOK6_REPETITION = 76;          // 预约6重复
    public static final int BOOK7_START_TIME = 77;          // 预约7起点
    public static final int BOOK7_MODE = 78;                // 预约7模式
    public static final int BOOK7_REPETITION = 79;          // 预约7重复
    public static final int POINT_CLEAN_COORDINATE = 80;    // 定点清洁坐标
    /**
     * Region name n is 80 + n, giving 81 to 85.
     */
    public static final int REGION1_NAME = 81;              // 区域名称
    public static final int REGION2_NAME = 82;              // 区域名称
    public static final int REGION3_NAME = 83;              // 区域名称
    public static final int REGION4_NAME = 84;              // 区域名称
    public static final int REGION5_NAME = 85;              // 区域名称

    public static final int MUTE = 87;                      // 静音
    /**
     * The three TUTK_ values are consecutive at 88 to 90.
     */
    public static final int TUTK_UID = 88;
    public static final int TUTK_USRNAME = 89;
    public static final int TUTK_USRPASSWD = 90;

    /**
     * A second set of zone names, with F_ZONE_NAMEn at 91 + n, giving 92 to 96 and kept apart from
     * the region names at 81 to 85.
     */
    public static final int F_ZONE_NAME1 = 92;              // 区域名称
    public static final int F_ZONE_NAME2 = 93;              // 区域名称
    public static final int F_ZONE_NAME3 = 94;              // 区域名称
    public static final int F_ZONE_NAME4 = 95;              // 区域名称
    public static final int F_ZONE_NAME5 = 96;              // 区域名称
    /**
     * Position is a single index here, while the R60 table splits it into X and Y at 16 and 17.
     */
    public static final int CURRENT_POINT = 97;             // 当前位置信息
    public static final int EVENT_MSG = 98;                 // 事件消息

}
