/*
 * Handles the users a single device is shared with: it looks up the device, loads its share list,
 * and cancels single shares. init stores the device uid that loadListData sends, so init must run
 * before the first load.
 */
package com.xg.roomba.devicelist.viewmodel.sharedevice;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.ShareUserEntity;
import com.xg.roomba.cloud.entity.TBDevice;

import java.util.List;

public class ShareManagerViewModel extends BaseListViewModel<ShareUserEntity> {

    private MutableLiveData<TBDevice> tbDevice = new MutableLiveData<>();
    private MutableLiveData<ShareUserEntity> mCancelShare = new MutableLiveData<>();
    /**
     * Set only by init; loadListData sends it as it stands, which is null if init was never
     * called.
     */
    private String mUid;

    public MutableLiveData<TBDevice> getTbDevice() {
        return tbDevice;
    }

    public MutableLiveData<ShareUserEntity> getCancelShare() {
        return mCancelShare;
    }

    public void init(String uid) {
        this.mUid = uid;
        // The device is returned directly by getDeviceByDeviceUid, with no network callback, and
        // postValue hands it to observers on the main thread.
        tbDevice.postValue(TBSdkManager.getTBDeviceManager().getDeviceByDeviceUid(mUid));
    }

    @Override
    public void loadListData(int index) {
        TBSdkManager.getTBDeviceManager().shareUserList(mUid, new CommonFormatCallBack<List<ShareUserEntity>>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, List<ShareUserEntity> list) {
                super.onSuccess(iHttpBaseTask, list);
                // Unlike the postValue calls elsewhere in this class, setValue must run on the
                // main thread, so this line relies on the callback being delivered there.
                listData.setValue(list);
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpBaseTask, int errorno, String msg) {
                super.onFailure(iHttpBaseTask, errorno, msg);
                loadDefeat.postValue(true);
            }
        });
    }

    /**
     * Takes its own uid instead of using mUid, so callers pass the device uid again; the entity's
     * user id chooses which share to cancel. On success the same entity is posted so the view can
     * remove that row.
     */
    public void cancelShare(String uid, ShareUserEntity shareUserEntity) {

        showLoading(true);
        TBSdkManager.getTBDeviceManager().cancelShare(uid, shareUserEntity.getUserId(), new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                super.onSuccess(iHttpBaseTask, jsonObject);
                mCancelShare.postValue(shareUserEntity);
            }
        });

    }
}
