/*
 * Connects one R60 robot's cloud link to its screens in three ways. Data point reports arrive
 * through update, and each one is posted to its own LiveData. Commands go out through send, which
 * refills the inherited mDataPoints list on every call. Map and path frames arrive through the
 * callback subscribed in initData: a map frame rewrites MapDataHolder's geometry and cached map
 * and restarts mPath, and later path frames splice new points into mPath from a given index. Each
 * change publishes a copy of mPath through getPath.
 */
package com.xg.roomba.device.viewModel.r60;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.briletor.android.livemulti.pgLibLiveMultiRender;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.velrivik.lib.mina.codec.impl.AESCFactory;
import com.xg.roomba.camera.utils.RenderHolder;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.MapChangeCallback;
import com.xg.roomba.cloud.api.UploadAreaCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.AreaDataBean;
import com.xg.roomba.cloud.entity.FirmwareUpdateData;
import com.xg.roomba.cloud.entity.FirmwareUpdateVersion;
import com.xg.roomba.cloud.entity.MoveResponseDataBean;
import com.xg.roomba.cloud.entity.PushSwitchEntity;
import com.xg.roomba.cloud.entity.TBAttributeRec;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.Base64Util;
import com.xg.roomba.cloud.utils.Lz4Util;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;
import com.xg.roomba.device.entity.R60MapData;
import com.xg.roomba.device.entity.R60MapDataBean;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.utils.Utils;
import com.xg.roomba.device.views.map.PathBean;

import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.json.JSONObject;

/**
 * View model of the R60 live map and remote control screens. It turns the robot's data points into
 * LiveData, sends the cleaning and control commands, and reads the robot's map frames (upload/map:
 * R60MapData JSON with an LZ4 grid) and path frames (server/increpath) into MapDataHolder's R60
 * cache, which the area screens read as well.
 */
public class DeviceR60DetailVM extends R60RegionViewModel {
    private static final String LIVE_SERVER = "p2p.vendor.example:7781";

    private MutableLiveData<Map<Integer, Object>> mapData = new MutableLiveData<>();
    private MutableLiveData<Integer> deviceStatus = new MutableLiveData<>();
    private MutableLiveData<Integer> cleanStatus = new MutableLiveData<>();
    private MutableLiveData<Integer> suctionMode = new MutableLiveData<>();
    private MutableLiveData<Integer> faultCode = new MutableLiveData<>();
    private MutableLiveData<Integer> batteryLeft = new MutableLiveData<>();
    private MutableLiveData<Long> cleanTime = new MutableLiveData<>();
    private MutableLiveData<Long> cleanAreas = new MutableLiveData<>();
    private MutableLiveData<Long> pointX = new MutableLiveData<>();
    private MutableLiveData<Boolean> pointCleanResult = new MutableLiveData<>();
    private MutableLiveData<Boolean> controlResult = new MutableLiveData<>();
    private MutableLiveData<String> mScreenshotValue = new MutableLiveData<>();
    private MutableLiveData<FirmwareUpdateData> checkFirmwareResult = new MutableLiveData<>();
    /**
     * 1 once a woken robot reports it is no longer asleep, 0 when the wake-up could not be sent.
     */
    public MutableLiveData<Integer> wakeUpStatus = new MutableLiveData<>();

    /**
     * The fault texts by fault code (data point 15); code 0 and unknown codes have none.
     */
    private static final int[] FAULT_TEXTS = {0,
            R.string.roomba_device_message_1, R.string.roomba_device_message_2, R.string.roomba_device_message_3,
            R.string.roomba_device_message_4, R.string.roomba_device_message_5, R.string.roomba_device_message_6,
            R.string.roomba_device_message_7, R.string.roomba_device_message_8, R.string.roomba_device_message_9,
            R.string.roomba_device_message_10, R.string.roomba_device_message_11, R.string.roomba_device_message_12,
            R.string.roomba_device_message_13, R.string.roomba_device_message_14, R.string.roomba_device_message_15,
            R.string.roomba_device_message_16, R.string.roomba_device_message_17, R.string.roomba_device_message_18,
            R.string.roomba_device_message_19, R.string.roomba_device_message_20, R.string.roomba_device_message_21,
            R.string.roomba_device_message_22};

