/*
 * Sends an invitation code to the device manager and publishes the string returned on success.
 * onFailure is not overridden, so nothing is posted when the request fails.
 */
package com.xg.roomba.devicelist.viewmodel.sharedevice;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;

public class QrCodeShareViewModel extends BaseViewModel {

    private MutableLiveData<String> mAddInvitionState = new MutableLiveData<>();

    public MutableLiveData<String> getAddInvitionState() {
        return mAddInvitionState;
    }

    public void addInvition(String invitionCode) {

        showLoading(true);
        TBSdkManager.getTBDeviceManager().addInvition(invitionCode, new CommonFormatCallBack<String>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, String shardNo) {
                super.onSuccess(iHttpBaseTask, shardNo);
                // Observers receive the returned string itself, not a success flag.
                mAddInvitionState.postValue(shardNo);
            }
        });

    }

}
