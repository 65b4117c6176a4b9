/*
 * Implements the device API on top of the shared HTTP and MQTT plumbing. Most methods build a
 * parameter map, attach the current user's token through getHttpTaskWhitHead, post JSON to a
 * server endpoint and return the HttpTask so the caller can cancel it. A few methods wrap the
 * caller's callback so that shared state changes before the caller hears back. A device-list
 * refresh rebuilds mDevices and subscribes common topics. A device-info response is merged into
 * the cached device or kept as the virtual device. An unbind unsubscribes that device's topics.
 * LAN connections are tracked separately in mLocalDevices. The MQTT senders wrap a payload in a
 * common header (serial, product id, uid, timestamp) and publish it to topics of the form
 * productId/uid/download/<kind>.
 */
package com.xg.roomba.cloud.api.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velrivik.lib.httplib.base.HttpCallback;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.velrivik.lib.httplib.http.impl.HttpTask;
import com.velrivik.lib.mqtt.MqttClientImpl;
import com.velrivik.lib.mqtt.MqttSendCallback;
import com.velrivik.lib.mqtt.utils.MqttSerialManager;
import com.xg.roomba.cloud.api.BaseApi;
import com.xg.roomba.cloud.api.DeviceLocalConnectCallback;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.HttpPageDataCallback;
import com.xg.roomba.cloud.api.HttpPageDataCallback2;
import com.xg.roomba.cloud.api.ITBDeviceManager;
import com.xg.roomba.cloud.constant.HttpUrl;
import com.xg.roomba.cloud.db.DaoManager;
import com.xg.roomba.cloud.entity.AreaDataBean;
import com.xg.roomba.cloud.entity.CleanHistoryData;
import com.xg.roomba.cloud.entity.CleanHistoryDetail;
import com.xg.roomba.cloud.entity.CleanStatistics;
import com.xg.roomba.cloud.entity.DeviceShare;
import com.xg.roomba.cloud.entity.EDevice;
import com.xg.roomba.cloud.entity.FirmwareUpdate;
import com.xg.roomba.cloud.entity.FirmwareUpdateVersion;
import com.xg.roomba.cloud.entity.HttpJsonRequest;
import com.xg.roomba.cloud.entity.LastMapData;
import com.xg.roomba.cloud.entity.MaterialEntity;
import com.xg.roomba.cloud.entity.MoveResponseDataBean;
import com.xg.roomba.cloud.entity.MqttCommon;
import com.xg.roomba.cloud.entity.MqttResponse;
import com.xg.roomba.cloud.entity.MyBindDevice;
import com.xg.roomba.cloud.entity.PushSwitchEntity;
import com.xg.roomba.cloud.entity.R60BookingCleanBean;
import com.xg.roomba.cloud.entity.ShareUserEntity;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.TBDeviceFields;
import com.xg.roomba.cloud.entity.TBDeviceMsg;
import com.xg.roomba.cloud.entity.TBProductCategory;
import com.xg.roomba.cloud.entity.TBProductCategoryDao;
import com.xg.roomba.cloud.entity.TimeQuantum;
import com.xg.roomba.cloud.entity.UserGuideData;
import com.xg.roomba.cloud.entity.VirtualE;
import com.xg.roomba.cloud.entity.VoicePacket;
import com.xg.roomba.cloud.utils.AppTool;
import com.xg.roomba.cloud.utils.MyLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 设备管理类
 */
public class TBDeviceManager extends BaseApi implements ITBDeviceManager {

    /**
     * Singleton slot: getInstance creates it lazily and release sets it back to null, so the first
     * getInstance after release builds a new manager with empty caches and no virtual device.
     */
    private static TBDeviceManager mDeviceManager;

    private Context mContext;
    private Gson gson;

    /**
     * Holds the device from the latest device-info response whose id did not match any bound
     * device in mDevices; each such response replaces it.
     */
    private TBDevice mVirtualDevices;//虚拟机
    /**
     * Bound devices keyed by device id. The map is filled only by the device-list callback, which
     * clears it first. Insertion order is kept, so getDevices returns devices in the order the
     * server listed them.
     */
    private Map<String, TBDevice> mDevices = new LinkedHashMap<>();
    /**
     * Devices reached over the LAN, keyed by device uid; entries are added on a successful
     * connectDevice and removed by disconnectDevice.
     */
    private Map<String, TBDevice> mLocalDevices = new HashMap<>();

    private TBDeviceManager() {
        gson = new Gson();
    }

    /**
     * Package-private lazy accessor. The lock is taken only while the slot is still null, and the
     * second null check inside it stops two threads that both saw null from creating two managers.
     */
    static TBDeviceManager getInstance() {
        if (mDeviceManager == null) {
            synchronized (TBUserManager.class) {
                if (mDeviceManager == null) {
                    mDeviceManager = new TBDeviceManager();
                }
            }
        }
        return mDeviceManager;
    }

    /**
     * 初始化数据
     *
     * @param context    context
     * @param mqttClient mqtt客户端
     */
    public void init(Context context, MqttClientImpl mqttClient) {
        this.mContext = context;
        // mqttClient is a field inherited from BaseApi, not declared here; the MQTT sends further
        // down go through that base class.
        this.mqttClient = mqttClient;
    }

    /**
     * Detaches both kinds of observers from every device in mDevices, then empties both caches and
     * drops the singleton. A device held only in mLocalDevices has no observers removed here.
     */
    public void release() {
        // getDevices returns a copy, so the loop is unaffected by the clear calls that follow it.
        List<TBDevice> list = getDevices();
        for (TBDevice device : list) {
            device.deleteTBObservers();
            device.deleteObservers();
        }
        mDevices.clear();
        mLocalDevices.clear();
        mDeviceManager = null;
    }

    @Override
    public TBDevice getVirtualDevices() {
        return mVirtualDevices;
    }

