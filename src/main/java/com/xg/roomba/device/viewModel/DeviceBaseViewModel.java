/*
 * Base for device screens: it caches the current TBDevice, looks it up by id when needed, and
 * wraps the cloud SDK calls for device info, commands, map and path updates, and online status.
 * Results reach the UI only through MutableLiveData values posted from callbacks. initData must
 * run first, because it stores the context and id and creates the mDataPoints list that command
 * methods clear and refill. release reverses this by detaching the observer and dropping the
 * device and the list. Map and online callbacks compare against mTBDevice's uid, so events for
 * other devices are ignored.
 */
package com.xg.roomba.device.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.DeviceOnlineStatusCallback;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.MapChangeCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.LastMapData;
import com.xg.roomba.cloud.entity.MessageAlarmContent;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.Base64Util;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.utils.Utils;
import com.xg.roomba.device.views.map.PathBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class DeviceBaseViewModel extends BaseViewModel implements Observer {
    protected TBDevice mTBDevice;
    protected Context mContext;
    private MutableLiveData<TBDevice> tbDeviceInfo = new MutableLiveData<>();
    protected String mDeviceId;
    private MutableLiveData<LastMapData> mLastMapData = new MutableLiveData<>();
    private MutableLiveData<byte[]> map = new MutableLiveData<>();
    private MutableLiveData<byte[]> f10Map = new MutableLiveData<>();
    private MutableLiveData<List<PathBean>> path = new MutableLiveData<>();
    private MutableLiveData<Boolean> deviceOnlineStatus = new MutableLiveData<>();
    /**
     * Reusable attribute list for outgoing commands: created in initData, cleared before each send
     * and set to null by release.
     */
    protected List<TBAttribute> mDataPoints;

    public MutableLiveData<List<PathBean>> getPath() {
        return path;
    }

    public MutableLiveData<byte[]> getMap() {
        return map;
    }

    public MutableLiveData<byte[]> getF10Map() {
        return f10Map;
    }

    public MutableLiveData<Boolean> getDeviceOnlineStatus() {
        return deviceOnlineStatus;
    }

    public TBDevice getTBDevice() {
        // The lookup runs only while no device is cached and an id is known. If the id is not
        // found, the SDK's virtual device is used instead, so a non-null result may not match
        // mDeviceId.
        if (mTBDevice == null && !TextUtils.isEmpty(mDeviceId)) {
            mTBDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(mDeviceId);
            if (mTBDevice == null) {
                mTBDevice = TBSdkManager.getTBDeviceManager().getVirtualDevices();
            }
        }
        return mTBDevice;
    }

    public MutableLiveData<LastMapData> getLastMapData() {
        return mLastMapData;
    }

    public MutableLiveData<TBDevice> getTbDeviceInfo() {
        return tbDeviceInfo;
    }

    public void initData(Context mContext, String deviceId) {
        this.mContext = mContext;
        this.mDeviceId = deviceId;
        mDataPoints = new ArrayList<>();
        // Fills the cache from the local SDK first, then requests fresh info from the cloud with
        // the loading indicator shown.
        getTBDevice();
        getDeviceInfoByDeviceId(mDeviceId, true);
    }

    public void updateTbDevices(TBDevice tbDevice) {
        if (tbDevice != null) {
            this.mTBDevice = tbDevice;
            // Registers this view model as an observer of the device so that update() receives
            // attribute changes; release removes it.
            tbDevice.addObserver(this);
            mTBDevice.setDataPoints(mTBDevice.getPointList());
            // For one product id, attribute 98 is removed from the attribute map before the first
            // update call.
            if (mTBDevice.getProductId().equals("ede602a94e4e4e8a9636951e5de32078")) {
                tbDevice.getAttributeMap().remove(Integer.valueOf(98));
            }
            // Calls update once directly with the full attribute map, so subclasses process the
            // current state without waiting for a change.
            update(mTBDevice, mTBDevice.getAttributeMap());
        }
    }

    //寻机语音
    public void locationVoice() {
        mDataPoints.clear();
        // Two product ids take the locate command on data point 10 and all others use data point
        // 8; the value is 2 in both cases and failures are only logged. mDataPoints and mTBDevice
        // are used without checks here, so initData and a loaded device are required.
        if (mTBDevice.getProductId().equals("1fde6b8208be428caea3c42124f6ff65") ||
                mTBDevice.getProductId().equals("0c582d7fe00b4a7ea71ab93096bb6be7")) {
            mDataPoints.add(TBAttribute.newTBAttribute(10, DataTypeEnum.BYTE, 2));
        } else {
            mDataPoints.add(TBAttribute.newTBAttribute(8, DataTypeEnum.BYTE, 2));
        }
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, mDataPoints, new CmdSimpleCallback() {
            @Override
            public void onResult(int errorCode, JSONObject data) {
                if (errorCode != 0) {
                    MyLogger.commLog().i("寻机语音播放失败:" + errorCode);
                }
            }
        });

    }

    /**
     * 上报最新的地图和路径数据
     */
    public void setMapAndPathChangeListener() {
        TBDevice tbDevice = getTBDevice();
        if (tbDevice == null) return;
        TBSdkManager.getTbCloudManager().changeMapAndPathListener(mTBDevice, new MapChangeCallback() {
            @Override
            public void onMapChange(int type, String base64Data, String sn) {
                // Events whose sn differs from the current device's uid are dropped, as are all
                // events while no device is available.
                if (getTBDevice() == null || !mTBDevice.getDeviceUid().equals(sn)) return;
                // Type 1 is a map converted by Utils.mapConvert, type 2 a path list, and type 3
                // raw bytes posted unchanged; other types are decoded but discarded.
                byte[] mapByteArray = Base64Util.decode(base64Data);
                if (type == 1) {
                    map.postValue(Utils.mapConvert(mapByteArray));
                } else if (type == 2) {
                    List<PathBean> pathBeans = Utils.getPathByteArray(mapByteArray);
                    path.postValue(pathBeans);
                } else if (type == 3) {
                    f10Map.postValue(mapByteArray);
                }

            }
        });
    }

    //在线状态
    public void setOnlineStatusCallback() {
        TBSdkManager.getTbCloudManager().setOnlineStatusCallback(new DeviceOnlineStatusCallback() {
            @Override
            public void onlineStatusChange(TBDevice tbDevice) {
                // Uses the same uid filter as the map listener; the posted value is the incoming
                // device's online flag.
                if (getTBDevice() == null || !mTBDevice.getDeviceUid().equals(tbDevice.getDeviceUid())) return;
                deviceOnlineStatus.postValue(tbDevice.isOnline());
            }
        });
    }


    public void getDeviceInfoByDeviceId(String deviceId, boolean isShowLoading) {
        showLoading(isShowLoading);
        TBSdkManager.getTBDeviceManager().getDeviceInfoByDeviceId(deviceId, new HttpFormatCallback<TBDevice>() {
            @Override
            public void onSuccess(IHttpBaseTask downloadTask, TBDevice result) {
                // Loading is hidden on both success and failure. On success the device is
                // installed before it is posted, so observers of tbDeviceInfo receive a device
                // that is already being observed.
                showLoading(false);
                updateTbDevices(result);
                getTbDeviceInfo().postValue(result);
            }

            @Override
            public void onFailure(IHttpBaseTask downloadTask, int errorCode, String errorMsg) {
                showLoading(false);
                showCloudError(errorCode, errorMsg);
            }
        });
    }


    public void getMessageAlarmContent(String imei) {
        TBSdkManager.getTbCloudManager().messageAlarmContent(imei, new HttpFormatCallback<List<MessageAlarmContent>>() {
            @Override
            public void onSuccess(IHttpBaseTask downloadTask, List<MessageAlarmContent> result) {
                // Only shows the result's string form in a toast; nothing is stored.
                showToast(result.toString());
            }

            @Override
            public void onFailure(IHttpBaseTask downloadTask, int errorCode, String errorMsg) {
                showCloudError(errorCode, errorMsg);
            }
        });
    }

    public void release() {
        // If no device is cached, getTBDevice may fetch one by id here; the observer is removed
        // from whichever device it returns before the cache is cleared.
        if (getTBDevice() != null) {
            mTBDevice.deleteObserver(this);
        }
        mTBDevice = null;
        if (mDataPoints != null) {
            mDataPoints.clear();
            mDataPoints = null;
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
