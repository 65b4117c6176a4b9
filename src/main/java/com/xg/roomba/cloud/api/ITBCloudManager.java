package com.xg.roomba.cloud.api;

import com.velrivik.lib.httplib.http.impl.HttpTask;
import com.velrivik.lib.itv.TBAttribute;
import com.velrivik.lib.mqtt.MqttCommand;
import com.velrivik.lib.mqtt.MqttSendCallback;
import com.xg.roomba.cloud.command.send.ICommand;
import com.xg.roomba.cloud.entity.MessageAlarmContent;
import com.xg.roomba.cloud.entity.TBDevice;

import java.util.List;

/**
 * @Description: mqtt接口
 */
public interface ITBCloudManager {

    //管道数据
    //负责回调的方法是onPipeData
    void addPipeDataCallback(PipeDataCallback callback);

    /**
     * Counterpart of addPipeDataCallback. Removal takes the callback object, not an id, so pass
     * the same instance that was added.
     */
    void removePipeDataCallback(PipeDataCallback callback);


    /**
     * 获取项目id
     *
     */
    String getCompanyId();

    /**
     * 获取source
     *
     */
    String getSource();


    /**
     * 改变地图和路径的监听
     *
     */
    void changeMapAndPathListener(MapChangeCallback callback);

    /**
     * 改变指定设备地图和路径的监听
     *
     */
    void changeMapAndPathListener(TBDevice device, MapChangeCallback callback);


    /**
     * 云端登录.
     *
     * @param username 用户名
     * @param password 密码
     */
    void cloudLogin(String username, String password);

    /**
     * 云端登出.
     */
    void cloudLogout();

    /**
     * 本地登录（连接服务器）.
     *
     * @param ip
     * @param port
     * @return
     * @see #cloudLogin(String username, String password)
     */
    ICommand localLogin(String ip, int port, DeviceLocalConnectCallback callback);

    /**
     * 本地登出（连接服务器）.
     */
    void localLogout(TBDevice device);

    /**
     * 订阅公共主题.
     */
    void subscribeCommonTopics(List<TBDevice> devices);

    /**
     * 订阅设备相关主题.
     *
     * @param deviceList 设备列表
     */
    void subscribeDeviceTics(List<TBDevice> deviceList);

    /**
     * 取消订阅设备相关主题.
     *
     * @param device 设备
     */
    void unSubscribeDeviceTics(TBDevice device);

    /**
     * 取消订阅公共主题.
     */
    void unSubscribeCommonTopics();

    /**
     * 取消订阅公共主题.
     */
    void unSubscribeCommonTopics(List<TBDevice> devices);


    /**
     * 发送属性点.
     *
     * @param device   设备
     * @param list     属性点集合
     * @param callback 回调
     */
    void sendDataPoint(TBDevice device, List<TBAttribute> list, CmdSimpleCallback callback);

    /**
     * 发送泛管道数据.
     *
     * @param device
     * @param data
     * @param callback
     */
    void sendPipeData(TBDevice device, String data, CmdSimpleCallback callback);

    /**
     * 发送属性点查询请求.
     *
     * @param device
     */
    void sniffingDevice(TBDevice device, CmdSimpleCallback callback);

    /**
     * 设置服务器连接状态回调.
     *
     * @param callback 服务器连接回调
     */
    void setServerConnectCallback(ServerConnectStatusCallback callback);

    /**
     * 设置本地连接服务器状态回调.
     *
     * @param callback 本地连接服务器状态回调
     */
    void setLocalConnectStatusCallback(DeviceLocalConnectCallback callback);

    /**
     * 自动登录
     *
     */
    void setAutoLocalLogin(boolean autoLocalLogin);

    /**
     * Cloud-side counterpart of setAutoLocalLogin. The two flags are set through separate calls.
     */
    void setAutoCloudLogin(boolean autoCloudLogin);

    /**
     * http接口token失效的回调
     *
     * @param callback
     */
    void setKickCallback(AccountKickCallback callback);

    /**
     * 注销用户操作完成后的回调
     *
     * @param callback
     */
    void setAccountDelCallback(AccountDelCallback callback);

    /**
     * 发送自定义指令到mqtt.
     *
     * @param topic    主题
     * @param msg      请求内容
     * @param msgId    消息id
     * @param callback 回调
     */
    MqttCommand sendCommand(String topic, String msg, int msgId, MqttSendCallback callback);

    /**
     * 设置设备属性点更新通知回调.
     *
     * @param callback 通知回调
     */
    void setDeviceAttribueUpdateCallback(DeviceAttribueUpdateCallback callback);

    /**
     * 获取设备消息列表.
     *
     */
    HttpTask messageAlarmContent(String companyID, HttpFormatCallback<List<MessageAlarmContent>> callback);


    /**
     * 云端是否登录过.
     *
     * @return 是否登录过云端
     */
    boolean isCloudLogin();

    /**
     * 设置配网回调.
     */
    void setSteupNetCallback(SteupNetCallback callback);

    /**
     * 固件更新监听
     */
    void setFirmwareUpdateListener(TBDevice device, FirmwareUpdateCallback callback);

    /**
     * 移除固件更新监听
     *
     * @param device
     */
    void removeFirmwareUpdateListener(TBDevice device);

    /**
     * Registers an area listener for one device. cancelUploadAreaListener with the same device
     * removes it.
     */
    void uploadAreaListener(TBDevice device, UploadAreaCallback callback);


    /**
     * Registers a result callback for one device. cancelUseMapResultCallback needs only the device
     * to remove it.
     */
    void useMapResult(TBDevice device, UseMapResultCallback callback);


    void cancelUseMapResultCallback(TBDevice device);

    /**
     * Takes only the device, so it can undo changeMapAndPathListener(device, callback) without the
     * callback.
     */
    void clearMapAndPathListener(TBDevice device);

    /**
     * Not tied to a device. Remove it with reMoveUploadAreaListener, passing the same instance.
     */
    void addUploadAreaListener(UploadAreaCallback callback);

    void reMoveUploadAreaListener(UploadAreaCallback callback);

    void cancelUploadAreaListener(TBDevice device);

    /**
     * Booking listener for one device, removed by cancelUploadBookingListener with the same
     * device.
     */
    void uploadBookingListener(TBDevice device, UploadBookCallback callback);

    void cancelUploadBookingListener(TBDevice device);

    /**
     * Takes the same parameters as useMapResult: a device and a UseMapResultCallback.
     */
    void setmUseMapResultCallback(TBDevice device, UseMapResultCallback callback);

    void setOnlineStatusCallback(DeviceOnlineStatusCallback callback);

    /**
     * ServerPushCallback has one method for each kind of pushed message.
     */
    void setServerPushCallback(ServerPushCallback callback);

    void nextInfoPushQueue(boolean connectedStatus);

    void clearPushQueue();

    void clearLoginStatus();

}
