/*
 * Renames a device identified by MAC through the device manager and posts true to the rename state
 * when the request succeeds; failures post nothing from this class.
 */
package com.xg.roomba.steup.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;

public class SixConnectBindActivityViewModel extends BaseViewModel {

    private MutableLiveData<Boolean> mDeviceRename = new MutableLiveData<>();

    public MutableLiveData<Boolean> getDeviceRenameState() {
        return mDeviceRename;
    }

    public void deviceRename(String mac, String newName) {
        showLoading(true);
        // The first argument is always an empty string; only the MAC and the new name come from
        // the caller.
        TBSdkManager.getTBDeviceManager().deviceRename("", mac, newName, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject object) {
                super.onSuccess(iHttpBaseTask, object);
                mDeviceRename.postValue(true);
            }
        });
    }
}
