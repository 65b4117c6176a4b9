/*
 * Backs the device settings screen: firmware upgrade commands, firmware status and version
 * queries, hardware version lookup, and removal of an owned or shared device. Each operation
 * starts an asynchronous SDK call and reports through its own LiveData, with deleteDeviceResult
 * shared by unbind and share deletion. Firmware status listening is set per device, so
 * setFirmwareUpdateListener should be paired with removeFirmwareUpdateListener for the same
 * device.
 */
package com.xg.roomba.device.viewModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.velrivik.lib.mqtt.MqttCommand;
import com.velrivik.lib.mqtt.MqttSendCallback;
import com.xg.roomba.cloud.api.FirmwareUpdateCallback;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.FirmwareUpdate;
import com.xg.roomba.cloud.entity.FirmwareUpdateData;
import com.xg.roomba.cloud.entity.FirmwareUpdateStatus;
import com.xg.roomba.cloud.entity.FirmwareUpdateVersion;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.device.R;

public class DeviceMoreViewModel extends BaseViewModel {
    private MutableLiveData<FirmwareUpdateStatus> firmwareUpdateStatusMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> hardVersionData = new MutableLiveData<>();
    private MutableLiveData<Boolean> deleteDeviceResult = new MutableLiveData<>();
    private MutableLiveData<Boolean> upgradeResult = new MutableLiveData<>();
    private MutableLiveData<FirmwareUpdateVersion> checkFirmwareVersionResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getDeleteDeviceResult() {
        return deleteDeviceResult;
    }

    public MutableLiveData<FirmwareUpdateVersion> getCheckFirmwareResult() {
        return checkFirmwareVersionResult;
    }

    public MutableLiveData<Boolean> getUpgradeResult() {
        return upgradeResult;
    }


    public MutableLiveData<String> getHardVersionData() {
        return hardVersionData;
    }

    /**
     * Replaces the LiveData object itself; observers attached to the previous object stop
     * receiving hardware versions, so this must happen before observing.
     */
    public void setHardVersionData(MutableLiveData<String> hardVersionData) {
        this.hardVersionData = hardVersionData;
    }

    public MutableLiveData<FirmwareUpdateStatus> getFirmwareUpdateStatusMutableLiveData() {
        return firmwareUpdateStatusMutableLiveData;
    }

    /**
     * 发送固件升级指令
     */
    public void startFirmwareUpgrade(TBDevice tbDevice, FirmwareUpdate firmwareUpdate) {
        // Only a result of 0 posts to upgradeResult, and it posts true; a nonzero result posts
        // nothing, so observers cannot tell a failure from no reply. Loading is hidden in both
        // cases.
        showLoading(true);
        TBSdkManager.getTBDeviceManager().firmwareUpdate(tbDevice, firmwareUpdate, new MqttSendCallback() {
            @Override
            public void onSendComplete(MqttCommand mqttCommand) {
                if (mqttCommand.getResult() == 0) {
                    upgradeResult.postValue(mqttCommand.getResult() == 0);
                }
                showLoading(false);
            }
        });
    }

