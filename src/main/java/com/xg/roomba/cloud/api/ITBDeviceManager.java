package com.xg.roomba.cloud.api;

import com.google.gson.JsonObject;
import com.velrivik.lib.httplib.http.impl.HttpTask;
import com.velrivik.lib.mqtt.MqttSendCallback;
import com.xg.roomba.cloud.entity.AreaDataBean;
import com.xg.roomba.cloud.entity.CleanHistoryData;
import com.xg.roomba.cloud.entity.CleanHistoryDetail;
import com.xg.roomba.cloud.entity.CleanStatistics;
import com.xg.roomba.cloud.entity.DeviceShare;
import com.xg.roomba.cloud.entity.EDevice;
import com.xg.roomba.cloud.entity.FirmwareUpdate;
import com.xg.roomba.cloud.entity.FirmwareUpdateVersion;
import com.xg.roomba.cloud.entity.LastMapData;
import com.xg.roomba.cloud.entity.MaterialEntity;
import com.xg.roomba.cloud.entity.MyBindDevice;
import com.xg.roomba.cloud.entity.PushSwitchEntity;
import com.xg.roomba.cloud.entity.R60BookingCleanBean;
import com.xg.roomba.cloud.entity.ShareUserEntity;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.TBDeviceMsg;
import com.xg.roomba.cloud.entity.TBProductCategory;
import com.xg.roomba.cloud.entity.TimeQuantum;
import com.xg.roomba.cloud.entity.UserGuideData;
import com.xg.roomba.cloud.entity.VirtualE;
import com.xg.roomba.cloud.entity.VoicePacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备操作相关
 */
public interface ITBDeviceManager {

    /**
     * 获取设备列表Http
     *
     * @param callback 回调
     */
    HttpTask getAllDevices(HttpFormatCallback<List<TBDevice>> callback);

    /**
     * 添加设备Http
     *
     * @param deviceSn    设备sn号
     * @param name        设备名称
     * @param callback    回调
     * @param productId   产品ID
     * @param lonAndLait  经纬度
     * @param type        类型
     * @return
     */
    HttpTask addDevice(String deviceSn,
            String name,
            String productId,
            String type,
            double[] lonAndLait,
            HttpFormatCallback<JsonObject> callback);


    /**
     * 通过设备sn号查询设备信息
     *
     * @param sn
     * @param callback
     * @return
     */
    HttpTask getDeviceBySn(String sn, HttpFormatCallback<TBDevice> callback);

    /**
     * 解绑设备Http
     *
     * @param deviceId
     * @param callback
     * @return
     */
    HttpTask unbindDevice(String deviceId, HttpFormatCallback<JsonObject> callback);

    /**
     * 设备重命名Http
     *
     * @param deviceName
     * @param deviceId
     * @param callback
     * @return
     */
    HttpTask deviceRename(String deviceName, String deviceId, String oemId, HttpFormatCallback<JsonObject> callback);

    /**
     * 获得设备消息列表
     */
    HttpTask getDeviceMsgList(String id, int startRecordIndex, int recordCount, String query, HttpPageDataCallback<TBDeviceMsg> callback);


    /**
     * 删除分享功能
     *
     * @param id
     * @param callback
     * @return
     */
    HttpTask deleteShareDevice(String id, HttpFormatCallback<JsonObject> callback);

    /**
     * 接受分享设备
     */
    HttpTask acceptShareDevice(String id, int status, HttpFormatCallback<JsonObject> callback);

    /**
     * 分享用户列表
     *
     * @return
     */
    HttpTask shareUserList(String id, HttpFormatCallback<List<ShareUserEntity>> callback);

    /**
     * 通过账号邀请
     *
     */
    HttpTask inviteByAccount(String deviceId, String account, HttpFormatCallback<JsonObject> callback);

    /**
     * 通过二维码添加邀请
     *
     * @return
     */
    HttpTask inviteByCode(String id, HttpFormatCallback<JsonObject> callback);

    /**
     * 添加邀请
     *
     */
    HttpTask addInvition(String inviteCode, HttpFormatCallback<String> callback);


    /**
     * 共享给我的设备列表
     *
     * @param pageIndex
     * @param pageSize
     * @param callback
     * @return
     */
    HttpTask deviceShareToMe(int pageIndex, int pageSize, HttpPageDataCallback<DeviceShare> callback);

    /**
     * 虚拟体验添加
     */
    HttpTask applyToExperience(String deviceType, String modelId, Integer clean_times, HttpFormatCallback<JsonObject> callback);

    /**
     * 我的虚拟体验列表
     *
     * @param callback
     * @return
     */
    HttpTask getVirtualExperienceList(HttpFormatCallback<List<VirtualE>> callback);

    /**
     * 删除某个虚拟体验
     *
     * @param deviceType
     * @param callback
     * @return
     */
    HttpTask deleteVirtualExperience(String deviceType, HttpFormatCallback<JsonObject> callback);


    /**
     * 移除分享关系
     *
     * @param deviceId
     * @param userId
     * @param callback
     * @return
     */
    HttpTask cancelShare(String deviceId, String userId, HttpFormatCallback<JsonObject> callback);


    /**
     * 获取支持的产品列表
     *
     * @param callback
     * @return
     */
    HttpTask productCategoryList(HttpFormatCallback<List<TBProductCategory>> callback);


    /**
     * 耗材列表
     */
    HttpTask materialListDevice(String deviceId, HttpFormatCallback<List<MaterialEntity>> callback);


    /**
     * 重置寿命
     */
    HttpTask materialReset(String deviceId, String id, HttpFormatCallback<JsonObject> callback);

    /**
     * 申请试用
     */
    HttpTask startToExperience(String id, HttpFormatCallback<JsonObject> callback);

