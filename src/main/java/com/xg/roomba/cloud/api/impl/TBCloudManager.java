/*
 * Connects the app to robot devices over two channels: an MQTT client for cloud topics and a local
 * TCP command channel reached through CommandFactory. init must run first, because it stores the
 * MQTT client, creates Gson and registers this object as the MQTT and TCP listener. Incoming MQTT
 * messages are sorted by topic suffix in onMqttReceive and sent to data-point updates, to
 * single-purpose callbacks, or to a bounded push queue that hands ServerPushCallback one item at a
 * time. Connection changes from MQTT (onConnectChange) and TCP (onTcpDisConnect) schedule
 * reconnects on a main-thread Handler, gated by the autoCloudLogin and autoLocalLogin flags.
 * release undoes init and drops the shared instance.
 */
package com.xg.roomba.cloud.api.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velrivik.lib.httplib.base.HttpCallback;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.velrivik.lib.httplib.http.impl.HttpClient;
import com.velrivik.lib.httplib.http.impl.HttpTask;
import com.velrivik.lib.itv.ITVTools;
import com.velrivik.lib.itv.TBAttribute;
import com.velrivik.lib.mina.socket.TcpConnectCallback;
import com.velrivik.lib.mina.socket.impl.MinaSocketFactory;
import com.velrivik.lib.mqtt.MqttClientImpl;
import com.velrivik.lib.mqtt.MqttCommand;
import com.velrivik.lib.mqtt.MqttConnectCallback;
import com.velrivik.lib.mqtt.MqttReceiveCallback;
import com.velrivik.lib.mqtt.MqttSendCallback;
import com.velrivik.lib.mqtt.utils.MqttSerialManager;
import com.xg.roomba.cloud.api.AccountDelCallback;
import com.xg.roomba.cloud.api.AccountKickCallback;
import com.xg.roomba.cloud.api.BaseApi;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.DeviceAttribueUpdateCallback;
import com.xg.roomba.cloud.api.DeviceLocalConnectCallback;
import com.xg.roomba.cloud.api.DeviceOnlineStatusCallback;
import com.xg.roomba.cloud.api.FirmwareUpdateCallback;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.ITBCloudManager;
import com.xg.roomba.cloud.api.MapChangeCallback;
import com.xg.roomba.cloud.api.PipeDataCallback;
import com.xg.roomba.cloud.api.ServerConnectStatusCallback;
import com.xg.roomba.cloud.api.ServerPushCallback;
import com.xg.roomba.cloud.api.SteupNetCallback;
import com.xg.roomba.cloud.api.UploadAreaCallback;
import com.xg.roomba.cloud.api.UploadBookCallback;
import com.xg.roomba.cloud.api.UseMapResultCallback;
import com.xg.roomba.cloud.command.CommandFactory;
import com.xg.roomba.cloud.command.receive.ICommandReceive;
import com.xg.roomba.cloud.command.receive.ReceiveCommandCallback;
import com.xg.roomba.cloud.command.receive.ServerDataCallback;
import com.xg.roomba.cloud.command.send.ICommand;
import com.xg.roomba.cloud.constant.HttpUrl;
import com.xg.roomba.cloud.entity.BaseInfoPush;
import com.xg.roomba.cloud.entity.BusinessBind;
import com.xg.roomba.cloud.entity.ChangeMaterialMessage;
import com.xg.roomba.cloud.entity.DeviceOnlineStatus;
import com.xg.roomba.cloud.entity.ExperienceMessage;
import com.xg.roomba.cloud.entity.FirmwareUpdateStatus;
import com.xg.roomba.cloud.entity.HttpJsonRequest;
import com.xg.roomba.cloud.entity.IncreaseMapData;
import com.xg.roomba.cloud.entity.MapPathIncreData;
import com.xg.roomba.cloud.entity.MessageAlarmContent;
import com.xg.roomba.cloud.entity.MessageRelease;
import com.xg.roomba.cloud.entity.MqttCommon;
import com.xg.roomba.cloud.entity.MqttResponse;
import com.xg.roomba.cloud.entity.NoticeMessage;
import com.xg.roomba.cloud.entity.ShareMessage;
import com.xg.roomba.cloud.entity.TBAttributeRec;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.TBUser;
import com.xg.roomba.cloud.entity.UnbindUidsEntity;
import com.xg.roomba.cloud.entity.WarningMessage;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.cloud.key.KeyCache;
import com.xg.roomba.cloud.utils.Base64Util;
import com.xg.roomba.cloud.utils.MyLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云接口调用
 */
