/*
 * Fixed topic paths and QoS levels for messages exchanged with devices. The upload and release
 * paths carry data, status, alarm, notice and map traffic, and the download paths are grouped
 * under the note for server-to-machine data: updates, areas, bookings, map selections and voice.
 * Every path is a literal that starts with "/", and the QoS values are the plain ints 0 and 1.
 */
package com.xg.roomba.cloud.constant;

public class Topics {
    public static final String UPLOAD_DATA = "/uploaddata";
    //升级信息
    public static final String FIRMWARE_UPDATE_PROGRESS = "/upload/upgrade/progress";
    /**
     * QOS and QOS1 hold the levels 0 and 1, with no link here to any particular topic.
     */
    public static final int QOS = 0;
    public static final int QOS1 = 1;
    /**
     * The four release topics differ only in their first path segment: business, alarm, notice and
     * message.
     */
    public static final String BUSINESS_RELEASE = "/business/release";
    public static final String ALARM_RELEASE = "/alarm/release";
    public static final String NOTICE_RELEASE = "/notice/release";
    public static final String MESSAGE_RELEASE = "/message/release";
    public static final String UNBIND = "/unbind";
    public static final String DEVICE_STATUS = "/device/status";
    //使用地图结果
    public static final String USE_MAP_RESULT = "/use/map/result";
    public static final String SHARE_MESSAGE = "/invite/shareMessage";
    //地图上传
    public static final String UPLOAD_MAP = "/upload/map";
    //路径信息
    public static final String UPLOAD_PATH = "/upload/path";
    //清扫任务完成
    public static final String UPLOAD_TASKFINISHED = "/upload/taskfinished";
    //区域信息
    public static final String UPLOAD_AREA = "/upload/area";
    //预约信息
    public static final String UPLOAD_BOOK = "/upload/book";
    //增量路径
    public static final String UPLOAD_INCRE_PATH = "/server/increpath";
    //增量地图
    public static final String UPLOAD_INCREALL = "/upload/increAll";
    //F10增量地图
    public static final String UPLOAD_F10_MAP = "/upload/increAll";

    //服务器发给机器信息
    //更新信息
    public static final String DOWNLOAD_UPDATE = "/download/update";
    //区域信息
    public static final String DOWNLOAD_AREA = "/download/area";
    //预约信息
    public static final String DOWNLOAD_BOOK = "/download/book";
    //选取地图信息
    public static final String DOWNLOAD_POINTDATA = "/download/pointdata";
    //语音信息
    public static final String DOWNLOAD_VOICE = "/download/voice";
    //选取地图ACK信息
    public static final String UPLOAD_POINTDATA = "/upload/pointdata";

    //耗材雷达到时
    public static final String MATERIAL_CHANGEMATE_RIALMESSAGE = "/material/changeMaterialMessage";
    // 体验预约
    public static final String EXPERIENCE_EXPERIEN_CEMESSAGE = "/experience/experienceMessage";
}