    /**
     * 消息推送开关
     */
    HttpTask pushSwitch(String userId, String deviceId, int l, HttpFormatCallback<PushSwitchEntity> callback);

    /**
     * 消息推送开关
     */
    HttpTask pushSwitch(String userId, String deviceId, int type, int status, HttpFormatCallback<PushSwitchEntity> callback);

    /**
     * 用户反馈
     */
    HttpTask userFeedBack(int type, String msg, HttpFormatCallback<JsonObject> callback);


    /**
     * 历史信息
     *
     * @param deviceId
     * @param start
     * @param length
     * @param callback
     * @return
     */
    HttpTask queryCleanHistoryList(String deviceId,
            int start,
            int length,
            HttpPageDataCallback<CleanHistoryData> callback);


    /**
     * 获取历史id获取详情
     *
     * @param id
     * @param callback
     * @return
     */
    HttpTask queryCleanHistoryDetail(String id, HttpFormatCallback<CleanHistoryDetail> callback);


    /**
     * 清扫统计
     *
     * @param deviceId
     * @param callback
     * @return
     */
    HttpTask queryCleanStatistics(String deviceId, HttpFormatCallback<CleanStatistics> callback);


    /**
     * 收藏记录
     */
    HttpTask recordCollecting(String id, String deviceId, String name, HttpFormatCallback<JsonObject> callback);

    /**
     * 取消收藏记录
     */
    HttpTask recordCancelCollecting(String id, HttpFormatCallback<JsonObject> callback);

    /**
     * 修改收藏记录名称
     */
    HttpTask recordCollectionNameUpdate(String id, String name, HttpFormatCallback<JsonObject> callback);

    /**
     * 使用地图
     */
    HttpTask useMap(String id, HttpFormatCallback<JsonObject> callback);


    /**
     * 固件升级
     */
    void firmwareUpdate(TBDevice device, FirmwareUpdate firmwareUpdate, MqttSendCallback callback);

    /**
     * app控制下载区域
     */
    void downloadArea(TBDevice device, AreaDataBean areaData, int currentPointIndex, MqttSendCallback callback);

    /**
     * 查询固件版本信息
     *
     * @param deviceType app类型
     * @param callback   回调
     * @return HttpTask
     */
    HttpTask queryFirmwareVersion(String deviceType, HttpFormatCallback<FirmwareUpdateVersion> callback);

    /**
     * app控制预约清扫
     */
    void setBook(TBDevice device, R60BookingCleanBean booking, MqttSendCallback callback);

    /**
     * app控制获取预约清扫信息
     */
    void getBook(TBDevice device, MqttSendCallback callback);

    /**
     * 获取所有产品类型.(扫描配网时)
     *
     * @param callback
     */
    HttpTask myProductCategoryList(HttpFormatCallback<List<TBProductCategory>> callback);

    /**
     * 根据类目查询该类目下的设备
     *
     * @param deviceType
     */
    HttpTask getDeviceByProductionType(String category, String deviceType, HttpFormatCallback<List<EDevice>> callback);


    /**
     * 本地产品类目列表
     */
    List<TBProductCategory> localProductCategoryList(HttpFormatCallback<List<TBProductCategory>> callback);

    /**
     * 根据设备id获取设备数据.
     *
     * @param id       设备id
     * @param callback 回调
     */
    HttpTask getDeviceInfoByDeviceId(String id, HttpFormatCallback<TBDevice> callback);

    /**
     * 根据设备uid获取设备数据.
     *
     * @param uid      设备uid
     * @param callback 回调
     */
    HttpTask getDeviceInfoByUid(String uid, HttpFormatCallback<TBDevice> callback);

    /**
     * 通过用户id和设备id查询用户设备关联信息
     *
     * @param id
     * @return
     */
    public HttpTask findMyBindDevices(String id, HttpFormatCallback<List<MyBindDevice>> callback);

    /**
     * 获取最后一次地图数据
     */
    HttpTask getMapLastData(String deviceId, HttpFormatCallback<LastMapData> callback);

    /**
     * 获取用户指南列表
     */
    HttpTask getUserGuideList(String deviceType, String first, String lang, int pageIndex, int pageSize, HttpPageDataCallback2<UserGuideData> callback);

    /**
     * 获取用户指南列表
     */
    HttpTask getUserGuideList(String deviceType, String first, String second, String lang, int pageIndex, int pageSize, HttpPageDataCallback2<UserGuideData> callback);


    /**
     * 获取所有设备
     *
     */
    List<TBDevice> getDevices();

    /**
     * 获取虚拟设备
     *
     */
    TBDevice getVirtualDevices();

    /**
     * 根据id获取设备
     *
     * @param deviceId
     * @return
     */
    TBDevice getDeviceByDeviceId(String deviceId);

    /**
     * 根据uid获取本地设备
     *
     * @param deviceUid
     * @return
     */
    TBDevice getLocalDevicesByUid(String deviceUid);

    /**
     * 根据uid获取设备
     *
     * @param deviceUid
     * @return
     */
    TBDevice getDeviceByDeviceUid(String deviceUid);

    /**
     * 设置语音包
     *
     * @param device   设备
     * @param packet   语音包
     * @param callback 回调
     */
    void setVoicePacket(TBDevice device, VoicePacket packet, MqttSendCallback callback);

    /**
     * 局域网连接设备.
     *
     * @param device 设备
     */
    void connectDevice(TBDevice device, DeviceLocalConnectCallback callback);

    /**
     * 局域网断开设备.
     *
     * @param device
     */
    void disconnectDevice(TBDevice device);

    /**
     * 获取预约时间段
     *
     * @param day      日期
     * @param callback 回调
     */

    HttpTask getBookTimeQuantum(String day, String deviceId, HttpFormatCallback<ArrayList<TimeQuantum>> callback);


}
