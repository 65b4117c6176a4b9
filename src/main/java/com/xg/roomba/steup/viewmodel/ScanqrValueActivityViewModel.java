/*
 * Submits a scanned code through the device manager's invite call and reports the outcome as a
 * Boolean LiveData: true on success, false for an empty code or for failure code 64.
 */
package com.xg.roomba.steup.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;

public class ScanqrValueActivityViewModel extends BaseViewModel {

    private MutableLiveData<Boolean> mScanQrAddDeviceValue = new MutableLiveData<>();

    public MutableLiveData<Boolean> getScanQrAddDeviceValue() {
        return mScanQrAddDeviceValue;
    }

    public void scanQrAddDevice(String qrCode){
        // An empty or null code posts false at once, without showing loading or making a request.
        if(TextUtils.isEmpty(qrCode)){
            mScanQrAddDeviceValue.postValue(false);
            return;
        }
        showLoading(true);
        TBSdkManager.getTBDeviceManager().inviteByCode(qrCode, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                super.onSuccess(iHttpBaseTask, jsonObject);
                mScanQrAddDeviceValue.postValue(true);
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpBaseTask, int i, String s) {
                super.onFailure(iHttpBaseTask, i, s);
                // Only failure code 64 posts false; other failure codes post nothing here, so
                // observers get no value for them.
                if (i == 64) {
                    mScanQrAddDeviceValue.postValue(false);
                }
            }
        });
    }
}
