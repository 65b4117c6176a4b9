/*
 * Backs a device "more settings" screen for one device: it shows the push switch, the
 * message-reminder switch, firmware version and update status, and unbinding or deleting a shared
 * device. Call init first, since it loads the device from the SDK, subscribes to its attribute
 * changes and seeds the message flag. Each action calls the SDK asynchronously and reports back
 * through its own LiveData, so the UI observes those fields rather than return values. Firmware
 * listeners are set and removed explicitly in pairs, and release detaches the device observer and
 * drops the device reference when the screen is done.
 */
package com.xg.roomba.device.viewModel.f10;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.FirmwareUpdateCallback;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.FirmwareUpdateData;
import com.xg.roomba.cloud.entity.FirmwareUpdateStatus;
import com.xg.roomba.cloud.entity.FirmwareUpdateVersion;
import com.xg.roomba.cloud.entity.PushSwitchEntity;
import com.xg.roomba.cloud.entity.TBAttributeRec;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class F10DeviceMoreViewModel extends BaseViewModel implements Observer {
    private String mDeviceId;
    private TBDevice mTBDevice;
    /**
     * Receives the outcome of every push switch request, with a substitute entity when the request
     * fails.
     */
    private MutableLiveData<PushSwitchEntity> pushSwitchValue = new MutableLiveData<>();
    /**
     * Set only by update from device attributes, not by message(), so the switch reflects what the
     * device reports.
     */
    private MutableLiveData<Boolean> isMessage = new MutableLiveData<>();
    private MutableLiveData<Boolean> isObservePush = new MutableLiveData<>();
    private MutableLiveData<FirmwareUpdateStatus> updateStatus = new MutableLiveData<>();

    private MutableLiveData<FirmwareUpdateData> checkFirmwareVersionResult = new MutableLiveData<>();

    private MutableLiveData<Boolean> deleteDeviceResult = new MutableLiveData<>();

    public MutableLiveData<FirmwareUpdateStatus> getUpdateStatus() {
        return updateStatus;
    }

    public MutableLiveData<PushSwitchEntity> getPushSwitchValue() {
        return pushSwitchValue;
    }

    public MutableLiveData<Boolean> isMessage() {
        return isMessage;
    }

    public MutableLiveData<Boolean> isObservePush() {
        return isObservePush;
    }

    public MutableLiveData<Boolean> getDeleteDeviceResult() {
        return deleteDeviceResult;
    }

    public MutableLiveData<FirmwareUpdateData> getCheckFirmwareResult() {
        return checkFirmwareVersionResult;
    }

    /**
     * Reused buffer for outgoing data points, cleared before each send; created in init and nulled
     * in release.
     */
    private List<TBAttribute> dataPoint;

    /**
     * Must run before any other call, because most methods read mTBDevice without a null check.
     * The direct update call seeds isMessage from the current attribute map instead of waiting for
     * the first change notification.
     */
    public void init(String deviceId) {
        this.mDeviceId = deviceId;
        mTBDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
        mTBDevice.addObserver(this);
        dataPoint = new ArrayList<>();
        update(mTBDevice, mTBDevice.getAttributeMap());
    }

    /**
     * search true maps to status 0 and false maps to status 1, matching the codes documented on
     * the private overload.
     */
    public void observePush(boolean search) {
        int status = 0;
        if (!search) {
            status = 1;
        }
        observePush(status);
    }

    /**
     * 注册或者取消注册push
     * 0：注册 1：取消注册
     */
    private void observePush(int status) {
        showLoading(true);
        TBSdkManager.getTBDeviceManager().pushSwitch(mTBDevice.getDeviceId(),
                mTBDevice.getDeviceUid(), status,
                new CommonFormatCallBack<PushSwitchEntity>(this) {
                    @Override
                    public void onSuccess(IHttpBaseTask baseTask, PushSwitchEntity data) {
                        super.onSuccess(baseTask, data);
                        pushSwitchValue.postValue(data);
                    }

                    @Override
                    public void onFailure(IHttpBaseTask baseTask, int errorCode, String errorMessage) {
                        super.onFailure(baseTask, errorCode, errorMessage);
                        PushSwitchEntity entity = new PushSwitchEntity();
                        entity.setDeviceId(mTBDevice.getDeviceId());
                        entity.setSwitchSetting(1);
                        pushSwitchValue.postValue(entity);
                    }
                });
    }


    /**
     * Writes attribute 0x05 as a single byte: true sends 1 and false sends 0. Failure is only
     * logged, and isMessage changes only when the device later reports the attribute back through
     * update.
     */
    public void message(boolean isMsg) {
        dataPoint.clear();
        dataPoint.add(TBAttribute.newTBAttribute((byte) 0x05, DataTypeEnum.BYTE, isMsg ? 1 : 0));
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, dataPoint, new CmdSimpleCallback() {
            @Override
            public void onResult(int resultCode, JSONObject respInfo) {
                if (resultCode != 0) {
                    MyLogger.commLog().i("消息提醒开关控制失败");
                }
            }
        });
    }

    /**
     * 查询固件版本状态
     *
     * @param masterDeviceUid
     */
    public void checkFirmwareVersion(String masterDeviceUid) {
        showLoading(true);
        TBSdkManager.getTBDeviceManager().queryFirmwareVersion(masterDeviceUid, new HttpFormatCallback<FirmwareUpdateVersion>() {
            @Override
            public void onSuccess(IHttpBaseTask baseTask, FirmwareUpdateVersion firmwareUpdateVersion) {
                showLoading(false);
                // Uses setValue, unlike the postValue calls elsewhere, so delivery is synchronous;
                // LiveData requires setValue to be called on the main thread.
                getCheckFirmwareResult().setValue(firmwareUpdateVersion.getFirmwareUpdateData());
            }

            @Override
            public void onFailure(IHttpBaseTask baseTask, int errorCode, String errorMessage) {
                showLoading(false);
                // The error is shown to the user and no value is posted, so observers of the check
                // result see nothing on failure.
                showCloudError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 解绑设备
     *
     * @param masterDeviceId
     */
    public void unbindDevice(String masterDeviceId) {
        // Shares deleteDeviceResult with deleteShare, so one observer handles both removal paths.
        // On failure it posts false without showing the cloud error.
        showLoading(true);
        TBSdkManager.getTBDeviceManager().unbindDevice(masterDeviceId, new HttpFormatCallback<JsonObject>() {
            @Override
            public void onSuccess(IHttpBaseTask baseTask, JsonObject data) {
                showLoading(false);
                getDeleteDeviceResult().postValue(true);
            }

            @Override
            public void onFailure(IHttpBaseTask baseTask, int errorCode, String errorMessage) {
                showLoading(false);
                getDeleteDeviceResult().postValue(false);
            }
        });
    }

    /**
     * 删除共享设备
     *
     * @param masterDeviceId
     */
    public void deleteShare(String masterDeviceId) {
        showLoading(true);
        TBSdkManager.getTBDeviceManager().deleteShareDevice(masterDeviceId, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask baseTask, JsonObject data) {
                super.onSuccess(baseTask, data);
                getDeleteDeviceResult().postValue(true);
            }

            @Override
            public void onFailure(IHttpBaseTask baseTask, int errorCode, String errorMessage) {
                super.onFailure(baseTask, errorCode, errorMessage);
                getDeleteDeviceResult().postValue(false);
            }
        });
    }


    /**
     * 判断版本是否更新
     *
     * @param firmwareUpdateData
     */
    public boolean isNewVersion(FirmwareUpdateData firmwareUpdateData) {
        // This is an equality test, not an ordered comparison: name "1.2.0" against version
        // "1.1.9" returns true, and any difference counts. A null argument, a null device or a
        // null name returns false, while a non-null name with a null device version returns true.
        if (firmwareUpdateData != null && mTBDevice != null) {
            String name = firmwareUpdateData.getName();
            String ver = mTBDevice.getVersion();
            if (name != null) {
                return !name.equals(ver);
            }
        }
        return false;
    }

    /**
     * Maps firmware update codes -1 through -9 to localized strings. Every other code, including 0
     * and positive values, yields an empty string.
     */
    public String parseErrorCode(Context context, int errorCode) {
        String msg = "";
        switch (errorCode) {
            case -9:
                msg = context.getString(R.string.roomba_firmware_update_error9);
                break;
            case -8:
                msg = context.getString(R.string.roomba_firmware_update_error8);
                break;
            case -7:
                msg = context.getString(R.string.roomba_firmware_update_error7);
                break;
            case -6:
                msg = context.getString(R.string.roomba_firmware_update_error6);
                break;
            case -5:
                msg = context.getString(R.string.roomba_firmware_update_error5);
                break;
            case -4:
                msg = context.getString(R.string.roomba_firmware_update_error4);
                break;
            case -3:
                msg = context.getString(R.string.roomba_firmware_update_error3);
                break;
            case -2:
                msg = context.getString(R.string.roomba_firmware_update_error2);
                break;
            case -1:
                msg = context.getString(R.string.roomba_firmware_update_error1);
                break;
            default:
                msg = "";
                break;
        }
        return msg;
    }


    public void setFirmwareUpdateListener() {
        if (mTBDevice != null) {
            TBSdkManager.getTbCloudManager().setFirmwareUpdateListener(mTBDevice, new FirmwareUpdateCallback() {
                @Override
                public void onFirmwareUpdate(String productId, String masterDeviceUid, FirmwareUpdateStatus status) {
                    // Statuses are filtered by product id, not by device uid, so any update
                    // carrying this device's product id is forwarded.
                    if (mTBDevice.getProductId().equals(productId)) {
                        updateStatus.postValue(status);
                    }
                }
            });
        }
    }

    /**
     * Pairs with setFirmwareUpdateListener; both do nothing once release has cleared the device.
     */
    public void removeFirmwareUpdateListener() {
        if (mTBDevice != null) {
            TBSdkManager.getTbCloudManager().removeFirmwareUpdateListener(mTBDevice);
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        Map attributeMap = (Map) o;
        if (mTBDevice.getProductId().equals("d9d7e2a254d74c3c822bfd69a4fd08bd")) {
            if (attributeMap.containsKey(5)) {
                int attribute05 = ((TBAttributeRec) attributeMap.get(5)).getAsUnsignedByte();
                isMessage.postValue(attribute05 == 1);
            }
        } else {
            if (attributeMap.containsKey(16)) {
                int attribute10 = ((TBAttributeRec) attributeMap.get(16)).getAsUnsignedByte();
                isMessage.postValue(attribute10 == 1);
            }
        }
    }

    /**
     * Removes this observer before dropping the reference, so the device no longer holds this view
     * model.
     */
    public void release() {
        if (mTBDevice != null) {
            mTBDevice.deleteObserver(this);
        }
        mTBDevice = null;
        if (dataPoint != null) {
            dataPoint.clear();
            dataPoint = null;
        }
    }
}
