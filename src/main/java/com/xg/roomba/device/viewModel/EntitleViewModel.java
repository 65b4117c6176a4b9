/*
 * Supports renaming a device: the sure button is enabled only for a non-empty name, names are
 * checked by BaseUtil, and the rename request reports success or failure through renameResult.
 */
package com.xg.roomba.device.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.utils.BaseUtil;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.MyLogger;

public class EntitleViewModel extends BaseViewModel {
    private MutableLiveData<Boolean> canClickSureBtn = new MutableLiveData<>();
    private MutableLiveData<Boolean> renameResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getCanClickSureBtn() {
        return canClickSureBtn;
    }

    public MutableLiveData<Boolean> getRenameResult() {
        return renameResult;
    }

    /**
     * 參數设備名務否为空
     */
    public void checkSureBtnClick(String deviceName) {
        // deviceName must not be null; an empty string disables the button and anything else,
        // including only spaces, enables it.
        if (deviceName.isEmpty()) {
            getCanClickSureBtn().setValue(false);
        } else {
            getCanClickSureBtn().setValue(true);
        }
    }


    /**
     * 检測設备名稱是否不合法
     */
    public boolean isNameValid(String deviceName) {
        return BaseUtil.checkDeviceName(deviceName);
    }

    /**
     * 重命名
     */
    public void renameDevice(String deviceId, String deviceName) {
        showLoading(true);
        // The device must already be known to the manager, since its uid is read from the lookup
        // result and a null result would throw on the next line.
        TBDevice tbDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
        String deviceUid = tbDevice.getDeviceUid();
        // Success posts true and logs the response; failure posts false and shows the cloud error.
        TBSdkManager.getTBDeviceManager().deviceRename(deviceId, deviceUid, deviceName, new HttpFormatCallback<JsonObject>() {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                getRenameResult().postValue(true);
                MyLogger.commLog().d(jsonObject.toString());
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpBaseTask, int i, String s) {
                getRenameResult().postValue(false);
                showCloudError(i, s);
            }
        });
    }
}
