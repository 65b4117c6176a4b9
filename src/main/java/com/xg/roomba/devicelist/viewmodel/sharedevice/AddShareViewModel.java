/*
 * Lists the accounts saved in the local share-user table and sends new share invites by account.
 * The table is read on a new background thread, so its rows reach observers through postValue.
 */
package com.xg.roomba.devicelist.viewmodel.sharedevice;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.db.DaoManager;
import com.xg.roomba.cloud.entity.ShareUserEntity;

import java.util.List;

public class AddShareViewModel extends BaseListViewModel<String> {

    private MutableLiveData<List<ShareUserEntity>> mShareUserList = new MutableLiveData<>();
    private MutableLiveData<Boolean> mInviteByAccountState = new MutableLiveData<>();

    public MutableLiveData<List<ShareUserEntity>> getShareUserListValue() {
        return mShareUserList;
    }

    public MutableLiveData<Boolean> getInviteByAccountState() {
        return mInviteByAccountState;
    }

    public void getShareUserList() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // loadAll returns every saved row; any exception is printed and nothing is
                    // posted, so observers get no value rather than an empty list.
                    List<ShareUserEntity> list = DaoManager.getInstance().getDaoSession().getShareUserEntityDao().loadAll();
                    mShareUserList.postValue(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Unlike AccountShareViewModel.share, a successful invite here is not saved to the local
     * table.
     */
    public void share(String account, String uid) {

        showLoading(true);
        TBSdkManager.getTBDeviceManager().inviteByAccount(account, uid, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                super.onSuccess(iHttpBaseTask, jsonObject);
                mInviteByAccountState.postValue(true);
            }
        });

    }

}
