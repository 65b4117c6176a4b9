/*
 * Loads the user's bound devices into the inherited list LiveData, ignoring the index, and raises
 * loadDefeat when the request fails.
 */
package com.xg.roomba.devicelist.viewmodel.sharedevice;

import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.MyBindDevice;

import java.util.List;

public class ToShareViewModel extends BaseListViewModel<MyBindDevice> {

    @Override
    public void loadListData(int index) {
        TBSdkManager.getTBDeviceManager().findMyBindDevices("", new CommonFormatCallBack<List<MyBindDevice>>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, List<MyBindDevice> myBindDevices) {
                super.onSuccess(iHttpBaseTask, myBindDevices);
                // postValue lets this callback run on any thread, and observers still receive the
                // list on the main thread.
                listData.postValue(myBindDevices);
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpBaseTask, int errorno, String msg) {
                super.onFailure(iHttpBaseTask, errorno, msg);
                loadDefeat.postValue(true);
            }
        });
    }
}