    /**
     * 通过sn   获取设备数据
     */
    @Override
    public HttpTask getDeviceBySn(String sn, HttpFormatCallback<TBDevice> callback) {
        // An empty or null sn fails the callback at once with code 262 and a null task, and no
        // request is sent; callers must null-check the returned task.
        if (TextUtils.isEmpty(sn)) {
            onHttpFailed(null, 262, "Argument  is  empty", callback);
            return null;
        }
        Map<String, Object> parms = new HashMap<>(0);
        parms.put(HttpUrl.PARAM_SN, sn);

        return getHttpTaskWhitHead(callback, parms, HttpUrl.SELECT_DEVICE_INFO_BYSN);
    }

    /**
     * 获取网络请求对象
     *
     * @param callback httpcallback
     */
    private HttpTask getHttpTask(HttpCallback callback, Map<String, Object> parms, String url) {
        HttpJsonRequest request = new HttpJsonRequest(url);
        request.setParms(parms);
        request.setCallback(callback);
        return doJsonPost(request);
    }

    private HttpTask getHttpTaskWhitHead(HttpCallback callback, Map<String, Object> parms, String url) {
        HttpJsonRequest request = new HttpJsonRequest(url);
        // The token is read from the user manager when the request is built, so the header carries
        // whatever token was current at that moment.
        request.addHead(HttpUrl.PARAM_AUTHORIZATION, TBSdkManager.getTBUserManager().getToken());
        request.setParms(parms);
        request.setCallback(callback);
        return doJsonPost(request);
    }

    /**
     * Same headers and parameters as getHttpTaskWhitHead, but sent through doGet instead of a JSON
     * post.
     */
    private HttpTask getHttpTaskMethodGet(HttpFormatCallback<TBDevice> callback, Map<String, Object> parms, String url) {
        HttpJsonRequest<Map<String, Object>> request = new HttpJsonRequest<>(url);
        request.addHead(HttpUrl.PARAM_AUTHORIZATION, TBSdkManager.getTBUserManager().getToken());
        request.setParms(parms);
        request.setCallback(callback);
        return doGet(request);
    }

    /**
     * Null-safe failure dispatch. The argument checks call it with a null task because no request
     * exists yet.
     */
    private void onHttpFailed(IHttpBaseTask task, int code, String message, HttpCallback callback) {
        if (callback != null) {
            callback.onFailure(task, code, message);
        }
    }

    @Override
    public List<TBDevice> getDevices() {
        // Returns a new list on each call, so callers can reorder or trim it without touching the
        // cache; the TBDevice objects inside are still the shared cached instances.
        return new ArrayList<>(mDevices.values());
    }

    /**
     * Wraps the caller's list callback so that the cache is rebuilt and topics are subscribed
     * before the caller receives the list.
     */
    private HttpCallback getDeviceCallback(HttpFormatCallback<List<TBDevice>> callback) {
        return new HttpFormatCallback<List<TBDevice>>() {
            @Override
            public void onSuccess(IHttpBaseTask task, List<TBDevice> list) {
                // The cache is replaced as a whole, so devices missing from the new list drop out.
                // For a duplicate id the later device wins but keeps the first one's position: ids
                // [A, B, A'] give the order A', B.
                mDevices.clear();
                for (TBDevice device : list) {
                    mDevices.put(device.getDeviceId(), device);
                }
                // Subscribes using the whole rebuilt list before the caller is told, so a caller
                // that sends commands in onSuccess finds the topics already subscribed.
                TBSdkManager.getTbCloudManager().subscribeCommonTopics(getDevices());
                if (callback != null) {
                    // The caller gets a snapshot of the cache rather than the raw server list, so
                    // duplicates are already collapsed.
                    callback.onSuccess(task, getDevices());
                }
            }

            @Override
            public void onFailure(IHttpBaseTask task, int errorCode, String errorMsg) {
                onHttpFailed(task, errorCode, errorMsg, callback);
            }

            private void addTestDevice() {
                TBDevice device = TBDevice.newTBDevice();
                device.setDeviceId("55555");
                device.setDeviceUid("55555");
                device.setProductId("d9d7e2a254d74c3c822bfd69a4fd08bd");
                device.setDeviceName("F10扫地机");
                mDevices.put(device.getDeviceId(), device);
            }
        };
    }


    /**
     * 根据设备的id 获取设备
     *
     * @param deviceId 设备id
     * @return 设备
     */
    @Override
    public TBDevice getDeviceByDeviceId(String deviceId) {
        // A null or empty id returns null without touching the map.
        if (!TextUtils.isEmpty(deviceId)) {
            return mDevices.get(deviceId);
        }
        return null;
    }

    /**
     * 根据设备的uid 获取设备
     *
     * @param deviceUid 设备uid
     * @return 设备
     */
    @Override
    public TBDevice getDeviceByDeviceUid(String deviceUid) {
        // Linear scan over the bound devices; returns the first uid match in insertion order, or
        // null for an empty uid or no match.
        if (!TextUtils.isEmpty(deviceUid)) {
            for (TBDevice device : mDevices.values()) {
                if (deviceUid.equals(device.getDeviceUid())) {
                    return device;
                }
            }
        }
        return null;
    }


