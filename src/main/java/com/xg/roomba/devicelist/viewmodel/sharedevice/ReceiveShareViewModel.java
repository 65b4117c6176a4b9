/*
 * Pages through the device shares returned by deviceShareToMe and lets the user accept or refuse
 * each one. Accept and refuse change the DeviceShare they are given and post that same object, so
 * observers can find and refresh the matching row.
 */
package com.xg.roomba.devicelist.viewmodel.sharedevice;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.common.response.CommonPageDataCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.DeviceShare;

import java.util.List;

public class ReceiveShareViewModel extends BaseListViewModel<DeviceShare> {

    private MutableLiveData<DeviceShare> mAccept = new MutableLiveData<>();
    private MutableLiveData<DeviceShare> mRefuse = new MutableLiveData<>();

    public MutableLiveData<DeviceShare> getAccept() {
        return mAccept;
    }

    public MutableLiveData<DeviceShare> getRefuse() {
        return mRefuse;
    }

    @Override
    public void loadListData(int index) {
        // The list index goes straight into the request together with a fixed 20; the total page
        // count is only passed on to the base callback.
        TBSdkManager.getTBDeviceManager().deviceShareToMe(index, 20, new CommonPageDataCallBack<DeviceShare>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, int totalPage, List<DeviceShare> deviceShares) {
                super.onSuccess(iHttpBaseTask, totalPage, deviceShares);
                listData.postValue(deviceShares);
            }
        });
    }


    public void accept(DeviceShare deviceShare) {

        showLoading(true);
        TBSdkManager.getTBDeviceManager().acceptShareDevice(deviceShare.getId(), 1, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                super.onSuccess(iHttpBaseTask, jsonObject);
                // The object is changed in place, so the row holding it shows the new status once
                // observers redraw it.
                deviceShare.setStatus(1);
                mAccept.postValue(deviceShare);
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpBaseTask, int errorno, String msg) {
                super.onFailure(iHttpBaseTask, errorno, msg);
                // Error 67 is also posted through mAccept, with status -1 instead of 1, so
                // observers must check the status to tell it apart from a success; any other error
                // posts nothing.
                if (errorno == 67) {
                    deviceShare.setStatus(-1);
                    mAccept.postValue(deviceShare);
                }
            }
        });

    }

    public void refuse(DeviceShare deviceShare) {
        showLoading(true);
        // Refusing goes through the user manager rather than the device manager, and leaves the
        // share's status unchanged.
        TBSdkManager.getTBUserManager().sharedUserDeleteInvite(deviceShare.getId(), new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                super.onSuccess(iHttpBaseTask, jsonObject);
                mRefuse.postValue(deviceShare);
            }
        });
    }
}