    /**
     * 刪除設备
     */
    public void unbindDevice(String deviceId) {
        // Both outcomes hide loading and post to deleteDeviceResult, true on success and false on
        // failure.
        showLoading(true);
        TBSdkManager.getTBDeviceManager().unbindDevice(deviceId, new HttpFormatCallback<JsonObject>() {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                showLoading(false);
                getDeleteDeviceResult().postValue(true);
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpBaseTask, int i, String s) {
                showLoading(false);
                getDeleteDeviceResult().postValue(false);
            }
        });
    }

    /**
     * 删除共享
     */
    public void deleteShare(String shareId) {
        // Reports through the same deleteDeviceResult as unbindDevice, so an observer cannot tell
        // which removal finished; the super calls run CommonFormatCallBack's own handling before
        // the result is posted.
        showLoading(true);
        TBSdkManager.getTBDeviceManager().deleteShareDevice(shareId, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                super.onSuccess(iHttpBaseTask, jsonObject);
                getDeleteDeviceResult().postValue(true);
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpBaseTask, int i, String s) {
                super.onFailure(iHttpBaseTask, i, s);
                getDeleteDeviceResult().postValue(false);
            }
        });
    }

    /**
     * @param device 設置固件状态监听
     */
    public void setFirmwareUpdateListener(TBDevice device) {
        // The callback compares its second argument with device's uid and posts only statuses
        // whose uid matches.
        TBSdkManager.getTbCloudManager().setFirmwareUpdateListener(device, new FirmwareUpdateCallback() {
            @Override
            public void onFirmwareUpdate(String s, String s1, FirmwareUpdateStatus firmwareUpdateStatus) {
                // 閣下是否關注當前id硬件狀態改變
                if (device.getDeviceUid().equals(s1)) {
                    getFirmwareUpdateStatusMutableLiveData().postValue(firmwareUpdateStatus);
                }
            }
        });
    }

    /**
     * 移除固件状态监听
     */
    public void removeFirmwareUpdateListener(TBDevice device) {
        // A null device is ignored rather than passed to the cloud manager.
        if (device != null)
            TBSdkManager.getTbCloudManager().removeFirmwareUpdateListener(device);
    }

    /**
     * 错误码信息
     */
    public void getCodeStr(int errorCode) {
        // Shows the same toast for every errorCode.
        showToast(R.string.upgrade_code_error);
    }


    /**
     * 截停信息
     */
    public void getProgressStr(int errorCode) {
        // Maps progress codes -1 to -9 and -10000 to toasts; any other value, including 0 and
        // positive numbers, shows nothing.
        if (errorCode == -1) {
            showToast(R.string.upgrade_progress_error1);
        } else if (errorCode == -2) {
            showToast(R.string.upgrade_progress_error2);
        } else if (errorCode == -3) {
            showToast(R.string.upgrade_progress_error3);
        } else if (errorCode == -4) {
            showToast(R.string.upgrade_progress_error4);
        } else if (errorCode == -5) {
            showToast(R.string.upgrade_progress_error5);
        } else if (errorCode == -6) {
            showToast(R.string.upgrade_progress_error6);
        } else if (errorCode == -7) {
            showToast(R.string.upgrade_progress_error7);
        } else if (errorCode == -8) {
            showToast(R.string.upgrade_progress_error8);
        } else if (errorCode == -9) {
            showToast(R.string.upgrade_progress_error9);
        } else if (errorCode == -10000) {
            showToast(R.string.upgrade_progress_error10000);
        }
    }


    /**
     * 判斷是否為最新固件版本
     */
    public boolean isNewVersion(FirmwareUpdateData device, TBDevice tbDevice) {
        // Treats any textual difference as a new version: e.g. name "1.2" against device version
        // "1.3" still returns true, while an empty or null name returns false.
        String name = device.getName();
        if (TextUtils.isEmpty(name)) {
            return false;
        } else return !name.equals(tbDevice.getVersion());
    }

    public void checkFirmwareVersion(String deviceId) {
        // Uses setValue, which LiveData allows only on the main thread, so this relies on the
        // success callback running there; failures go to showCloudError and post nothing.
        TBSdkManager.getTBDeviceManager().queryFirmwareVersion(deviceId, new HttpFormatCallback<FirmwareUpdateVersion>() {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, FirmwareUpdateVersion firmwareUpdateVersion) {
                getCheckFirmwareResult().setValue(firmwareUpdateVersion);
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpBaseTask, int i, String s) {
                showCloudError(i, s);
            }
        });
    }

    public void getDeviceInfoByDeviceId(String deviceId) {
        // An empty or null hardware version is not posted, leaving the previous value in place;
        // failure hides loading and shows the cloud error.
        TBSdkManager.getTBDeviceManager().getDeviceInfoByDeviceId(deviceId, new HttpFormatCallback<TBDevice>() {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, TBDevice tbDevice) {
                // 跟新硬件版本
                if (!TextUtils.isEmpty(tbDevice.getHardWareVersion())) {
                    getHardVersionData().postValue(tbDevice.getHardWareVersion());
                }
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpBaseTask, int i, String s) {
                showLoading(false);
                showCloudError(i, s);
            }
        });
    }
}