    /**
     * 获取所有设备
     *
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask getAllDevices(HttpFormatCallback<List<TBDevice>> callback) {
        Map<String, Object> parms = new HashMap<>(0);
        // The company id and user id come from the SDK managers when the call is made, not from
        // the arguments.
        parms.put(HttpUrl.PARAM_COMPANY_ID, TBSdkManager.getTbCloudManager().getCompanyId());
        parms.put(HttpUrl.PARAM_USER_ID, TBSdkManager.getTBUserManager().getUserId());
        return getHttpTaskWhitHead(getDeviceCallback(callback), parms, HttpUrl.DEVICE_LIST);
    }


    /**
     * 绑定设备
     *
     * @param productId      产品id
     * @param deviceId       设备id
     * @param deviceUid      设备uid
     * @param deviceNickName 设备名称
     * @param timezone       未使用，时区取自本机
     * @param callback       绑定设备后返回的数据
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask addDevice(String productId, String deviceId, String deviceUid, String deviceNickName, double[] timezone, HttpFormatCallback<JsonObject> callback) {
        // Only deviceUid is checked. productId is put into the map even when it is null or empty.
        if (TextUtils.isEmpty(deviceUid)) {
            onHttpFailed(null, 262, "Argument  is  empty", callback);
            return null;
        }
        Map<String, Object> parms = new HashMap<>(0);
        // Optional fields are left out of the map, not sent as empty strings.
        if (!TextUtils.isEmpty(deviceId)) {
            parms.put(HttpUrl.PARAM_DEVICE_ID, deviceId);
        }
        if (!TextUtils.isEmpty(deviceUid)) {
            parms.put(HttpUrl.PARAM_DEVICE_UID, deviceUid);
        }
        // Reads the user id through TBUserManager.getInstance, while the other methods here go
        // through TBSdkManager.getTBUserManager.
        parms.put(HttpUrl.PARAM_USER_ID, TBUserManager.getInstance().getUserId());
        if (!TextUtils.isEmpty(deviceNickName)) {
            parms.put(HttpUrl.PARAM_DEVICE_NAME, deviceNickName);
        }
        parms.put(HttpUrl.PARAM_PRODUCT_ID, productId);
        // The timezone argument is ignored; both the zone value and the zone id come from the
        // phone through AppTool.
        parms.put(HttpUrl.PARAM_TIMEZONE, AppTool.getTimeZone());
        parms.put("zoneId", AppTool.getTimeZoneID());
        parms.put("checkOnline", 1);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.DEVICE_BIND_USER);
    }

    /**
     * 获取设备详情
     *
     * @param deviceUid 设备uid
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask getDeviceInfoByUid(String deviceUid, HttpFormatCallback<TBDevice> callback) {
        if (TextUtils.isEmpty(deviceUid)) {
            onHttpFailed(null, 262, "Argument  is  empty", callback);
            return null;
        }
        Map<String, Object> parms = new HashMap<>(0);
        parms.put(HttpUrl.PARAM_DEVICE_UID, deviceUid);
        String url = HttpUrl.DEVICE_INFO;
        // Shares getDeviceInfoCallback with getDeviceInfoByDeviceId, so a response fetched by uid
        // is still matched to the cache by device id.
        return getHttpTaskWhitHead(getDeviceInfoCallback(callback), parms, url);
    }

    /**
     * Wraps the caller's device callback so the server response updates the shared cache, or the
     * virtual device, and subscribes that device's topics first.
     */
    private HttpFormatCallback<TBDevice> getDeviceInfoCallback(HttpFormatCallback<TBDevice> callback) {
        return new HttpFormatCallback<TBDevice>() {
            @Override
            public void onFailure(IHttpBaseTask task, int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(task, errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(IHttpBaseTask task, TBDevice device) {
                MyLogger.commLog().i("getDeviceInfoCallback:" + device);
                // Merging into the cached instance, rather than swapping in the new object, keeps
                // its observers and every reference held elsewhere; the caller then receives the
                // cached instance.
                TBDevice bindDevice = getDeviceByDeviceId(device.getDeviceId());
                if (bindDevice != null) {
                    bindDevice.setDeviceName(device.getDeviceName());
                    bindDevice.setTimeZone(device.getTimeZone());
                    // Data points fall back to getPointList and fields fall back to getDeviceField
                    // when the primary getter returns null, so either response shape fills the
                    // cached device.
                    if (device.getDataPoints() == null) {
                        bindDevice.setDataPoints(device.getPointList());
                    } else {
                        bindDevice.setDataPoints(device.getDataPoints());
                    }
                    if (device.getFields() == null) {
                        bindDevice.setFields(device.getDeviceField());
                    } else {
                        bindDevice.setFields(device.getFields());
                    }
                    bindDevice.setPushSetting(device.getPushSetting());
                    bindDevice.setHardWareVersion(device.getHardWareVersion());
                    device = bindDevice;
                } else {
                    // A device not among the bound devices becomes the virtual device and is
                    // passed to the caller as-is.
                    mVirtualDevices = device;
                }
                // Subscribes only this one device's topics, wrapped in a one-element list for the
                // list-based API.
                List<TBDevice> mListTempTBDevice = new ArrayList<>();
                mListTempTBDevice.add(device);
                TBSdkManager.getTbCloudManager().subscribeDeviceTics(mListTempTBDevice);
                if (callback != null) {
                    callback.onSuccess(task, device);
                }
            }

        };
    }

    /**
     * 获取设备详情
     *
     * @param deviceId 设备id
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask getDeviceInfoByDeviceId(String deviceId, HttpFormatCallback<TBDevice> callback) {
        // Same check as getDeviceInfoByUid: an empty id fails at once with code 262 and a null
        // task.
        if (TextUtils.isEmpty(deviceId)) {
            onHttpFailed(null, 262, "Argument  is  empty", callback);
            return null;
        }
        Map<String, Object> parms = new HashMap<>(0);
        parms.put(HttpUrl.PARAM_DEVICE_ID, deviceId);
        String url = HttpUrl.DEVICE_INFO;
        return getHttpTaskWhitHead(getDeviceInfoCallback(callback), parms, url);
    }


    /**
     * 更新设备名称
     *
     * @param deviceId      设备id
     * @param deviceUid     设备uid
     * @param deviceNewName 修改后的设备名称
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask deviceRename(String deviceId, String deviceUid, String deviceNewName, HttpFormatCallback<JsonObject> callback) {
        // Needs at least one identifier and a non-empty name. For example, id "", uid "u1" and
        // name "Kitchen" passes, while id "d1" with an empty name fails with 262.
        if ((TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(deviceUid)) || TextUtils.isEmpty(deviceNewName)) {
            onHttpFailed(null, 262, "Argument  is  empty", callback);
            return null;
        }
        Map<String, Object> parms = new HashMap<>(0);
        if (!TextUtils.isEmpty(deviceId)) {
            parms.put(HttpUrl.PARAM_DEVICE_ID, deviceId);
        }
        if (!TextUtils.isEmpty(deviceUid)) {
            parms.put(HttpUrl.PARAM_DEVICE_UID, deviceUid);
        }
        parms.put("deviceName", deviceNewName);
        String url = HttpUrl.DEVICE_MODIFY_NAME;
        return getHttpTaskWhitHead(new HttpFormatCallback<JsonObject>() {
            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject data) {
                // The local rename looks the device up by deviceId only. When the call gave just a
                // uid, the lookup gets an empty id, returns null, and only the server name changes
                // until the next device-info or list refresh.
                TBDevice mTBDevice = getDeviceByDeviceId(deviceId);
                if (mTBDevice != null) {
                    mTBDevice.setDeviceName(deviceNewName);

                }
                if (callback != null) {
                    callback.onSuccess(task, data);
                }
            }

            @Override
            public void onFailure(IHttpBaseTask task, int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(task, errorCode, errorMsg);
                }
            }
        }, parms, url);
    }

    /**
     * 获取设备消息列表
     *
     * @param deviceId   设备id
     * @param pageNumber 页数
     * @param pageSize   条数
     * @param orderBy    排序字段
     * @param callback   返回消息列表数据
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask getDeviceMsgList(String deviceId, int pageNumber, int pageSize, String orderBy, HttpPageDataCallback<TBDeviceMsg> callback) {
        // A pageNumber of 0 is accepted and pageSize must be at least 1; for example, page 0 with
        // size 10 passes, and page 0 with size 0 fails with 262.
        if (pageSize < 1 || pageNumber < 0) {
            onHttpFailed(null, 262, "Argument  is  empty", callback);
            return null;
        }
        Map<String, Object> parms = new HashMap<>(0);
        // Without a deviceId the request is scoped only by the user id below.
        if (!TextUtils.isEmpty(deviceId)) {
            parms.put(HttpUrl.PARAM_DEVICE_ID, deviceId);
        }
        parms.put(HttpUrl.PARAM_USER_ID, TBSdkManager.getTBUserManager().getUserId());
        parms.put("pageNumber", pageNumber);
        parms.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(orderBy)) {
            parms.put("orderBy", orderBy);
        }
        return getHttpTaskWhitHead(callback, parms, HttpUrl.DEVICE_MSG_LIST);
    }

    /**
     * 解绑设备
     *
     * @param uid 设备uid
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask unbindDevice(String uid, HttpFormatCallback<JsonObject> iCallback) {
        // No argument check: a null uid is still sent, and failures come only from the server.
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put("uid", uid);
        parms.put(HttpUrl.PARAM_USER_ID, TBSdkManager.getTBUserManager().getUserId());
        return getHttpTaskWhitHead(getDelDeviceCallback(uid, iCallback), parms, HttpUrl.DEVICE_UNBIND);
    }

    /**
     * Used by both unbind and deleteShareDevice. On success it unsubscribes the device's topics
     * before notifying the caller.
     */
    private HttpFormatCallback<JsonObject> getDelDeviceCallback(String deviceUid, HttpFormatCallback<JsonObject> callback) {
        return new HttpFormatCallback<JsonObject>() {
            @Override
            public void onFailure(IHttpBaseTask task, int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(task, errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject data) {
                // The uid lookup happens when the response arrives, so if the device has already
                // left mDevices, null is passed to unSubscribeDeviceTics. The device is not
                // removed from mDevices here; it stays until the next list refresh.
                TBSdkManager.getTbCloudManager().unSubscribeDeviceTics(getDeviceByDeviceUid(deviceUid));
                if (callback != null) {
                    callback.onSuccess(task, data);
                }
            }
        };
    }

    /**
     * 删除被分享设备
     *
     * @param uid 设备uid
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask deleteShareDevice(String uid, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        // Leaves topics the same way unbind does, because it reuses getDelDeviceCallback.
        parms.put("uid", uid);
        return getHttpTaskWhitHead(getDelDeviceCallback(uid, callback), parms, HttpUrl.USER_DELETE_SHARE_DEVICE);
    }

    /**
     * 获取局域网设备
     */
    @Override
    public TBDevice getLocalDevicesByUid(String deviceUid) {
        // Returns only devices that connectDevice has added, and null for any other uid.
        return mLocalDevices.get(deviceUid);
    }

    @Override
    public void disconnectDevice(TBDevice mTBDevice) {
        // The cache entry is removed before logout is requested; mTBDevice must not be null.
        mLocalDevices.remove(mTBDevice.getDeviceUid());
        TBSdkManager.getTbCloudManager().localLogout(mTBDevice);
    }

    @Override
    public void connectDevice(TBDevice tbDevice, DeviceLocalConnectCallback callback) {
        // A null device reports status 1 with an empty message and null data, and no login is
        // attempted.
        if (tbDevice == null) {
            if (callback != null) {
                callback.onStatusChanged(1, "", null);
            }
            return;
        }
        TBSdkManager.getTbCloudManager().localLogin(tbDevice.getLocalIp(), tbDevice.getLocalPort(),
                new DeviceLocalConnectCallback() {
                    @Override
                    public void onStatusChanged(int status, String msg, JSONObject data) {
                        // On status 0, data must be non-null here. optString turns a missing "uid"
                        // or "type" into an empty string rather than throwing.
                        if (status == 0) {
                            String deviceUid = data.optString("uid");
                            String productId = data.optString("type");
                            TBDeviceFields fields;
                            // Creates a fields object when the device has none, so setUid always
                            // has a target.
                            if (tbDevice.getFields() == null) {
                                fields = new TBDeviceFields();
                                tbDevice.setFields(fields);
                            } else {
                                fields = tbDevice.getFields();
                            }
                            fields.setUid(deviceUid);
                            tbDevice.setProductId(productId);
                            // The cache entry and the online flag are updated before the caller's
                            // callback runs, so the caller already sees the connected state.
                            mLocalDevices.put(tbDevice.getDeviceUid(), tbDevice);
                            tbDevice.setLocalOnline(true);
                        } else {
                            // Any non-zero status marks the device offline but does not remove an
                            // existing entry from mLocalDevices.
                            tbDevice.setLocalOnline(false);
                        }
                        if (callback != null) {
                            callback.onStatusChanged(status, msg, data);
                        }
                    }
                });
    }

    /**
     * 获取邀请码/邀请链接
     *
     * @param uid
     * @param callback 返回邀请码字符串
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask addInvition(String uid, HttpFormatCallback<String> callback) {
        // An empty uid fails at once with 262 and returns no task.
        if (TextUtils.isEmpty(uid)) {
            onHttpFailed(null, 262, "Argument  is  empty", callback);
            return null;
        }
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put("uid", uid);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.ADD_INVITION);
    }

    /**
     * 受邀人通过分享码 受邀
     *
     * @param uid
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask inviteByCode(String uid, HttpFormatCallback<JsonObject> callback) {
        if (TextUtils.isEmpty(uid)) {
            onHttpFailed(null, 262, "Argument  is  empty", callback);
            return null;
        }
        Map<String, Object> parms = new LinkedHashMap<>();
        // The value passed as uid is sent under the inviteId key.
        parms.put("inviteId", uid);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.INVITE_BY_CODE);
    }

    /**
     * 受邀人通过账号 受邀
     *
     * @param userName
     * @param uid
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask inviteByAccount(String userName, String uid, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_USER_NAME, userName);
        parms.put(HttpUrl.PARAM_DEVICE_UID, uid);
        // appInternationalFlag is always sent as 0.
        parms.put("appInternationalFlag", 0);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.INVITE_BY_ACCOUNT);
    }

    /**
     * 受邀人接受/拒绝受邀
     *
     * @param uid
     * @param flag
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask acceptShareDevice(String uid, int flag, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        // acceptShareDevice also sends its uid argument as inviteId, and flag is passed through
        // unchecked.
        parms.put("inviteId", uid);
        parms.put("flag", flag);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.ACCEPT_SHARE_DEVICE);
    }


    /**
     * 获取被分享列表
     *
     * @param deviceUid
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask shareUserList(String deviceUid, HttpFormatCallback<List<ShareUserEntity>> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_DEVICE_UID, deviceUid);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.SHARE_USER_LIST);
    }

    /**
     * 关闭分享
     *
     * @param uid
     * @param userId
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask cancelShare(String uid, String userId, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_DEVICE_UID, uid);
        parms.put(HttpUrl.PARAM_USER_ID, userId);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.MANAGER_CANCEL_SHARE_DEVICE);
    }

    /**
     * 终端设备列表
     *
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask productCategoryList(HttpFormatCallback<List<TBProductCategory>> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_COMPANY_ID, TBSdkManager.getTbCloudManager().getCompanyId());
        // The product-category list is parsed from raw JSON by getProductCategoryCallback rather
        // than by the typed callback used elsewhere.
        return getHttpTaskWhitHead(getProductCategoryCallback(callback), parms, HttpUrl.PRODUCT_CATEGORY_LIST);
    }

    @Override
    public HttpTask myProductCategoryList(HttpFormatCallback<List<TBProductCategory>> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_COMPANY_ID, TBSdkManager.getTbCloudManager().getCompanyId());
        // Same parsing path as productCategoryList, only a different endpoint.
        return getHttpTaskWhitHead(getProductCategoryCallback(callback), parms, HttpUrl.MY_PRODUCT_CATEGORY_LIST);
    }

    /**
     * Overrides onFormatData to parse the response by hand. The result is a success only when
     * status is 0, and a missing or empty list counts as an empty success.
     */
    private HttpCallback getProductCategoryCallback(HttpFormatCallback<List<TBProductCategory>> callback) {
        return new HttpCallback() {
            @Override
            public void onFailure(IHttpBaseTask task, int errorCode, String errorMsg) {
                onHttpFailed(task, errorCode, errorMsg, callback);
            }

            @Override
            public void onFormatData(IHttpBaseTask task, String json) {
                List<TBProductCategory> productCategories = new ArrayList<>();
                // Starts at -1, so a response with no status field fails.
                int status = -1;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    status = jsonObject.optInt("status", -1);
                    if (jsonObject.has("data")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // A JSON null list yields the string "null" from optString, which is why
                        // it is checked. For example, {"status":0,"data":{"list":null}} reports an
                        // empty list as a success.
                        String list = data.optString("list");
                        if (!TextUtils.isEmpty(list) && !"null".equals(list)) {
                            Type type = new TypeToken<List<TBProductCategory>>() {
                            }.getType();
                            // A local Gson instance that shadows the field of the same name.
                            Gson gson = new Gson();
                            productCategories = gson.fromJson(list, type);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parsing error, including a null data object or a list that does not
                    // match TBProductCategory, turns into status 25.
                    status = 25;
                }
                if (status == 0) {
                    if (callback != null) {
                        callback.onSuccess(task, productCategories);
                    }
                } else {
                    // Calls this callback's own onFailure, which forwards to the caller with an
                    // empty message.
                    onFailure(task, status, "");
                }
            }
        };
    }

    /**
     * 本地保存的终端设备列表
     */
    @Override
    public List<TBProductCategory> localProductCategoryList(HttpFormatCallback<List<TBProductCategory>> callback) {
        // Returns the locally stored categories at once and also starts a network refresh that
        // rewrites the local table. The callback is told of a success only when there was no local
        // data; failures are always reported, with code 300 when local data exists.
        TBProductCategoryDao tbProductCategoryDao;
        try {
            tbProductCategoryDao = DaoManager.getInstance().getDaoSession().getTBProductCategoryDao();
        } catch (Exception e) {
            e.printStackTrace();
            // If the DAO cannot be obtained, the method returns an empty list and starts no
            // network refresh, so the callback is never called.
            return new ArrayList<>();
        }
        List<TBProductCategory> productCategories = null;
        if (tbProductCategoryDao != null) {
            productCategories = tbProductCategoryDao.loadAll();
        }
        List<TBProductCategory> finalProductCategories = productCategories;
        productCategoryList(new HttpFormatCallback<List<TBProductCategory>>() {
            @Override
            public void onSuccess(IHttpBaseTask task, List<TBProductCategory> productCategories) {
                // Deletes and then inserts, so the table ends up as exactly the server list; a
                // category the server dropped is gone from the local table after this.
                DaoManager.getInstance().getDaoSession().getTBProductCategoryDao().deleteAll();
                DaoManager.getInstance().getDaoSession().getTBProductCategoryDao().insertOrReplaceInTx(productCategories);
                // When local data existed the caller already has it as the return value, so the
                // fresh list is only stored; the caller sees it on the next call.
                if (finalProductCategories == null || finalProductCategories.isEmpty()) {
                    callback.onSuccess(task, productCategories);
                }
            }

            @Override
            public void onFailure(IHttpBaseTask task, int errorCode, String errorMsg) {
                if (finalProductCategories == null || finalProductCategories.isEmpty()) {
                    callback.onFailure(task, errorCode, errorMsg);
                } else {
                    // 本地已有数据
                    callback.onFailure(task, 300, errorMsg);
                }
            }
        });
        // Returns null when the DAO itself was null, and possibly an empty list otherwise.
        return productCategories;
    }

    /**
     * 被共享列表
     *
     * @param page
     * @param rows
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask deviceShareToMe(int page, int rows, HttpPageDataCallback<DeviceShare> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        // page and rows are sent under the pageNumber and pageSize keys without any range check.
        parms.put("pageNumber", page);
        parms.put("pageSize", rows);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.SHARE_LIST_TO_ME);
    }

    /**
     * 预约体验
     *
     * @param experienceId
     * @param bookTime
     * @param bookMode
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask applyToExperience(String experienceId, String bookTime, Integer bookMode, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        // bookTime and bookMode are sent as appointDate and appointInterval.
        parms.put("experienceId", experienceId);
        parms.put("appointDate", bookTime);
        parms.put("appointInterval", bookMode);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.APPLY_TO_EXPERIENCE);
    }

    /**
     * 获取可预约时间轴
     *
     * @param deviceId
     * @param appointDate
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask getBookTimeQuantum(String deviceId, String appointDate, HttpFormatCallback<ArrayList<TimeQuantum>> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_DEVICE_ID, deviceId);
        parms.put("appointDate", appointDate);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.GET_BOOK_TIME_QUANTUM);
    }

    /**
     * 设备开始体验
     *
     * @param currentDate
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask startToExperience(String currentDate, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put("currentDate", currentDate);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.START_TO_EXPERIENCE);
    }

    /**
     * 体验机
     *
     * @param productTypeId
     * @param productModel
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask getDeviceByProductionType(String productTypeId, String productModel, HttpFormatCallback<List<EDevice>> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_COMPANY_ID, TBSdkManager.getTbCloudManager().getCompanyId());
        parms.put("productTypeId", productTypeId);
        parms.put("model", productModel);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.GET_DEVICE_BY_PRODUCTION_TYPE);
    }

    /**
     * 体验记录列表
     *
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask getVirtualExperienceList(HttpFormatCallback<List<VirtualE>> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        // Sends an empty parameter map; the server identifies the caller from the authorization
        // header alone.
        return getHttpTaskWhitHead(callback, parms, HttpUrl.VIRTUAL_EXPERIENCE_LIST);
    }

    /**
     * 删除体验记录
     *
     * @param experienceId
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask deleteVirtualExperience(String experienceId, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put("id", experienceId);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.DELETE_EXPERIENCE);
    }

    /**
     * mqtt下发语音包
     *
     * @param device
     * @param mqttData
     * @param callback
     */
    @Override
    public void setVoicePacket(TBDevice device, VoicePacket mqttData, MqttSendCallback callback) {
        // The voice packet is published as the bean's own JSON, with no common header envelope,
        // unlike the book, area and update messages.
        String topic = device.getProductId() + "/" + device.getDeviceUid() + "/download/voice";
        String finalParams = gson.toJson(mqttData);
        sendCommand(topic, finalParams, 1, callback);
    }

    /**
     * mqtt设置预约信息
     *
     * @param device
     * @param mqttData
     * @param callback
     */
    @Override
    public void setBook(TBDevice device, R60BookingCleanBean mqttData, MqttSendCallback callback) {
        // The payload is serialized twice. The inner data bean becomes a JSON string placed in the
        // envelope's data field, and then the envelope is serialized, so receivers get JSON text
        // inside a string field.
        String topic = device.getProductId() + "/" + device.getDeviceUid() + "/download/book";
        MqttCommon mqttCommon = new MqttCommon();
        MqttResponse sendCommand = new MqttResponse<>();
        // Each message takes a new serial from MqttSerialManager, which lets replies be matched to
        // their request.
        mqttCommon.setSerial(MqttSerialManager.getInstance().getSerial());

        mqttCommon.setProductId(device.getProductId());
        mqttCommon.setUid(device.getDeviceUid());
        mqttCommon.setTimestamp(System.currentTimeMillis());
        MoveResponseDataBean data = new MoveResponseDataBean<>();
        // Info type 21001 tags this message as a book setting; getBook sends 21002 on the same
        // topic.
        data.setInfoType(21001);
        MoveResponseDataBean.DInfoBean DInfoBean1 = new MoveResponseDataBean.DInfoBean();
        // The timestamp goes into the header as a number and into DInfo as a string of epoch
        // milliseconds.
        DInfoBean1.setTs(String.valueOf(System.currentTimeMillis()));
        DInfoBean1.setUserId(TBSdkManager.getTBUserManager().getUserId());
        data.setDInfo(DInfoBean1);
        data.setData(mqttData);
        sendCommand.setCommon(mqttCommon);
        sendCommand.setData(gson.toJson(data));
        MyLogger.debugLog().d(gson.toJson(sendCommand));
        // Published through the cloud manager with 0 as the third argument, while the other
        // senders here call the inherited sendCommand with 1.
        TBSdkManager.getTbCloudManager().sendCommand(topic, gson.toJson(sendCommand), 0, callback);
    }

    /**
     * mqtt下发地图数据
     *
     * @param device
     * @param mqttData
     */
    @Override
    public void downloadArea(TBDevice device, AreaDataBean mqttData, int flag, MqttSendCallback callback) {
        // Uses the same double-serialized envelope as setBook, published on the area topic.
        String topic = device.getProductId() + "/" + device.getDeviceUid() + "/download/area";
        MqttCommon mqttCommon = new MqttCommon();
        MqttResponse sendCommand = new MqttResponse<>();
        mqttCommon.setSerial(MqttSerialManager.getInstance().getSerial());

        mqttCommon.setProductId(device.getProductId());
        mqttCommon.setUid(device.getDeviceUid());
        mqttCommon.setTimestamp(System.currentTimeMillis());
        sendCommand.setCommon(mqttCommon);
        MoveResponseDataBean.DInfoBean DInfoBean1 = new MoveResponseDataBean.DInfoBean();
        DInfoBean1.setTs(String.valueOf(System.currentTimeMillis()));
        DInfoBean1.setUserId(TBSdkManager.getTBUserManager().getUserId());
        MoveResponseDataBean data = new MoveResponseDataBean<>();
        // Flags 1, 2 and 3 select info types 21023, 21004 and 21003. Any other flag leaves the
        // info type at the bean's default and still sends the message.
        if (flag == 1) {
            data.setInfoType(21023);
        } else if (flag == 2) {
            data.setInfoType(21004);
        } else if (flag == 3) {
            data.setInfoType(21003);
        }
        // A null mqttData is allowed: the message then carries only the info type and DInfo.
        if (mqttData != null) {
            data.setData(mqttData);
        }
        data.setDInfo(DInfoBean1);
        sendCommand.setData(gson.toJson(data));
        TBSdkManager.getTbCloudManager().sendCommand(topic, gson.toJson(sendCommand), 1, callback);
    }

    /**
     * mqtt获取预约信息
     *
     * @param device
     * @param callback
     */
    @Override
    public void getBook(TBDevice device, MqttSendCallback callback) {
        // Asks for the booking settings. The message carries no payload beyond the info type and
        // DInfo, and goes to the same book topic that setBook writes to.
        MqttCommon mqttCommon = new MqttCommon();
        MqttResponse sendCommand = new MqttResponse<>();
        mqttCommon.setSerial(MqttSerialManager.getInstance().getSerial());

        mqttCommon.setProductId(device.getProductId());
        mqttCommon.setUid(device.getDeviceUid());
        mqttCommon.setTimestamp(System.currentTimeMillis());
        MoveResponseDataBean data = new MoveResponseDataBean<>();
        data.setInfoType(21002);
        MoveResponseDataBean.DInfoBean DInfoBean1 = new MoveResponseDataBean.DInfoBean();
        DInfoBean1.setTs(String.valueOf(System.currentTimeMillis()));
        DInfoBean1.setUserId(TBSdkManager.getTBUserManager().getUserId());
        data.setDInfo(DInfoBean1);
        sendCommand.setCommon(mqttCommon);
        sendCommand.setData(gson.toJson(data));
        String topic = device.getProductId() + "/" + device.getDeviceUid() + "/download/book";
        sendCommand(topic, gson.toJson(sendCommand), 1, callback);
    }


    /**
     * mqtt下载固件更新包
     *
     * @param device
     * @param mqttData
     * @param callback
     */
    @Override
    public void firmwareUpdate(TBDevice device, FirmwareUpdate mqttData, MqttSendCallback callback) {
        // Unlike setBook, the update bean is placed as an object rather than a pre-serialized
        // string, so it is nested as a JSON object in the single serialization below.
        MqttResponse sendCommand = new MqttResponse<>();
        MqttCommon mqttCommon = new MqttCommon();
        mqttCommon.setSerial(MqttSerialManager.getInstance().getSerial());
        mqttCommon.setProductId(device.getProductId());
        mqttCommon.setUid(device.getDeviceUid());
        mqttCommon.setTimestamp(System.currentTimeMillis());
        sendCommand.setCommon(mqttCommon);
        sendCommand.setData(mqttData);
        String topic = device.getProductId() + "/" + device.getDeviceUid() + "/download/update";
        sendCommand(topic, gson.toJson(sendCommand), 1, callback);
    }

    /**
     * 固件版本查询
     *
     * @param deviceId
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask queryFirmwareVersion(String deviceId, HttpFormatCallback<FirmwareUpdateVersion> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        // No argument check; a null deviceId is still put into the map and sent.
        parms.put(HttpUrl.PARAM_DEVICE_ID, deviceId);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.QUERY_FIRMWARE_VERSION);
    }


    /**
     * 查找我绑定的指定产品的设备
     *
     * @param productId
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask findMyBindDevices(String productId, HttpFormatCallback<List<MyBindDevice>> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put("productId", productId);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.FIND_MY_BIND_DEVICES);
    }


    /**
     * 查询清扫历史列表
     *
     * @param deviceId
     * @param page
     * @param rows
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask queryCleanHistoryList(String deviceId, int page, int rows, HttpPageDataCallback<CleanHistoryData> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_DEVICE_ID, deviceId);
        // Paging uses the HttpUrl parameter constants here, while the other list calls above use
        // the literal pageNumber and pageSize keys.
        parms.put(HttpUrl.PARAM_PAGE_NUMBER, page);
        parms.put(HttpUrl.PARAM_PAGE_SIZE, rows);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.QUERY_CLEAN_HISTORY_LIST);
    }

    /**
     * 查看清扫历史记录详细
     *
     * @param recordId
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask queryCleanHistoryDetail(String recordId, HttpFormatCallback<CleanHistoryDetail> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_RECORD_ID, recordId);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.QUERY_CLEAN_HISTORY_DETAIL);
    }

    /**
     * 清扫统计
     *
     * @param deviceId
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask queryCleanStatistics(String deviceId, HttpFormatCallback<CleanStatistics> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_DEVICE_ID, deviceId);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.QUERY_CLEAN_STATISTICS);
    }

    /**
     * 获取最后一张地图数据
     */
    @Override
    public HttpTask getMapLastData(String deviceId, HttpFormatCallback<LastMapData> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_DEVICE_ID, deviceId);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.GET_MAP_LAST_DATA);
    }

    /**
     * 获取指定产品说明书列表
     *
     * @param productTypeId
     * @param productId
     * @param model
     * @param pageNumber
     * @param pageSize
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask getUserGuideList(String productTypeId, String productId, String model, int pageNumber, int pageSize, HttpPageDataCallback2<UserGuideData> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_PRODUCT_TYPE_ID, productTypeId);
        // The product id goes under PARAM_PRODUCT_ID_, a different constant from the
        // PARAM_PRODUCT_ID used by addDevice.
        parms.put(HttpUrl.PARAM_PRODUCT_ID_, productId);
        parms.put(HttpUrl.PARAM_PAGE_NUMBER, pageNumber);
        parms.put(HttpUrl.PARAM_PAGE_SIZE, pageSize);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.GET_USER_GUIDE_LIST);
    }

    @Override
    public HttpTask getUserGuideList(String productTypeId, String productId, String model, String type, int pageNumber, int pageSize, HttpPageDataCallback2<UserGuideData> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_PRODUCT_TYPE_ID, productTypeId);
        parms.put(HttpUrl.PARAM_PRODUCT_ID_, productId);
        parms.put(HttpUrl.PARAM_PAGE_NUMBER, pageNumber);
        parms.put(HttpUrl.PARAM_PAGE_SIZE, pageSize);
        parms.put(HttpUrl.PROTOCOL_PARAM_TYPE, type);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.GET_USER_GUIDE_LIST);
    }

    /**
     * 复位耗材
     *
     * @param deviceId
     * @param itemName
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask materialReset(String deviceId, String itemName, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_DEVICE_ID, deviceId);
        // itemName is passed through as-is to choose which consumable the server resets.
        parms.put("itemName", itemName);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.MATERIAL_RESET);
    }

    /**
     * 查询耗材数据
     *
     * @param deviceId
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask materialListDevice(String deviceId, HttpFormatCallback<List<MaterialEntity>> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_DEVICE_ID, deviceId);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.MATERIAL_LIST_DEVICE);
    }

    /**
     * 用户反馈信息
     *
     * @param type
     * @param feedBack
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask userFeedBack(int type, String feedBack, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        // The type and the feedback text are sent under the PARAM_TYPE and PARAM_DESCRIBE
        // constants.
        parms.put(HttpUrl.PARAM_TYPE, type);
        parms.put(HttpUrl.PARAM_DESCRIBE, feedBack);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.FEEDBACK_ADD);
    }

    /**
     * 从app设置设备的推送开关
     *
     * @param deviceId
     * @param uid
     * @param pushSwitch
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask pushSwitch(String deviceId, String uid, int pushSwitch, HttpFormatCallback<PushSwitchEntity> callback) {
        // Delegates with type 0.
        return pushSwitch(deviceId, uid, pushSwitch, 0, callback);
    }

    @Override
    public HttpTask pushSwitch(String deviceId, String uid, int pushSwitch, int type, HttpFormatCallback<PushSwitchEntity> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_DEVICE_ID, deviceId);
        parms.put(HttpUrl.PARAM_DEVICE_UID, uid);
        // A negative pushSwitch leaves the switch key out, so for example -1 sends only the ids
        // and the type.
        if (pushSwitch > -1) {
            parms.put("switch", pushSwitch);
        }
        parms.put("type", type);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.PUSH_SWITCH);
    }

    /**
     * 机器回传记录信息后，app使用地图
     *
     * @param id 清扫记录id
     */
    @Override
    public HttpTask useMap(String id, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        // The record id is sent under the cleanRecordId key rather than PARAM_RECORD_ID.
        parms.put("cleanRecordId", id);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.RECORD_USE_COLLECTION_MAP);
    }


    /**
     * 记录收藏
     *
     * @param recordId
     * @param collectionName
     * @param deviceId
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask recordCollecting(String recordId, String collectionName, String deviceId, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_RECORD_ID, recordId);
        parms.put(HttpUrl.PARAM_DEVICE_ID, deviceId);
        // The collection name is sent as given, with no empty check.
        parms.put("collectionName", collectionName);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.RECORD_COLLECTING);
    }

    /**
     * 取消收藏
     *
     * @param recordId
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask recordCancelCollecting(String recordId, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        // Only the record id is needed to remove the collection.
        parms.put(HttpUrl.PARAM_RECORD_ID, recordId);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.RECORD_CANCEL_COLLECTING);
    }


    /**
     * 编辑地图名
     *
     * @param recordId
     * @param collectionName
     * @param callback
     * @return HttpTask 返回网路请求中对象，可以通过此对象，取消网络请求
     */
    @Override
    public HttpTask recordCollectionNameUpdate(String recordId, String collectionName, HttpFormatCallback<JsonObject> callback) {
        Map<String, Object> parms = new LinkedHashMap<>();
        parms.put(HttpUrl.PARAM_RECORD_ID, recordId);
        // Renames an existing collection by record id; the device id is not sent.
        parms.put("collectionName", collectionName);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.RECORD_COLLECTION_NAME_UPDATE);
    }

}
