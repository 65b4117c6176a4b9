/*
 * Loads the user's device list from the cloud SDK into the inherited list LiveData, and relays
 * pushed attribute updates for single devices through a separate LiveData. Pushes only arrive
 * after setListUpdateListener registers this object with the cloud manager, and onCleared removes
 * that registration.
 */
package com.xg.roomba.devicelist.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.DeviceAttribueUpdateCallback;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBAttributeRec;
import com.xg.roomba.cloud.entity.TBDevice;

import java.util.List;
import java.util.Map;

public class DeviceListViewModel extends BaseListViewModel<TBDevice> implements DeviceAttribueUpdateCallback {

    /**
     * Receives one device each time a pushed attribute update passes the check in
     * onDeviceAttribueUpdate.
     */
    private MutableLiveData<TBDevice> mListUpdate = new MutableLiveData<>();

    public MutableLiveData<TBDevice> getListUpdate() {
        return mListUpdate;
    }

    @Override
    public void loadListData(int index) {
        super.loadListData(index);
        TBSdkManager.getTBDeviceManager().getAllDevices(new HttpFormatCallback<List<TBDevice>>() {
            @Override
            public void onSuccess(IHttpBaseTask tinRequest, List<TBDevice> devices) {
                // A non-empty list gets one extra entry from TBDevice.newTBDevice() added at its
                // end, so three fetched devices reach observers as four items; a null or empty
                // result is passed on unchanged.
                if (null != devices && devices.size() > 0) {
                    devices.add(TBDevice.newTBDevice());
                }
                listData.setValue(devices);
            }

            @Override
            public void onFailure(IHttpBaseTask tinRequest, int errorno, String msg) {
                showLoading(false);
                showCloudError(errorno, msg);
                getLoadDefeat().setValue(true);
            }
        });
    }

    @Override
    protected void onCleared() {
        // Clears the callback so the cloud manager stops calling into a ViewModel that is being
        // destroyed.
        TBSdkManager.getTbCloudManager().setDeviceAttribueUpdateCallback(null);
        super.onCleared();
    }

    /**
     * 监听设备属性更新
     */
    public void setListUpdateListener() {
        TBSdkManager.getTbCloudManager().setDeviceAttribueUpdateCallback(this);
    }


    @Override
    public void onDeviceAttribueUpdate(TBDevice tbDevice, Map<Integer, TBAttributeRec> map) {
        // Every branch requires key 1 and the last branch requires nothing else, so the update is
        // emitted for any device whose attribute map contains key 1, whatever its product id.
        boolean updateLsi = tbDevice.getProductId().equals(
                "d9d7e2a254d74c3c822bfd69a4fd08bd") && map.containsKey(1)
                || (tbDevice.getProductId().equals("1fde6b8208be428caea3c42124f6ff65") || tbDevice.getProductId().equals("0c582d7fe00b4a7ea71ab93096bb6be7")) && map.containsKey(1)
                || map.containsKey(1);
        if (updateLsi) {
            mListUpdate.setValue(tbDevice);
        }
    }

}