public class TBCloudManager extends BaseApi implements ServerDataCallback, TcpConnectCallback,
        ITBCloudManager, MqttReceiveCallback, MqttConnectCallback {
    /**
     * Shared instance, created lazily by getInstance; release sets it back to null, so the next
     * getInstance builds a fresh manager that needs init again.
     */
    private static TBCloudManager mManager = null;
    private String companyId;
    private String source;
    private Context mContext;
    private Gson mGson;
    /**
     * Only touched by release, which clears it.
     */
    private Map<String, Integer> connectFailCount = new HashMap<>();
    /**
     * Listeners that receive raw MQTT payloads on topics matching no known suffix, and local TCP
     * messages whose command is neither 52 nor 81.
     */
    private List<PipeDataCallback> pipeDataCallbacks = new ArrayList<PipeDataCallback>();
    private SteupNetCallback steupNetCallback;
    /**
     * Guards init so repeated calls keep the first context, ids and MQTT client; release resets it
     * to false.
     */
    private boolean init;
    /**
     * Holds at most 100 pushes; when full, offer in addInfoPushQueue drops the new push silently.
     * The head stays queued while it is shown and is removed only by nextInfoPushQueue(true).
     */
    private BlockingQueue<BaseInfoPush> infoPushQueue = new LinkedBlockingQueue<>(100);
    /**
     * Pushes are delivered only after nextInfoPushQueue has been called once; until then
     * addInfoPushQueue just stores them. clearPushQueue turns delivery off again.
     */
    private boolean startPushQueue = false;
    private ServerPushCallback mServerPushCallback;
    private MapChangeCallback mapChangeCallback;
    private UseMapResultCallback mUseMapResultCallback;
    private DeviceOnlineStatusCallback mOnlineStatusCallback;
    private ServerConnectStatusCallback mServerConnectCallback;
    private DeviceLocalConnectCallback mLocalConnectStatusCallback;
    private DeviceAttribueUpdateCallback mDeviceAttribueUpdateCallback;
    /**
     * A list so several area listeners can run at once; uploadAreaListener replaces all of them
     * with one, while addUploadAreaListener appends.
     */
    private List<UploadAreaCallback> mUploadAreaCallbacks = new ArrayList<>();
    private UploadBookCallback mUploadBookCallback;
    private FirmwareUpdateCallback mFirmwareUpdateCallback;
    private GlobalHttplCallback globalHttplCallback;
    /**
     * Each entry produces a "<productId>/notice/release" subscription in subscribeCommonTopics and
     * the matching unsubscribe in unSubscribeCommonTopics; init adds the only entry.
     */
    private List<String> productIds = new ArrayList<>();
    /**
     * Bound to the main looper, so local login retries, queue advancement and cloud reconnects run
     * on the UI thread whatever thread schedules them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        // 1: retry local login, 2: move on to the next queued push
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    MyLogger.commLog().i("cmd localLogin");
                    // Drops any other pending retry, so one trigger leads to one local login
                    // attempt.
                    mHandler.removeMessages(1);
                    // msg.obj holds the ip and arg1 the port, as autoLocalConnect packs them; with
                    // a null callback only mLocalConnectStatusCallback hears the result.
                    localLogin((String) msg.obj, msg.arg1, null);
                    break;
                case 2:
                    // Message 2 is posted 3 s after addInfoPushQueue shows the head of a queue
                    // that holds more than one push; it removes that head and shows the next.
                    nextInfoPushQueue(true);
                    break;
                default:
            }
        }
    };
    /**
     * Gson type for envelopes whose data field is a plain string, such as base64 point data or
     * map, path, area and book payloads.
     */
    private Type type = new TypeToken<MqttResponse<String>>() {
    }.getType();
    /**
     * Gson type for the incremental path envelope parsed on "/server/increpath".
     */
    private Type increType = new TypeToken<MqttResponse<MapPathIncreData>>() {
    }.getType();
    /**
     * Set true by a successful local login; while true, a failed login or a TCP disconnect
     * schedules a retry after 10 s.
     */
    private boolean autoLocalLogin;
    /**
     * Set by cloudLogin when credentials are present and cleared by cloudLogout; while false, MQTT
     * disconnects schedule no reconnect.
     */
    private boolean autoCloudLogin;
    /**
     * Mirrors whether the last MQTT status reported to onConnectChange was 0.
     */
    private boolean cloudLogin;
    /**
     * Posted by autoConnectCloud; it reads user id and token from the user manager when it runs,
     * so a token refreshed in the meantime is used.
     */
    private Runnable mReConnectRunnable = new Runnable() {
        @Override
        public void run() {
            // Removes other queued copies, so overlapping schedules collapse into one connect
            // attempt.
            mHandler.removeCallbacks(mReConnectRunnable);
            // If the user has logged out before the delay ends, no connect is made.
            if (TBSdkManager.getTBUserManager().hasLogin()) {
                cloudLogin(TBSdkManager.getTBUserManager().getUserId(),
                        TBSdkManager.getTBUserManager().getToken());
            }
        }
    };

    private TBCloudManager() {

    }

    /**
     * Double-checked locking creates the instance once; package-private, so only classes in this
     * package can obtain it.
     */
    static TBCloudManager getInstance() {
        if (mManager == null) {
            synchronized (TBCloudManager.class) {
                if (mManager == null) {
                    mManager = new TBCloudManager();
                }
            }
        }
        return mManager;
    }

    /**
     * Runs once per init/release cycle. It registers this object as MQTT connect and receive
     * callback and as CommandFactory data and TCP listener, so all incoming traffic lands in
     * onConnectChange, onMqttReceive, onServerReceiveData and onTcpDisConnect. No connection is
     * made here; cloudLogin and localLogin open them later.
     */
    public void init(Context context, String source, String companyId,
                     MqttClientImpl mqttClient) {
        if (!init) {
            init = true;
            productIds.add("ede602a94e4e4e8a9636951e5de32078");
            mContext = context;
            this.companyId = companyId;
            this.source = source;
            this.mqttClient = mqttClient;
            mGson = new GsonBuilder().disableHtmlEscaping().create();
            mqttClient.setConnectCallback(this);
            mqttClient.setReceiveCallback(this);
            CommandFactory.init(context, source, companyId);
            CommandFactory.getCommandManager().addDataCallback(this);
            CommandFactory.getCommandManager().setTcpConnectCallback(this);
            globalHttplCallback = new GlobalHttplCallback();
            // The global HTTP callback sits on the shared HttpClient; setKickCallback and
            // setAccountDelCallback forward their listeners to it.
            HttpClient.instance().setGlobalHttpNormalCallback(globalHttplCallback);
        }
    }

    /**
     * The HTTP callback is released even when init never ran; the rest is undone only after a
     * successful init. Nulling mManager forces a new instance on the next getInstance.
     */
    public void release() {
        if (globalHttplCallback != null) {
            globalHttplCallback.release();
        }
        if (init) {
            pipeDataCallbacks.clear();
            // A null token removes every pending message and runnable: queued local login retries,
            // push advancement and mReConnectRunnable, so none fires after release.
            mHandler.removeCallbacksAndMessages(null);
            connectFailCount.clear();
            CommandFactory.release();
            clearPushQueue();
            clearLoginStatus();
        }
        init = false;
        mManager = null;

    }

    @Override
    public boolean isCloudLogin() {
        // Reports the live MQTT connection state, not the cloudLogin flag.
        return mqttClient != null && mqttClient.isConnected();
    }

    @Override
    public void setKickCallback(AccountKickCallback callback) {
        if (globalHttplCallback != null) {
            globalHttplCallback.setKickCallback(callback);
        }
    }

    @Override
    public void setServerPushCallback(ServerPushCallback callback) {
        mServerPushCallback = callback;
    }

    @Override
    public void setLocalConnectStatusCallback(DeviceLocalConnectCallback callback) {
        mLocalConnectStatusCallback = callback;
    }

    @Override
    public void setSteupNetCallback(SteupNetCallback callback) {
        steupNetCallback = callback;
    }

    /**
     * Adapts a CmdSimpleCallback to the command's payload callback, passing result code and JSON
     * body; with a null callback replies are ignored.
     */
    private void setCallback(final CmdSimpleCallback callback, ICommand command) {
        command.setPayloadCallback(new ReceiveCommandCallback() {

            @Override
            public void onProgressMessage(ICommandReceive result) {
                if (callback != null) {
                    callback.onResult(result.getResult(), result.getJsonObject());
                }
            }

        });
    }


    /**
     * The token serves as password and inside the user name "app/<token>", the user id as client
     * id. If either is empty nothing happens and autoCloudLogin is left as it was; the outcome
     * arrives later in onConnectChange.
     */
    @Override
    public void cloudLogin(String userId, String token) {
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
            mqttClient.setPassword(token);
            mqttClient.setClientId(userId);
            mqttClient.setUserName("app/" + token);
            mqttClient.connect();
            // From now on, a failed status in onConnectChange leads to reconnect attempts.
            autoCloudLogin = true;
        }
    }

    /**
     * The reconnect runnable is removed and autoCloudLogin cleared before disconnecting, so the
     * failure status that follows reaches autoConnectCloud with the flag off and schedules
     * nothing.
     */
    @Override
    public void cloudLogout() {
        mHandler.removeCallbacks(mReConnectRunnable);
        autoCloudLogin = false;
        clearLoginStatus();
        mqttClient.disconnect();
        infoPushQueue.clear();
        cloudLogin = false;
    }

    /**
     * Sends command 13 with an empty body to ip:port. Result 0 enables auto local login, reports
     * status 0 to both listeners and starts the heartbeat. Any other result schedules a retry
     * through autoLocalConnect, which happens only if autoLocalLogin was already true, and reports
     * status 1.
     */
    @Override
    public ICommand localLogin(String ip, int port, final DeviceLocalConnectCallback callback) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
        // Drops any cached session id for this endpoint, so the login does not reuse an earlier
        // session.
        KeyCache.instance().removeSessionId(ip, port);
        final ICommand command = sendLocalCommand(map, 13, ip, port);
        command.setPayloadCallback(new ReceiveCommandCallback() {

            @Override
            public void onProgressMessage(ICommandReceive result) {
                if (result.getResult() == 0) {
                    autoLocalLogin = true;
                    if (mLocalConnectStatusCallback != null) {
                        mLocalConnectStatusCallback.onStatusChanged(0, command.getIp(), result.getJsonObject());
                    }
                    if (callback != null) {
                        callback.onStatusChanged(0, command.getIp(), result.getJsonObject());
                    }
                    // The heartbeat starts only after a successful login; clearLoginStatus and
                    // onTcpDisConnect stop it.
                    CommandFactory.getHeartbeatManager().start("");
                } else {
                    // The retry goes to the endpoint the reply reports, while the status callbacks
                    // report the ip of the sent command.
                    autoLocalConnect(result.getIp(), result.getPort());
                    if (mLocalConnectStatusCallback != null) {
                        mLocalConnectStatusCallback.onStatusChanged(1, command.getIp(),
                                result.getJsonObject());
                    }
                    if (callback != null) {
                        callback.onStatusChanged(1, command.getIp(), result.getJsonObject());
                    }
                }
            }
        });
        return command;
    }

    @Override
    public void localLogout(TBDevice device) {
        // The pending retry is cancelled and auto-retry turned off before disconnecting, so the
        // onTcpDisConnect that follows schedules no new login.
        mHandler.removeMessages(1);
        autoLocalLogin = false;
        MinaSocketFactory.getMinaSocket().disconnect(device.getLocalIp(), device.getLocalPort());
    }

    /**
     * Same adapter as setCallback: result code and JSON body go to the callback when one is given.
     */
    private void setPayloadCallback(final CmdSimpleCallback callback, ICommand command) {
        command.setPayloadCallback(new ReceiveCommandCallback() {

            @Override
            public void onProgressMessage(ICommandReceive result) {
                if (callback != null) {
                    callback.onResult(result.getResult(), result.getJsonObject());

                }
            }
        });
    }

    /**
     * Uses only the local channel: the message is wrapped as {"data": message} and sent as command
     * 60. When the device is not locally online the callback gets code 2 with the message parsed
     * as JSON; if the message is not JSON the exception is printed and the callback is not called.
     */
    @Override
    public void sendPipeData(TBDevice device, String message, final CmdSimpleCallback callback) {
        if (device.isLocalOnline()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("data", message);
                setPayloadCallback(callback, sendLocalCommand(obj, 60, device.getLocalIp(), device.getLocalPort()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (callback != null) {
            try {
                callback.onResult(2, new JSONObject(message));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void sniffingDevice(TBDevice device, CmdSimpleCallback callback) {
        // Sends an empty message on "<productId>/<uid>/uploaddata"; getSendCallback turns the
        // reply into JSON for the callback.
        sendCommand(device.getProductId() + "/" + device.getDeviceUid() + "/uploaddata", "", 0,
                getSendCallback(callback));

    }

    /**
     * Channel order is cloud first, then local, then the offline code 2. With a null device or a
     * null or empty list, mGson.toJson yields "null" or "[]"; JSONObject accepts neither, so the
     * JSONException branch reports 262 with a null body.
     */
    @Override
    public void sendDataPoint(TBDevice device, List<TBAttribute> attributeList, CmdSimpleCallback callback) {
        try {
            if (device == null || attributeList == null || attributeList.isEmpty()) {
                callback.onResult(262, new JSONObject(mGson.toJson(attributeList)));
            } else {
                MyLogger.commLog().i("sendDataPoint:" + attributeList);
                // The cloud is chosen whenever MQTT reports connected, even if the device is also
                // reachable locally.
                if (TBSdkManager.getTbCloudManager().isCloudLogin()) {
                    String base64 = ITVTools.parseBase64(attributeList);
                    // The envelope's common part carries the current time in ms, the next serial
                    // from MqttSerialManager, the product id and the uid; the data is the base64
                    // form of the attribute list. It is published to
                    // "<productId>/<uid>/download/pointdata".
                    MqttResponse<String> response = new MqttResponse<>();
                    MqttCommon common = new MqttCommon();
                    common.setTimestamp(System.currentTimeMillis());
                    common.setSerial(MqttSerialManager.getInstance().getSerial());
                    common.setProductId(device.getProductId());
                    common.setUid(device.getDeviceUid());
                    response.setCommon(common);
                    response.setData(base64);
                    sendCommand(device.getProductId() + "/" + device.getDeviceUid() + "/download/pointdata",
                            mGson.toJson(response), 0, getSendCallback(callback));
                } else if (device.isLocalOnline()) {
                    // The local fallback uses command 60, the same one sendPipeData uses, with
                    // {"data": base64}.
                    JSONObject obj = new JSONObject();
                    obj.put("data", ITVTools.parseBase64(attributeList));
                    setPayloadCallback(callback, sendLocalCommand(obj, 60, device.getLocalIp(), device.getLocalPort()));
                } else if (callback != null) {
                    // Code 2 is the same value sendPipeData reports for an offline device.
                    callback.onResult(2, null);
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
            if (callback != null) {
                callback.onResult(262, null);
            }
        }
    }


    /**
     * The reply payload is decoded with the platform charset and parsed as a JSON object; if it is
     * not a JSON object the exception is printed and the callback is never called.
     */
    private MqttSendCallback getSendCallback(final CmdSimpleCallback callback) {
        return new MqttSendCallback() {
            @Override
            public void onSendComplete(MqttCommand command) {
                if (callback != null) {
                    try {
                        callback.onResult(command.getResult(), new JSONObject(new String(command.getPayload())));
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }

            }

        };
    }

    /**
     * Stops the heartbeat, clears every cached key and resets the flag; it does not close the MQTT
     * or TCP connections itself.
     */
    @Override
    public void clearLoginStatus() {
        CommandFactory.getHeartbeatManager().stop();
        KeyCache.instance().clearAll();
        cloudLogin = false;
    }

    @Override
    public String getCompanyId() {
        return companyId;
    }

    @Override
    public String getSource() {
        return source;
    }

    /**
     * The head of the queue is the push currently shown. isClear=true removes it and shows the new
     * head; isClear=false shows the current head again. Example: queue [A, B],
     * nextInfoPushQueue(true) removes A and shows B, and B stays queued until the next call. An
     * empty queue shows nothing but still enables delivery.
     */
    @Override
    public void nextInfoPushQueue(boolean isClear) {
        MyLogger.commLog().i("nextInfoPushQueue:" + infoPushQueue.size());
        startPushQueue = true;
        if (isClear) {
            infoPushQueue.poll();
        }
        MyLogger.commLog().i("nextInfoPushQueue22:" + infoPushQueue.size());
        if (!infoPushQueue.isEmpty()) {
            BaseInfoPush mes = infoPushQueue.element();
            handleProgressMessage(mes);
        }
    }

    @Override
    public void clearPushQueue() {
        // Turns delivery off and drops pending pushes; later pushes are stored but not shown until
        // nextInfoPushQueue runs again.
        startPushQueue = false;
        infoPushQueue.clear();
    }

    /**
     * Delivery needs both a logged-in user and an enabled queue. With one entry, the new push is
     * shown at once. With more, the head is shown again and message 2 is posted 3 s later to
     * remove it and show the next. Example: A is queued and B arrives, so A is shown, then after 3
     * s A is removed and B shown.
     */
    public void addInfoPushQueue(BaseInfoPush push) {
        // Returns false and drops the push when 100 entries are already queued; the size check
        // below then sees the unchanged queue.
        infoPushQueue.offer(push);
        MyLogger.commLog().i("addInfoPushQueue:" + infoPushQueue.size());
        if (TBSdkManager.getTBUserManager().hasLogin() && startPushQueue) {
            if (infoPushQueue.size() == 1) {
                handleProgressMessage(push);
            } else {
                BaseInfoPush mes = infoPushQueue.element();
                handleProgressMessage(mes);
                mHandler.sendEmptyMessageDelayed(2, 3000);
            }
        }
    }

    /**
     * Dispatches by push type 1 to 7 and casts to the matching message class, so a type value that
     * does not fit its object class throws ClassCastException. Any other type calls
     * nextInfoPushQueue(true), which removes the head and moves on. A known type with no
     * ServerPushCallback leaves the push at the head.
     */
    private void handleProgressMessage(BaseInfoPush info) {
        switch (info.getTypePush()) {
            case 1:
                if (mServerPushCallback != null) {
                    mServerPushCallback.warningPush((WarningMessage) info);
                }
                break;
            case 2:
                if (mServerPushCallback != null) {
                    mServerPushCallback.noticesPush((NoticeMessage) info);
                }

                break;
            case 3:
                if (mServerPushCallback != null) {
                    mServerPushCallback.shareDevicePush((ShareMessage) info);
                }
                break;
            case 4:
                if (mServerPushCallback != null) {
                    mServerPushCallback.changeMaterialPush((ChangeMaterialMessage) info);
                }
                break;
            case 5:
                if (mServerPushCallback != null) {
                    mServerPushCallback.experiencePush((ExperienceMessage) info);
                }
                break;
            case 6:
                if (mServerPushCallback != null) {
                    mServerPushCallback.bindResultPush((BusinessBind) info);
                }
                break;
            case 7:
                if (mServerPushCallback != null) {
                    mServerPushCallback.messageRelease((MessageRelease) info);
                }
                break;
            default:
                nextInfoPushQueue(true);
        }

    }

    /**
     * msg is base64 text, decoded and parsed into attributes. Each becomes a TBAttributeRec keyed
     * by point index, so a later attribute with the same index overwrites an earlier one. Cloud
     * updates look the device up by uid and fall back to the virtual device; local updates use the
     * local device list. Nothing is reported when no points are parsed or no device is found.
     */
    private void updateDataPoint(String msg, String uid, boolean isCloud) {
        Map<Integer, TBAttributeRec> updates = new HashMap<>(0);
        List<TBAttribute> attributeList = ITVTools.getPoints(Base64Util.decode(msg));
        for (TBAttribute att : attributeList) {
            Log.i("Tag", "updateDataPoint: " + att.toString());
            TBAttributeRec attr = new TBAttributeRec();
            attr.setPointIndex(att.getI());
            attr.setType(att.getT());
            // Values are stored as text: an integer 5 becomes "5".
            attr.setValue(String.valueOf(att.getV()));
            attr.setPointName(att.getN());
            updates.put(attr.getPointIndex(), attr);
        }
        TBDevice device;
        if (isCloud) {
            device = TBSdkManager.getTBDeviceManager().getDeviceByDeviceUid(uid);
            if (device == null) {
                device = TBSdkManager.getTBDeviceManager().getVirtualDevices();
            }
        } else {
            device = TBSdkManager.getTBDeviceManager().getLocalDevicesByUid(uid);
        }
        if (updates.size() > 0 && device != null) {
            device.notifyDataPointUpdate(updates);
            if (mDeviceAttribueUpdateCallback != null) {
                mDeviceAttribueUpdateCallback.onDeviceAttribueUpdate(device, updates);
            }
        }
    }

    /**
     * Subscribes notice topics for each product id and the company id, plus user-scoped share,
     * unbind, experience, material, message and business topics. Each maps to 0 except
     * "/business/release", which maps to 1. Every suffix here must match a branch in
     * onMqttReceive, and unSubscribeCommonTopics must list the same set. onConnectChange passes an
     * empty device list, so on connect only the common topics are added.
     */
    @Override
    public void subscribeCommonTopics(List<TBDevice> devices) {
        Map<String, Integer> topicMap = new HashMap<>(0);
        for (String productId : productIds) {
            topicMap.put(productId + "/notice/release", 0);
        }
        topicMap.put(getCompanyId() + "/notice/release", 0);
        topicMap.put(TBSdkManager.getTBUserManager().getUserId() + "/invite/shareMessage", 0);
        topicMap.put(TBSdkManager.getTBUserManager().getUserId() + "/unbind", 0);
        topicMap.put(TBSdkManager.getTBUserManager().getUserId() + "/experience/experienceMessage", 0);
        topicMap.put(TBSdkManager.getTBUserManager().getUserId() + "/material/changeMaterialMessage", 0);
        topicMap.put(TBSdkManager.getTBUserManager().getUserId() + "/message/release", 0);
        topicMap.put(TBSdkManager.getTBUserManager().getUserId() + "/business/release", 1);
        mqttClient.subscribeTopics(topicMap);
        subscribeDeviceTics(devices);
    }

    @Override
    public void subscribeDeviceTics(List<TBDevice> devices) {
        // Each device adds three topics: point data and status under product id and uid, and
        // alarms under the user id and uid.
        Map<String, Integer> topicMap = new HashMap<>(0);
        for (TBDevice device : devices) {
            topicMap.put(device.getProductId() + "/" + device.getDeviceUid() + "/upload/pointdata", 0);
            topicMap.put(TBSdkManager.getTBUserManager().getUserId() + "/" + device.getDeviceUid() + "/alarm/release", 0);
            topicMap.put(device.getProductId() + "/" + device.getDeviceUid() + "/device/status", 0);
        }
        mqttClient.subscribeTopics(topicMap);
    }

    @Override
    public void unSubscribeCommonTopics(List<TBDevice> devices) {
        // Undoes subscribeCommonTopics, including the per-device topics for each given device.
        unSubscribeCommonTopics();
        for (TBDevice device : devices) {
            unSubscribeDeviceTics(device);
        }
    }

    @Override
    public void unSubscribeDeviceTics(TBDevice device) {
        // Mirrors the three topics subscribeDeviceTics adds for one device.
        if (mqttClient != null && device != null) {
            mqttClient.unsubscribeMsg(device.getProductId() + "/" + device.getDeviceUid() + "/upload/pointdata");
            mqttClient.unsubscribeMsg(TBSdkManager.getTBUserManager().getUserId() + "/" + device.getDeviceUid() + "/alarm/release");
            mqttClient.unsubscribeMsg(device.getProductId() + "/" + device.getDeviceUid() + "/device/status");
        }
    }

    @Override
    public void unSubscribeCommonTopics() {
        // Must list the same topics as subscribeCommonTopics, or stale subscriptions keep
        // delivering messages.
        if (mqttClient != null) {
            for (String productId : productIds) {
                mqttClient.unsubscribeMsg(productId + "/notice/release");
            }
            mqttClient.unsubscribeMsg(getCompanyId() + "/notice/release");
            mqttClient.unsubscribeMsg(TBSdkManager.getTBUserManager().getUserId() + "/invite/shareMessage");
            mqttClient.unsubscribeMsg(TBSdkManager.getTBUserManager().getUserId() + "/unbind");
            mqttClient.unsubscribeMsg(TBSdkManager.getTBUserManager().getUserId() + "/experience/experienceMessage");
            mqttClient.unsubscribeMsg(TBSdkManager.getTBUserManager().getUserId() + "/material/changeMaterialMessage");
            mqttClient.unsubscribeMsg(TBSdkManager.getTBUserManager().getUserId() + "/message/release");
            mqttClient.unsubscribeMsg(TBSdkManager.getTBUserManager().getUserId() + "/business/release");
        }
    }

    /**
     * Stores one map callback, replacing any earlier one, and picks the topics by product id: path
     * plus map, increAll alone, or map plus server increpath. A product id matching none of the
     * listed ids subscribes nothing, but the callback is still stored.
     */
    @Override
    public void changeMapAndPathListener(TBDevice device, MapChangeCallback callback) {
        if (device != null && mqttClient != null) {
            mapChangeCallback = callback;
            Map<String, Integer> topicMap = new HashMap<>(0);
            if (device.getProductId().equals("ede602a94e4e4e8a9636951e5de32078")) {
                topicMap.put(device.getProductId() + "/" + device.getDeviceUid() + "/upload/path", 0);
                topicMap.put(device.getProductId() + "/" + device.getDeviceUid() + "/upload/map", 0);
            } else if (device.getProductId().equals("d9d7e2a254d74c3c822bfd69a4fd08bd")) {
                topicMap.put(device.getProductId() + "/" + device.getDeviceUid() + "/upload/increAll", 0);
            } else if (device.getProductId().equals("1fde6b8208be428caea3c42124f6ff65")
                    || device.getProductId().equals("0c582d7fe00b4a7ea71ab93096bb6be7")) {
                topicMap.put(device.getProductId() + "/" + device.getDeviceUid() + "/upload/map", 0);
                topicMap.put(device.getProductId() + "/" + device.getDeviceUid() + "/server/increpath", 0);
            }
            mqttClient.subscribeTopics(topicMap);
        }
    }

    @Override
    public void clearMapAndPathListener(TBDevice device) {
        // The callback is cleared even when the device or client is null; the topics removed match
        // those chosen in changeMapAndPathListener.
        mapChangeCallback = null;
        if (device != null && mqttClient != null) {
            if (device.getProductId().equals("ede602a94e4e4e8a9636951e5de32078")) {
                mqttClient.unsubscribeMsg(device.getProductId() + "/" + device.getDeviceUid() + "/upload/path");
                mqttClient.unsubscribeMsg(device.getProductId() + "/" + device.getDeviceUid() + "/upload/map");
            } else if (device.getProductId().equals("d9d7e2a254d74c3c822bfd69a4fd08bd")) {
                mqttClient.unsubscribeMsg(device.getProductId() + "/" + device.getDeviceUid() + "/upload/increAll");
            } else if (device.getProductId().equals("1fde6b8208be428caea3c42124f6ff65")
                    || device.getProductId().equals("0c582d7fe00b4a7ea71ab93096bb6be7")) {
                mqttClient.unsubscribeMsg(device.getProductId() + "/" + device.getDeviceUid() + "/upload/map");
                mqttClient.unsubscribeMsg(device.getProductId() + "/" + device.getDeviceUid() + "/server/increpath");
            }
        }
    }

    @Override
    public void uploadAreaListener(TBDevice device, UploadAreaCallback callback) {
        if (device != null && mqttClient != null) {
            // Replaces every registered area callback, including ones from addUploadAreaListener,
            // with this single one.
            mUploadAreaCallbacks.clear();
            mUploadAreaCallbacks.add(callback);
            Map<String, Integer> topicMap = new HashMap<>(0);
            topicMap.put(device.getProductId() + "/" + device.getDeviceUid() + "/upload/area", 0);
            mqttClient.subscribeTopics(topicMap);
        }
    }


    @Override
    public void uploadBookingListener(TBDevice device, UploadBookCallback callback) {
        if (device != null && mqttClient != null) {
            // Stores one book callback, replacing any earlier one, and subscribes "/upload/book"
            // for the device.
            mUploadBookCallback = callback;
            Map<String, Integer> topicMap = new HashMap<>(0);
            topicMap.put(device.getProductId() + "/" + device.getDeviceUid() + "/upload/book", 0);
            mqttClient.subscribeTopics(topicMap);
        }
    }

    @Override
    public void cancelUploadBookingListener(TBDevice device) {
        if (device != null && mqttClient != null) {
            // Unsubscribes the book topic only; the stored callback stays set.
            mqttClient.unsubscribeMsg(device.getProductId() + "/" + device.getDeviceUid() + "/upload/book");
        }
    }

    @Override
    public void setFirmwareUpdateListener(TBDevice device, FirmwareUpdateCallback callback) {
        // The callback is stored even when the device or client is null, in which case no topic is
        // subscribed.
        mFirmwareUpdateCallback = callback;
        if (device != null && mqttClient != null) {
            Map<String, Integer> topicMap = new HashMap<>(0);
            topicMap.put(device.getProductId() + "/" + device.getDeviceUid() + "/upload/upgrade/progress", 0);
            mqttClient.subscribeTopics(topicMap);
        }
    }

    @Override
    public void removeFirmwareUpdateListener(TBDevice device) {
        // The callback is cleared first, so progress messages still arriving before the
        // unsubscribe takes effect are not parsed.
        mFirmwareUpdateCallback = null;
        if (mqttClient != null && device != null) {
            mqttClient.unsubscribeMsg(device.getProductId() + "/" + device.getDeviceUid() + "/upload/upgrade/progress");
        }
    }

    @Override
    public void cancelUploadAreaListener(TBDevice device) {
        if (mUploadAreaCallbacks != null) {
            // Clears all area callbacks, including those added through addUploadAreaListener.
            mUploadAreaCallbacks.clear();
        }
        if (device != null && mqttClient != null) {
            mqttClient.unsubscribeMsg(device.getProductId() + "/" + device.getDeviceUid() + "/upload/area");
        }
    }

    @Override
    public void addUploadAreaListener(UploadAreaCallback callback) {
        if (mUploadAreaCallbacks != null) {
            mUploadAreaCallbacks.add(callback);
        }
    }

    @Override
    public void reMoveUploadAreaListener(UploadAreaCallback callback) {
        if (mUploadAreaCallbacks != null && mUploadAreaCallbacks.contains(callback)) {
            mUploadAreaCallbacks.remove(callback);
        }

    }

    @Override
    public void changeMapAndPathListener(MapChangeCallback callback) {
        // Replaces only the callback; topic subscriptions are left untouched.
        this.mapChangeCallback = callback;
    }

    @Override
    public void setOnlineStatusCallback(DeviceOnlineStatusCallback callback) {
        mOnlineStatusCallback = callback;
    }

    @Override
    public void setmUseMapResultCallback(TBDevice device, UseMapResultCallback callback) {
        // Stores the callback even when no device is given; the result topic is subscribed only
        // with both device and client present.
        mUseMapResultCallback = callback;
        if (device != null && mqttClient != null) {
            mqttClient.subscribeTopic(device.getProductId() + "/" + device.getDeviceUid()
                    + "/use/map/result", 0);
        }
    }

    @Override
    public void useMapResult(TBDevice device, UseMapResultCallback callback) {

    }

    @Override
    public void cancelUseMapResultCallback(TBDevice device) {
        if (device != null && mqttClient != null) {
            // Unsubscribes the result topic; the stored callback stays set.
            mqttClient.unsubscribeTopic(device.getProductId() + "/" + device.getDeviceUid()
                    + "/use/map/result");
        }
    }

    /**
     * Dispatches by topic suffix in one if-else chain, decoding the payload with the platform
     * charset; a topic matching no suffix goes raw to the pipe listeners. Map change codes passed
     * on are 1 for a map, 2 for a path, 3 for an incremental map and 4 for an incremental path.
     * Only the "/unbind" branch catches malformed JSON; elsewhere JsonSyntaxException propagates
     * to the MQTT client.
     */
    @Override
    public void onMqttReceive(String topic, byte[] payload) {
        if (topic.endsWith("/upload/pointdata")) {
            MqttResponse<String> response = mGson.fromJson(new String(payload), type);
            updateDataPoint(response.getData(), response.getCommon().getUid(), true);
        } else
            if (topic.endsWith("/upload/map")) {
            MqttResponse<String> response = mGson.fromJson(new String(payload), type);
            if (mapChangeCallback != null) {
                mapChangeCallback.onMapChange(1, response.getData(),
                        response.getCommon().getUid());
            }
        } else
            if (topic.endsWith("/upload/increAll")) {
            Type mapType = new TypeToken<MqttResponse<IncreaseMapData>>() {
            }.getType();
            MqttResponse<IncreaseMapData> response = mGson.fromJson(new String(payload),
                    mapType);
            // Only entries of type IncreaseMapData.TYPE_MAP are forwarded; other increment types
            // are dropped.
            if (mapChangeCallback != null && response.getData().getType() == IncreaseMapData.TYPE_MAP) {
                mapChangeCallback.onMapChange(3, response.getData().getValue(),
                        response.getCommon().getUid());
            }
        } else
            if (topic.endsWith("/upload/path")) {
            MqttResponse<String> response = mGson.fromJson(new String(payload), type);
            if (mapChangeCallback != null) {
                mapChangeCallback.onMapChange(2, response.getData(),
                        response.getCommon().getUid());
            }
        } else
            if (topic.endsWith("/server/increpath")) {
            MqttResponse<MapPathIncreData> response = mGson.fromJson(new String(payload),
                    increType);
            MapPathIncreData pathIncreData = response.getData();
            if (mapChangeCallback != null) {
                // The listener gets the whole raw JSON envelope as text, not just the parsed data
                // part.
                mapChangeCallback.onMapChange(4, new String(payload),
                        response.getCommon().getUid());
            }
        } else
            if (topic.endsWith("/alarm/release")) {
            Type mapType = new TypeToken<MqttResponse<WarningMessage>>() {
            }.getType();
            MqttResponse<WarningMessage> response = mGson.fromJson(new String(payload), mapType);
            // The envelope timestamp is copied onto the alarm before queuing, so the push carries
            // the server time.
            response.getData().setTimeStamp(response.getCommon().getTimestamp());
            addInfoPushQueue(response.getData());
        } else
            if (topic.endsWith("/notice/release")) {
            Type mapType = new TypeToken<MqttResponse<NoticeMessage>>() {
            }.getType();
            MqttResponse<NoticeMessage> response = mGson.fromJson(new String(payload), mapType);
            // Notices without data are skipped instead of being queued.
            if (response.getData() != null) {
                response.getData().setTimeStamp(response.getCommon().getTimestamp());
                addInfoPushQueue(response.getData());
            }
        } else
            if (topic.endsWith("/invite/shareMessage")) {
            shareMessage(payload);
        } else
            if (topic.endsWith("/device/status")) {
            onlineStatusChange(payload);
        } else
            if (topic.endsWith("/upload/area")) {
            MqttResponse<String> response = mGson.fromJson(new String(payload), type);
            // Every registered area callback gets the same data and uid.
            for (UploadAreaCallback areaCallback : mUploadAreaCallbacks) {
                areaCallback.onUploadArea(response.getData(), response.getCommon().getUid());
            }
        } else
            if (topic.endsWith("/upload/book")) {
            MqttResponse<String> response = mGson.fromJson(new String(payload), type);
            if (mUploadBookCallback != null) {
                mUploadBookCallback.onUploadBook(response.getData(), response.getCommon().getUid());
            }
        } else
            if (topic.endsWith("/experience/experienceMessage")) {
            Type mapType = new TypeToken<MqttResponse<ExperienceMessage>>() {
            }.getType();
            MqttResponse<ExperienceMessage> response = mGson.fromJson(new String(payload), mapType);
            response.getData().setTimeStamp(response.getCommon().getTimestamp());
            // Experience pushes also get the product id from the envelope.
            response.getData().setProductId(response.getCommon().getProductId());
            addInfoPushQueue(response.getData());
        } else
            if (topic.endsWith("/material/changeMaterialMessage")) {
            Type mapType = new TypeToken<MqttResponse<ChangeMaterialMessage>>() {
            }.getType();
            MqttResponse<ChangeMaterialMessage> response = mGson.fromJson(new String(payload), mapType);
            response.getData().setTimeStamp(response.getCommon().getTimestamp());
            addInfoPushQueue(response.getData());

        } else
            if (topic.endsWith("/upload/upgrade/progress")) {
            // The payload is parsed only when a listener exists; otherwise progress messages are
            // ignored.
            if (mFirmwareUpdateCallback != null) {
                Type mapType = new TypeToken<MqttResponse<FirmwareUpdateStatus>>() {
                }.getType();
                MqttResponse<FirmwareUpdateStatus> response = mGson.fromJson(new String(payload), mapType);
                mFirmwareUpdateCallback.onFirmwareUpdate(response.getCommon().getProductId(), response.getCommon().getUid(),
                        response.getData());
            }
        } else
            if (topic.endsWith("/unbind")) {
            Type mapType = new TypeToken<MqttResponse<UnbindUidsEntity>>() {
            }.getType();
            try {
                MqttResponse<UnbindUidsEntity> response = mGson.fromJson(new String(payload), mapType);
                // One EventBus event per unbound uid, each with the unbind action string, so
                // subscribers can drop devices one by one.
                List<String> uids = response.getData().getUids();
                for (String uid : uids) {
                    XgEvent event = new XgEvent();
                    event.setStrArg(uid);
                    event.setAction("com.xg.roomba.cloud.TAG_FOR_DEVICE_UNBIND");
                    EventBus.getDefault().post(event);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        } else
            if (topic.endsWith("/message/release")) {
            Type mapType = new TypeToken<MqttResponse<MessageRelease>>() {
            }.getType();
            MqttResponse<MessageRelease> response = mGson.fromJson(new String(payload), mapType);
            // Each part is checked for null before uid and timestamp are copied onto the message
            // and it is queued.
            if (response != null && response.getData() != null && response.getCommon() != null) {
                response.getData().setUid(response.getCommon().getUid());
                response.getData().setTimeStamp(response.getCommon().getTimestamp());
                addInfoPushQueue(response.getData());
            }
        } else
            if (topic.endsWith("/business/release")) {
            Type mapType = new TypeToken<MqttResponse<JsonObject>>() {
            }.getType();
            MqttResponse<JsonObject> response = mGson.fromJson(new String(payload), mapType);
            // Only the method "bind" is handled: the data object is parsed again as BusinessBind,
            // given the product id and queued; other methods are ignored.
            if (!TextUtils.isEmpty(response.getCommon().getMethod())) {
                if (response.getCommon().getMethod().equals("bind")) {
                    Type type = new TypeToken<BusinessBind>() {
                    }.getType();
                    BusinessBind bind = mGson.fromJson(response.getData().toString(), type);
                    bind.setProductId(response.getCommon().getProductId());
                    addInfoPushQueue(bind);
                }
            }
        } else
            if (topic.endsWith("/use/map/result")) {
            Type mapType = new TypeToken<MqttResponse<JsonObject>>() {
            }.getType();
            MqttResponse<JsonObject> response = mGson.fromJson(new String(payload), mapType);
            // The status is read as an int only when the data object has a "status" field.
            if (mUseMapResultCallback != null && response.getData().has("status")) {
                int status = response.getData().get("status").getAsInt();
                mUseMapResultCallback.onResult(status, response.getCommon().getProductId(),
                        response.getCommon().getUid());
            }
        } else if (pipeDataCallbacks != null) {
            // Listeners get the raw payload bytes, with no parsing.
            for (PipeDataCallback callback : pipeDataCallbacks) {
                callback.onPipeData(payload);
            }
        }
    }

    /**
     * Copies the envelope timestamp onto the share message before queuing it.
     */
    private void shareMessage(byte[] payload) {
        Type mapType = new TypeToken<MqttResponse<ShareMessage>>() {
        }.getType();
        MqttResponse<ShareMessage> response = mGson.fromJson(new String(payload), mapType);
        response.getData().setTimeStamp(response.getCommon().getTimestamp());
        addInfoPushQueue(response.getData());
    }

    /**
     * The device is found by device id, not uid; its online flag is updated before the listener is
     * told. Unknown devices are ignored.
     */
    private void onlineStatusChange(byte[] payload) {
        Type mapType = new TypeToken<MqttResponse<DeviceOnlineStatus>>() {
        }.getType();
        MqttResponse<DeviceOnlineStatus> response = mGson.fromJson(new String(payload), mapType);
        TBDevice device = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(
                response.getData().getDeviceId());
        if (device != null) {
            device.setOnline(response.getData().getOnline());
            if (mOnlineStatusCallback != null) {
                mOnlineStatusCallback.onlineStatusChange(device);
            }
        }
    }


    /**
     * Handles local TCP messages: command 52 carries base64 point data in the "data" field and
     * goes through the local device lookup, 81 goes to the network setup listener, and anything
     * else reaches the pipe listeners as the raw message.
     */
    @Override
    public void onServerReceiveData(ICommandReceive result) {
        switch (result.getCmd()) {
            case 52:

                updateDataPoint(result.getJsonObject().optString("data"), result.getUid(), false);
                break;
            case 81:
                if (steupNetCallback != null) {
                    steupNetCallback.onReceiveSteupNet(result);
                }
                break;
            default:
                for (PipeDataCallback callback : pipeDataCallbacks) {
                    if (callback != null) {
                        callback.onPipeData(result.getMessage());
                    }
                }
        }
    }

    @Override
    public void onTcpConnect(String ip, int port) {

    }

    @Override
    public void setServerConnectCallback(ServerConnectStatusCallback callback) {
        mServerConnectCallback = callback;
    }

    /**
     * The heartbeat is stopped first, then a login retry is scheduled, but only while
     * autoLocalLogin is true.
     */
    @Override
    public void onTcpDisConnect(String ip, int port) {
        MyLogger.commLog().i("onTcpDisConnect:" + ip);
        CommandFactory.getHeartbeatManager().stop();
        autoLocalConnect(ip, port);
    }

    @Override
    public void setAutoCloudLogin(boolean autoLogin) {
        autoCloudLogin = autoLogin;
    }

    @Override
    public void setAutoLocalLogin(boolean autoLogin) {
        autoLocalLogin = autoLogin;
    }

    /**
     * Checks the session with getUserInfo before reconnecting: on success a reconnect runs after 5
     * s; error codes 17 and 49 end the retry loop; any other failure retries after 10 s. Each
     * failed connect comes back through onConnectChange, which keeps the loop going.
     */
    private void autoConnectCloud() {
        if (autoCloudLogin) {
            TBSdkManager.getTBUserManager().getUserInfo(new HttpFormatCallback<TBUser>() {
                @Override
                public void onSuccess(IHttpBaseTask task, TBUser entity) {
                    mHandler.postDelayed(mReConnectRunnable, 5000);
                }

                @Override
                public void onFailure(IHttpBaseTask task, int errorCode, String msg) {
                    if (errorCode == 17
                            || errorCode == 49) {
                        return;
                    }
                    mHandler.postDelayed(mReConnectRunnable, 10000);
                }
            });
        }
    }

    /**
     * Packs ip and port into message 1, which the handler turns into localLogin after 10 s;
     * nothing is scheduled while autoLocalLogin is false.
     */
    private void autoLocalConnect(String ip, int port) {
        if (autoLocalLogin) {
            Message msg = mHandler.obtainMessage(1);
            msg.obj = ip;
            msg.arg1 = port;
            mHandler.sendMessageDelayed(msg, 10000);
        }
    }

    @Override
    public void addPipeDataCallback(PipeDataCallback callback) {
        pipeDataCallbacks.add(callback);
    }

    @Override
    public void removePipeDataCallback(PipeDataCallback callback) {
        pipeDataCallbacks.remove(callback);
    }

    @Override
    public void setAccountDelCallback(AccountDelCallback delCallback) {
        if (globalHttplCallback != null) {
            globalHttplCallback.setDelCallback(delCallback);
        }
    }

    /**
     * Posts the product id as a parameter with the auth header and returns the task, so the caller
     * can track the request.
     */
    @Override
    public HttpTask messageAlarmContent(String productKey, HttpFormatCallback<List<MessageAlarmContent>> callback) {
        Map<String, Object> parms = new HashMap<>(0);
        parms.put(HttpUrl.PARAM_PRODUCT_ID, productKey);
        return getHttpTaskWhitHead(callback, parms, HttpUrl.MESSAGE_ALARM_CONTENT);
    }

    private HttpTask getHttpTaskWhitHead(HttpCallback callback, Map<String, Object> parms, String url) {
        HttpJsonRequest request = new HttpJsonRequest(url);
        // The user's current token goes in the authorization header of every request built here.
        request.addHead(HttpUrl.PARAM_AUTHORIZATION, TBSdkManager.getTBUserManager().getToken());
        request.setParms(parms);
        request.setCallback(callback);
        return doJsonPost(request);
    }

    @Override
    public void setDeviceAttribueUpdateCallback(DeviceAttribueUpdateCallback callback) {
        mDeviceAttribueUpdateCallback = callback;
    }

    /**
     * Status 0 means connected: the pending reconnect is cancelled, the listener gets 0 and common
     * topics are subscribed; device topics need a separate subscribeDeviceTics. Any other status
     * starts a reconnect and reports 1, but only for a logged-in user; otherwise the listener is
     * not told.
     */
    @Override
    public void onConnectChange(int status, String msg) {
        cloudLogin = status == 0;
        if (status == 0) {
            mHandler.removeCallbacks(mReConnectRunnable);
            if (mServerConnectCallback != null) {
                mServerConnectCallback.onStatusChanged(0);
            }
            subscribeCommonTopics(new ArrayList<TBDevice>());
        } else {
            if (TBSdkManager.getTBUserManager().hasLogin()) {
                autoConnectCloud();
                if (mServerConnectCallback != null) {
                    mServerConnectCallback.onStatusChanged(1);
                }
            }
        }
    }
}
