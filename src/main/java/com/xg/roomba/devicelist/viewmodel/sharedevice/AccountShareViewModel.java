/*
 * Shares a device with another user by account, and checks the typed account before the share
 * button may be used. A successful invite also records the account in the local share-user table
 * on a background thread; AddShareViewModel reads that table back.
 */
package com.xg.roomba.devicelist.viewmodel.sharedevice;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.common.utils.UserVerifyUtil;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.db.DaoManager;
import com.xg.roomba.cloud.entity.ShareUserEntity;

public class AccountShareViewModel extends BaseViewModel {

    private MutableLiveData<Boolean> canClickBtn = new MutableLiveData<>();
    private MutableLiveData<Boolean> mInviteByAccountState = new MutableLiveData<>();

    public MutableLiveData<Boolean> getCanClickBtn() {
        return canClickBtn;
    }

    public MutableLiveData<Boolean> getInviteByAccountState() {
        return mInviteByAccountState;
    }

    public void share(String account, String uid) {

        showLoading(true);
        TBSdkManager.getTBDeviceManager().inviteByAccount(account, uid, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask request, JsonObject data) {
                super.onSuccess(request, data);
                //保存分享的用户
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ShareUserEntity entity = new ShareUserEntity();
                        entity.setAccount(account);
                        // insertOrReplace overwrites an existing row with the same key instead of
                        // failing.
                        DaoManager.getInstance().getDaoSession().getShareUserEntityDao().insertOrReplace(entity);
                    }
                }).start();
                // postValue delivers on the main thread, whichever thread runs this callback.
                mInviteByAccountState.postValue(true);
            }
        });

    }

    /**
     * The button is enabled when the account is non-empty and passes the mobile number, email or
     * user name check; an empty or null account always gives false.
     */
    public void checkBtnClick(String account) {
        boolean flag = false;
        if (!TextUtils.isEmpty(account)) {
            if (UserVerifyUtil.isMobileNumber(account)) {
                flag = true;
            }
            if (!flag) {
                if (UserVerifyUtil.isEmail(account) || UserVerifyUtil.isUserName(account)) {
                    flag = true;
                }
            }
        }
        getCanClickBtn().setValue(flag);
    }

}
