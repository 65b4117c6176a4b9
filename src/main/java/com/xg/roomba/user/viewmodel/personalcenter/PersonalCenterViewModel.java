/*
 * Handles the personal-center actions of changing the avatar and signing out. Sign-out is chained:
 * a usage record is sent first, and userLogout is issued from that request's callback whether the
 * report succeeded or failed, so a failed report does not stop the logout. Only a successful
 * logout sets loginOutResult to true.
 */
package com.xg.roomba.user.viewmodel.personalcenter;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;

public class PersonalCenterViewModel extends BaseViewModel {

    /**
     * Holds the string the server returns after an avatar change, not the value that was sent.
     */
    private MutableLiveData<String> modifyAvatarResult = new MutableLiveData<>();

    private MutableLiveData<Boolean> loginOutResult = new MutableLiveData<>();

    public MutableLiveData<String> getModifyAvatarResult() {
        return modifyAvatarResult;
    }

    public MutableLiveData<Boolean> getLoginOutResult() {
        return loginOutResult;
    }

    /**
     * The avatar string is passed to modifyAvatar as given, and the reply string is published on
     * success.
     */
    public void modifyAvator(String avatar){
        showLoading(true);
        TBSdkManager.getTBUserManager().
                modifyAvatar(avatar, new CommonFormatCallBack<String>(this) {
                    @Override
                    public void onSuccess(IHttpBaseTask tbHttpTask, String data) {
                        super.onSuccess(tbHttpTask, data);
                        modifyAvatarResult.setValue(data);
                    }
                });
    }

    public void loginOut(){
        showLoading(true);
        // 先上报使用记录，再退出登录
        TBSdkManager.getTBUserManager().
                appUseRecord(1, new CommonFormatCallBack<JsonObject>(this){
                    @Override
                    public void onSuccess(IHttpBaseTask tbHttpTask, JsonObject data) {
                        // This branch skips the superclass onSuccess and goes straight to logout;
                        // the inner callback takes the outer view model as its owner.
                        TBSdkManager.getTBUserManager().userLogout(new CommonFormatCallBack<JsonObject>(PersonalCenterViewModel.this) {
                            @Override
                            public void onSuccess(IHttpBaseTask tbHttpTask, JsonObject data) {
                                super.onSuccess(tbHttpTask, data);
                                loginOutResult.setValue(true);
                            }
                        });
                    }

                    @Override
                    public void onFailure(IHttpBaseTask tbHttpTask, int responseCode, String responseMessage) {
                        // On failure the superclass handler runs first, then the same logout
                        // request is made as on success.
                        super.onFailure(tbHttpTask, responseCode, responseMessage);
                        TBSdkManager.getTBUserManager().userLogout(new CommonFormatCallBack<JsonObject>(PersonalCenterViewModel.this) {
                            @Override
                            public void onSuccess(IHttpBaseTask tbHttpTask, JsonObject data) {
                                super.onSuccess(tbHttpTask, data);
                                loginOutResult.setValue(true);
                            }
                        });
                    }
                });

    }
}
