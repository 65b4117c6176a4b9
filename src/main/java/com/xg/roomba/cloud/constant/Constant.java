/*
 * Gathers connection settings, SMS code types, broadcast tag strings and version strings for the
 * cloud client. The server IP and port start empty and the host starts null, so getServerIP and
 * getServerDomain return nothing usable until something assigns them. The local IP, TLS flag, P2P
 * address, OS and language are also plain mutable statics that every reader shares.
 */
package com.xg.roomba.cloud.constant;

import java.util.Locale;

public class Constant {
    /**
     * Written as 10 * 1000, which is 10000.
     */
    public static final int TIMEOUT_TIME = 10 * 1000;
    // 云服务器IP
     public static  String SERVER_IP = "";
    public static String SERVER_PORT = "";
    /**
     * Has no initializer, so it stays null, and getServerDomain returns null, until it is
     * assigned.
     */
    public static  String SERVER_HOST;
    // 局域网IP
    public static String LOCAL_DEFAULT_IP = "192.168.0.100";
    public static final int LOCAL_PORT = 10086;

    public static final int INTERVAL_TIME = 200;// 心跳包间隔时间

    public static boolean userTLS = true;

    public static final int SMS_CODE_REGISTER = 0;// 注册
    public static final int SMS_CODE_RESET_PASSWORD = 1;// 重置密码
    public static final int SMS_CODE_FORGET_PASSWORD = 2;// 忘记密码
    public static final int SMS_CODE_MODIFY_ACCOUNT = 3;// 修改账号
    /**
     * Quick login jumps to 7, and the values 4 to 6 are not defined here.
     */
    public static final int SMS_CODE_QUICK_LOGIN = 7;// 快捷登录

    public static final String TAG_FOR_DEVICE_BIND_BY_OHTER="com.xg.roomba.cloud.TAG_FOR_DEVICE_BIND_BY_OHTER";// 设备被他人绑定
    public static final String TAG_FOR_DEVICE_BIND_SUCCESS="com.xg.roomba.cloud.TAG_FOR_DEVICE_BIND_SUCCESS";// 设备绑定成功
    public static final String TAG_FOR_DEVICE_BIND_RESULT="com.xg.roomba.cloud.TAG_FOR_DEVICE_BIND_RESULT";// 设备绑定结果
    public static final String TAG_FOR_DEVICE_UNBIND="com.xg.roomba.cloud.TAG_FOR_DEVICE_UNBIND";// 设备解绑绑定
    public static final String TAG_FOR_MESSAGE_UNREAD_MESSAGE="com.xg.roomba.cloud.TAG_FOR_MESSAGE_UNREAD_MESSAGE";// 新的未读消息数量
    public static final String TAG_FOR_DEVICE_LIST_CHANGE="com.xg.roomba.cloud.TAG_FOR_DEVICE_LIST_CHANGE";// 设备列表改变
    public static final String TAG_FOR_UPDATE_USER_INFO="com.xg.roomba.cloud.TAG_FOR_UPDATE_USER_INFO";// 用户信息发生变化
    public static final String TAG_FOR_COLLECT_MAP_SUCCESS="com.xg.roomba.cloud.TAG_FOR_COLLECT_MAP_SUCCESS";// 收集地图成功

    public static String P2P_SERER_IP = "p2p.vendor-cloud.example:7781";
    public static String OS = "android";

    /**
     * Read from the default Locale once, when the class loads, so a later locale change shows up
     * only if this field is reassigned.
     */
    public static String Language= Locale.getDefault().getLanguage();//语言简称
    public static final String INVALID_NUM="-1";//无效的数字（用于标识没有数据）

    public static final String VER_CURRENT = "3.1.0";// 当前使用的固件最新版本
    public static final String VER_VOICE_V2_AND_NEW_DISTRIBUTIONBOX = "3.1.0";// 端智能语音2.0最低版本要求 配电箱设备最低版本要求

    public static String getServerIP() {
        return SERVER_IP;
    }
    public static String getServerDomain(){
        return SERVER_HOST;
    }
}