    private final Gson mGson = new Gson();
    /**
     * The TypeToken keeps the generic argument, so Gson builds an AreaDataBean for data, which a
     * Class literal could not express.
     */
    private final Type areaType = new TypeToken<MoveResponseDataBean<AreaDataBean>>() {
    }.getType();
    /**
     * The path of the current clean in map coordinates: the map frame's path, then what the path
     * frames add.
     */
    private final List<PathBean> mPath = new ArrayList<>();
    /**
     * Set while a wake-up waits for a status report; cleared by the first status other than 3, or
     * by a failed send.
     */
    private boolean mWakingUp;

    public MutableLiveData<Map<Integer, Object>> getMapData() {
        return mapData;
    }

    public MutableLiveData<Integer> getDeviceStatus() {
        return deviceStatus;
    }

    public MutableLiveData<Integer> getCleanStatus() {
        return cleanStatus;
    }

    public MutableLiveData<Integer> getSuctionMode() {
        return suctionMode;
    }

    public MutableLiveData<Integer> getFaultCode() {
        return faultCode;
    }

    public MutableLiveData<Integer> getBatteryLeft() {
        return batteryLeft;
    }

    public MutableLiveData<Long> getCleanTime() {
        return cleanTime;
    }

    public MutableLiveData<Long> getCleanAreas() {
        return cleanAreas;
    }

    public MutableLiveData<Long> getPointX() {
        return pointX;
    }

    public MutableLiveData<Boolean> getPointCleanResult() {
        return pointCleanResult;
    }

    public MutableLiveData<Boolean> getControlResult() {
        return controlResult;
    }

    public MutableLiveData<String> getScreenshotValue() {
        return mScreenshotValue;
    }

    public MutableLiveData<FirmwareUpdateData> getCheckFirmwareResult() {
        return checkFirmwareResult;
    }

    /**
     * The map and path topics are subscribed here, before the screens ask the robot anything, so
     * the frames it answers with are not missed.
     */
    @Override
    public void initData(Context mContext, String deviceId) {
        super.initData(mContext, deviceId);
        setMapAndPathChangeListener(getTBDevice());
    }

    /**
     * Subscribes the robot's area topic with this view model's listener; area screens opened above
     * this one add theirs.
     */
    @Override
    public void setRegionUploadListener() {
        TBSdkManager.getTbCloudManager().uploadAreaListener(getTBDevice(), areaCallback);
    }

    /**
     * Registers a map-and-path callback for the given device; incoming frames are still checked
     * against mTBDevice.
     */
    public void setMapAndPathChangeListener(TBDevice device) {
        TBSdkManager.getTbCloudManager().changeMapAndPathListener(device, new MapChangeCallback() {
            @Override
            public void onMapChange(int type, String data, String sn) {
                // Frames from other robots are dropped by comparing the sender's serial with this
                // device's uid; without a device, every frame is dropped.
                if (getTBDevice() == null || !mTBDevice.getDeviceUid().equals(sn)) return;
                // Type 1 carries a whole map and type 4 a path increment; other types are ignored.
                if (type == 1) {
                    onMap(mGson.fromJson(data, R60MapData.class).getData());
                } else if (type == 4) {
                    // Only the message's data object is passed on; it holds start and path.
                    onPath(JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("data"));
                }
            }
        });
    }

    /**
     * Fills the device's R60 cache (0 charger position, 1 bitmap, 2 whether there is a charger) and
     * starts the path over from the map's path.
     */
    private void onMap(R60MapDataBean data) {
        String deviceId = mTBDevice.getDeviceId();
        MapDataHolder holder = MapDataHolder.getInstance();
        // The geometry goes into the holder before any worldToMapPoint call below, which is given
        // only the device id, so the charger and path points are converted with this frame's
        // values.
        holder.setR60MapId(deviceId, data.getMapId());
        holder.setR60MapWidth(deviceId, data.getWidth());
        holder.setR60MapHeight(deviceId, data.getHeight());
        holder.setResolution(deviceId, data.getResolution());
        holder.setX_min(deviceId, data.getX_min());
        holder.setY_min(deviceId, data.getY_min());
        // The LZ4 block is expanded to exactly width*height bytes, one per cell; for example, a
        // 400 by 300 map gives 120000 bytes.
        byte[] grid = Lz4Util.decompressorByte(Base64Util.decode(data.getMap()), data.getWidth() * data.getHeight());
        Bitmap bitmap = Utils.createR60Bitmap(grid, data.getWidth(), data.getHeight());
        Map<Integer, Object> map = holder.getR60MapData(deviceId);
        int[] charge = data.getChargeHandlePos();
        // Key 2 is written on every frame, but key 0 only when the position has exactly two
        // values.
        map.put(2, charge != null && charge.length == 2);
        if (charge != null && charge.length == 2) {
            map.put(0, new float[]{holder.worldToMapPointX(deviceId, charge[0]), holder.worldToMapPointY(deviceId, charge[1])});
        }
        map.put(1, bitmap);
        // A map frame restarts the path: the points it carries replace whatever the path frames
        // had added.
        mPath.clear();
        if (data.getPosArray() != null) {
            for (List<Integer> pos : data.getPosArray()) {
                PathBean pathBean = new PathBean();
                pathBean.setX(holder.worldToMapPointX(deviceId, pos.get(0)));
                pathBean.setY(holder.worldToMapPointY(deviceId, pos.get(1)));
                mPath.add(pathBean);
            }
        }
        // setValue is LiveData's main-thread setter, unlike the postValue calls in update.
        mapData.setValue(map);
        // Observers get a copy, so later clearing and splicing of mPath do not change a list they
        // already hold.
        getPath().setValue(new ArrayList<>(mPath));
    }

