/*
 * Loads the user's bound devices into the inherited list LiveData and raises a separate flag after
 * each successful load. The index argument is not used, so every call fetches the whole list.
 */
package com.xg.roomba.devicelist.viewmodel.sharedevice;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.MyBindDevice;

import java.util.List;

public class ShareFromDeviceListViewModel extends BaseListViewModel<MyBindDevice> {

    private MutableLiveData<Boolean> mLoadListData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoadListData() {
        return mLoadListData;
    }

    @Override
    public void loadListData(int index) {
        TBSdkManager.getTBDeviceManager().findMyBindDevices("", new CommonFormatCallBack<List<MyBindDevice>>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, List<MyBindDevice> myBindDevices) {
                super.onSuccess(iHttpBaseTask, myBindDevices);
                listData.postValue(myBindDevices);
                mLoadListData.postValue(true);
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpBaseTask, int errorno, String msg) {
                super.onFailure(iHttpBaseTask, errorno, msg);
                // A failure raises loadDefeat and leaves both listData and the success flag
                // untouched.
                loadDefeat.postValue(true);
            }
        });
    }

}
