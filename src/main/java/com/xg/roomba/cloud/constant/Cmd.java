/*
 * Lists integer command codes, one for each message kind exchanged with the cloud or device:
 * session setup and heartbeat, account changes, binding and sharing, Wi-Fi provisioning and
 * firmware updates. No two constants share a value, but they are not declared in numeric order, so
 * a new code must be checked against every existing value, not just the last one.
 */
package com.xg.roomba.cloud.constant;

/**
 * Every member is a static final int, so its value is compiled into each place that uses it, and
 * changing a value means rebuilding those callers.
 */
public class Cmd {
    public static final int VIHOME_CMD_RK = 0;// 上传秥密
    public static final int VIHOME_CMD_HB = 3;// 心跳
    public static final int VIHOME_CMD_UDP = 11;// 握手认证
    public static final int VIHOME_CMD_CL = 13;// 关闭session
    public static final int VIHOME_CMD_NICKNAME = 20;// 发送设备名称
    public static final int VIHOME_CMD_MP = 21;// 修改登陆密码
    /**
     * RST (31) is declared before CSC (30), one example of declaration order not following numeric
     * order.
     */
    public static final int VIHOME_CMD_RST = 31;// 恢复出廠设置
    public static final int VIHOME_CMD_CSC = 30;// 清除限定区域
    public static final int VIHOME_CMD_FP = 32;// 删除禁区
    public static final int VIHOME_CMD_LO = 43;// 退出登录
    public static final int VIHOME_BIND_DEVICE = 5;// 绑定设备
    public static final int VIHOME_GET_HEAD_IMAGE = 42;// 获取头像
    public static final int VIHOME_BIND_DEVICE_STATUS = 29;// 设备绑定状态
    public static final int VIHOME_CANCEL_TEMPORARY_PASSWORD = 25;// 删除临时密码
    public static final int VIHOME_DELETE_USER = 26;// 删除用户
    public static final int VIHOME_QUERY_DATA = 27;// 查询设备数据
    public static final int VIHOME_SHARE_DEVICE = 36;// 分享设备
    public static final int VIHOME_INFO_PUSH = 37;// 透传
    public static final int VIHOME_REPORT_LOCK_REMIND = 40;// 手机上传离家、回家状态
    public static final int VIHOME_ACCEPT_SHARE_DEVIC = 39;// 接收分享消息上报结果
    public static final int VIHOME_GET_TEMPORARY_PASSWORD = 24;// 论询获取临时密码
    public static final int VIHOME_REPORT_TOKEN = 38;// 上报个推推送token
    public static final int VIHOME_UPLOAD_HEAD_IMAGE = 41;// 上传头像
    public static final int VIHOME_READ_TAB = 45;// 读表
    public static final int VIHOME_UPDATE_LOCKUSER_NICKNAME = 62;// 更新用户昵称
    public static final int VIHOME_UPDATE_DEVICE_NAME = 46;// 更新设备名称
    public static final int VIHOME_MODIFY_ACCOUNT = 44;// 修改邮箱/手机
    /**
     * The Wi-Fi setup codes 80, 81 and 82 follow the steps in their comments: scan, send the list
     * to the device, then send the SSID and password.
     */
    public static final int VIHOME_AP_SCAN_WIFI_LIST = 80;// 扫描wifi列表
    public static final int VIHOME_AP_SEND_WIFI_LIST = 81;// 向设备发送wifi列表
    public static final int VIHOME_AP_STEUP_NET = 82;// SSID和密码发送给设备
    public static final int VIHOME_DATA_TO_DEVICE = 60;// 查询app数据到设备
    public static final int VIHOME_UPDATE_FIRMWARE = 63;// 更新设备固件
    public static final int VIHOME_DELETE_DEVICE = 47;// 删除绑定设备
    public static final int VIHOME_FACTORY_RESETTING = 50;// 恢复焦作音箱三部曲出厂设置
    public static final int VIHOME_PUSH_READ_TABLE = 51;// 推送读表指令
    public static final int VIHOME_PUSH_DATA_POINT_UPDATE = 52;// 推送数据点更新
}