    /**
     * A path frame: "path" holds the new points (Base64 of little-endian int pairs, x and y in
     * millimetres), "start" their position in the clean's path; 0 starts a new path.
     */
    private void onPath(JsonObject frame) {
        String deviceId = mTBDevice.getDeviceId();
        MapDataHolder holder = MapDataHolder.getInstance();
        // Truncating at start drops the points the robot is sending again. Example: with 120
        // points and start 100, points 100 to 119 are removed and the new ones follow from index
        // 100. Start 0 empties the path, and a start past the end removes nothing and appends at
        // the end.
        int start = frame.get("start").getAsInt();
        if (start < mPath.size()) {
            mPath.subList(start, mPath.size()).clear();
        }
        // Points are converted with the geometry of the last map frame stored in the holder.
        mPath.addAll(Utils.getPathByteR60(Base64Util.decode(frame.get("path").getAsString()),
                holder.getX_min(deviceId), holder.getY_min(deviceId), holder.getResolution(deviceId), holder.getR60MapHeight(deviceId)));
        getPath().setValue(new ArrayList<>(mPath));
    }

    /**
     * Kept in a field so that release can remove the same instance.
     */
    private UploadAreaCallback areaCallback = new UploadAreaCallback() {
        @Override
        public void onUploadArea(String data, String uid) {
            if (getTBDevice() == null || !mTBDevice.getDeviceUid().equals(uid)) return;
            MoveResponseDataBean<AreaDataBean> areaData = mGson.fromJson(data, areaType);
            AreaDataBean area = areaData.getData();
            // A null data or value leaves both the stored areas and the drawn rectangles as they
            // were.
            if (area != null && area.getValue() != null) {
                // The holder keeps the raw list for the area screens; the rectangles are converted
                // for this device's map.
                MapDataHolder.getInstance().setAreaValueBeanList(area.getValue());
                getRectPathList().setValue(Utils.areaValueToRectPathList(mTBDevice.getDeviceId(), area.getValue()));
            }
        }
    };

    @Override
    public void update(Observable o, Object arg) {
        // arg holds the ids just reported; the values themselves are read back from the device,
        // not from arg.
        Map<Integer, TBAttributeRec> map = (Map<Integer, TBAttributeRec>) arg;
        if (getTBDevice() == null) return;
        if (map.containsKey(1)) {
            int status = mTBDevice.getDataPoint(1).getAsSignedInt();
            deviceStatus.postValue(status);
            // During a wake-up, the first status report other than 3 ends the wait; a report of 3
            // keeps it pending.
            if (mWakingUp && status != 3) {
                mWakingUp = false;
                wakeUpStatus.postValue(1);
            }
        }
        if (map.containsKey(3)) {
            cleanStatus.postValue(mTBDevice.getDataPoint(3).getAsSignedInt());
        }
        if (map.containsKey(4)) {
            suctionMode.postValue(mTBDevice.getDataPoint(4).getAsSignedInt());
        }
        if (map.containsKey(6)) {
            cleanAreas.postValue(mTBDevice.getDataPoint(6).getAsUnsignedInt());
        }
        if (map.containsKey(7)) {
            cleanTime.postValue(mTBDevice.getDataPoint(7).getAsUnsignedInt());
        }
        if (map.containsKey(9)) {
            // The battery level is read as a signed byte and widened to int.
            batteryLeft.postValue((int) mTBDevice.getDataPoint(9).getAsSignedByte());
        }
        if (map.containsKey(15)) {
            faultCode.postValue(mTBDevice.getDataPoint(15).getAsSignedInt());
        }
        if (map.containsKey(16) || map.containsKey(17)) {
            // A report of 16 or of 17 republishes data point 16's value.
            pointX.postValue(mTBDevice.getDataPoint(16).getAsUnsignedInt());
        }
    }

    public String parseFaultCode(Context context, int code) {
        // Valid codes run from 1 to 22, the array's length minus one. Example: code 5 gives
        // roomba_device_message_5, while 0, negatives and 23 or above give an empty string.
        return code > 0 && code < FAULT_TEXTS.length ? context.getString(FAULT_TEXTS[code]) : "";
    }

    /**
     * Cleaning commands on data point 3: 0 stop, 1 global, 3 partial, 5 back to charge, 6 pause,
     * 7 continue, 8 pause charging, 9 continue charging.
     */
    public void setCleanStatus(int status) {
        // The outcome is only logged; the new state reaches the screens through data point 3's
        // report in update.
        send(logFailure, TBAttribute.newTBAttribute(3, DataTypeEnum.BYTE, status));
    }

    public void setSuctionMode(int mode) {
        // The new mode reaches suctionMode only when the robot reports data point 4.
        send(logFailure, TBAttribute.newTBAttribute(4, DataTypeEnum.BYTE, mode));
    }

    /**
     * For the commands whose outcome the screens learn from the robot's report.
     */
    private final CmdSimpleCallback logFailure = new CmdSimpleCallback() {
        @Override
        public void onResult(int errorCode, JSONObject data) {
            if (errorCode != 0) {
                MyLogger.debugLog().d(errorCode);
            }
        }
    };

    /**
     * Cleans around a point of the map: the point in world millimetres on 18 and 19, then 3 = 4.
     */
    public void pointClean(float x, float y) {
        String deviceId = mTBDevice.getDeviceId();
        // All three points go out in one send, with the coordinates before the command. Only
        // success posts true; a failure posts nothing.
        send(new CmdSimpleCallback() {
                    @Override
                    public void onResult(int errorCode, JSONObject data) {
                        if (errorCode == 0) {
                            pointCleanResult.postValue(true);
                        }
                    }
                }, TBAttribute.newTBAttribute(18, DataTypeEnum.INT, MapDataHolder.getInstance().mapToWorldPonitX(deviceId, x)),
                TBAttribute.newTBAttribute(19, DataTypeEnum.INT, MapDataHolder.getInstance().mapToWorldPonitY(deviceId, y)),
                TBAttribute.newTBAttribute(3, DataTypeEnum.BYTE, 4));
    }

    /**
     * Drives the robot on data point 24: 1 forward, 2 back, 3 left, 4 right, 0 stop.
     */
    public void controlDevice(int code) {
        send(new CmdSimpleCallback() {
            @Override
            public void onResult(int errorCode, JSONObject data) {
                // Posts false for any non-zero error code, so a screen hears about every attempt.
                controlResult.postValue(errorCode == 0);
            }
        }, TBAttribute.newTBAttribute(24, DataTypeEnum.BYTE, code));
    }

    /**
     * Wakes a sleeping robot (data point 26); wakeUpStatus follows.
     */
    public void wakeUpDevice() {
        // Set before sending, so a status report that arrives before the send result still ends
        // the wait.
        mWakingUp = true;
        send(new CmdSimpleCallback() {
            @Override
            public void onResult(int errorCode, JSONObject data) {
                // Only a failed send answers at once; a successful one waits for a status report
                // in update.
                if (errorCode != 0) {
                    mWakingUp = false;
                    wakeUpStatus.postValue(0);
                }
            }
        }, TBAttribute.newTBAttribute(26, DataTypeEnum.BYTE, 1));
    }

    private void send(CmdSimpleCallback callback, TBAttribute... points) {
        // Without a device nothing is sent and the callback is never called, so the result
        // LiveData stay unchanged.
        if (getTBDevice() == null) return;
        // The inherited list is reused, so it is emptied first and only this call's points go out.
        mDataPoints.clear();
        for (TBAttribute point : points) {
            mDataPoints.add(point);
        }
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, mDataPoints, callback);
    }

    public boolean isManager() {
        // User type 0 is the only one treated as manager; with no device the answer is false.
        return getTBDevice() != null && mTBDevice.getUserType() == 0;
    }

    /**
     * Remote video permission (push switch type 2): 0 allows it, 1 forbids it.
     */
    public void observePush(int pushSwitch) {
        TBSdkManager.getTBDeviceManager().pushSwitch(mTBDevice.getDeviceId(), mTBDevice.getDeviceUid(), pushSwitch, 2, new HttpFormatCallback<PushSwitchEntity>() {
            @Override
            public void onSuccess(IHttpBaseTask task, PushSwitchEntity result) {
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String message) {
                // Success changes nothing locally; a failure shows the cloud's error code and
                // message.
                showCloudError(code, message);
            }
        });
    }

    public void checkFirmwareVersion(String deviceId) {
        TBSdkManager.getTBDeviceManager().queryFirmwareVersion(deviceId, new HttpFormatCallback<FirmwareUpdateVersion>() {
            @Override
            public void onSuccess(IHttpBaseTask task, FirmwareUpdateVersion version) {
                // Publishes the update data from the reply, which isNewVersion compares with the
                // robot's version.
                checkFirmwareResult.setValue(version.getFirmwareUpdateData());
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String message) {
                showCloudError(code, message);
            }
        });
    }

    /**
     * Any firmware name other than the robot's version counts as newer.
     */
    public boolean isNewVersion(FirmwareUpdateData data, TBDevice device) {
        // Example: the name 1.0.2 against a device version of 1.0.3 still counts as new, and a
        // null or empty name never does.
        return data != null && data.getName() != null && !data.getName().isEmpty() && !data.getName().equals(device.getVersion());
    }

    public void screenshot(LinearLayout layout, String filePath) {
        layout.destroyDrawingCache();
        // The cache is rebuilt so the bitmap shows the layout as it is now, not an earlier
        // capture.
        layout.buildDrawingCache();
        Bitmap bitmap = layout.getDrawingCache();
        showLoading(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Compression and writing run on a new thread; PNG is lossless, so the quality
                // value of 90 has no effect.
                try (FileOutputStream out = new FileOutputStream(filePath)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.flush();
                    out.close();
                    mScreenshotValue.postValue(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    mScreenshotValue.postValue(null);
                }
                // Loading is hidden on both outcomes, from the worker thread.
                showLoadingWorkThread(false);
            }
        }).start();
    }

    /**
     * Signs in to the robot's live video service, so that the remote video screen finds a session.
     */
    public boolean initLive(Context context, String sLiveID, pgLibLiveMultiRender mLive) {
        // Earlier session state is cleared before signing in, so a failed attempt leaves
        // RenderHolder without a live object.
        RenderHolder.resetState();
        // The password is the MD5 of the live id; any non-zero result counts as a failure.
        int err = mLive.Initialize(sLiveID, AESCFactory.getMd5().encryptMD5(sLiveID), LIVE_SERVER, "", 1,
                "(Debug){1}(VideoOutExternal){1}", context);
        if (err != 0) {
            MyLogger.commLog().i("Live.Initialize failed: " + err);
            return false;
        }
        RenderHolder.setLive(mLive);
        return true;
    }

    public void setRenderEventListener(pgLibLiveMultiRender mLive) {
        mLive.SetEventListener(new pgLibLiveMultiRender.OnEventListener() {
            @Override
            public void event(String sAct, String sData, String sCapID) {
                // A Login event counts as success only when its data is 0; Logout, Offline and
                // KickOut clear the state, and other events are ignored.
                if (sAct.equals("Login")) {
                    RenderHolder.setLoginState(sData.equals("0"));
                } else if (sAct.equals("Logout") || sAct.equals("Offline") || sAct.equals("KickOut")) {
                    RenderHolder.setLoginState(false);
                }
            }
        });
    }

    /**
     * Leaving the live map ends the live video session of the R60 (the only product with one).
     */
    public void liveLogout(String productId, String uid, pgLibLiveMultiRender live) {
        // Any other product, or a null live object, leaves the session state alone; the live
        // object itself is not called here.
        if ("1fde6b8208be428caea3c42124f6ff65".equals(productId) && live != null) {
            RenderHolder.setLoginState(false);
            RenderHolder.resetState();
        }
    }

    @Override
    public void release() {
        // Removes this view model's area callback before the parent's release runs.
        TBSdkManager.getTbCloudManager().reMoveUploadAreaListener(areaCallback);
        super.release();
    }
}
