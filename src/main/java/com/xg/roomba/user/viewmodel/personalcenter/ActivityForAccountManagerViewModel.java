/*
 * Handles account management actions: listing linked third-party accounts, linking a QQ, WeChat or
 * Facebook account, and closing the account. Linking takes two steps. First a platform
 * authorization collects the token and profile data into a ThirdLoginBean, then
 * thirdBind(ThirdLoginBean) sends the id, name, token and type to the server. Authorization
 * errors, cancellations and a missing client switch the loading indicator off through
 * showLoadingWorkThread. Results reach the screen through LiveData filled with postValue, which
 * LiveData permits from any thread.
 */
package com.xg.roomba.user.viewmodel.personalcenter;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.authorize.AuthorizePlatformFactory;
import com.velrivik.lib.authorize.interfaces.IAuthorizeLoginCallback;
import com.velrivik.lib.authorize.interfaces.IUserInfo;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.ThirdLoginCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.ThirdLoginBean;
import com.xg.roomba.cloud.entity.ThirdUserInfo;

import java.util.List;

public class ActivityForAccountManagerViewModel extends BaseViewModel {
    /**
     * Linked third-party accounts as the server returns them, replaced as a whole on each
     * successful refresh.
     */
    private MutableLiveData<List<ThirdUserInfo>> mThirdUserInfos = new MutableLiveData<>();
    /**
     * Set to true when a bind request succeeds; failures leave it unchanged.
     */
    private MutableLiveData<Boolean> mThirdUindResult = new MutableLiveData<>();
    private MutableLiveData<Boolean> cancelAccountResult = new MutableLiveData<>();

    public MutableLiveData<List<ThirdUserInfo>> getThirdUserInfos() {
        return mThirdUserInfos;
    }

    public MutableLiveData<Boolean> getThirdUindResult() {
        return mThirdUindResult;
    }

    public MutableLiveData<Boolean> getCancelAccountResult() {
        return cancelAccountResult;
    }

    public void updateThirdUserInfo(){
        showLoading(true);
        TBSdkManager.getTBUserManager().
                thirdUserInfo(new CommonFormatCallBack<List<ThirdUserInfo>>(this){
                    @Override
                    public void onSuccess(IHttpBaseTask tbHttpTask, List<ThirdUserInfo> data) {
                        super.onSuccess(tbHttpTask, data);
                        mThirdUserInfos.postValue(data);
                    }
                });
    }

    // type: 1 QQ, 2 微信
    public void thirdBind(Activity activity, int type){
        showLoading(true);
        // Type 1 selects QQ and type 2 selects WeChat; the two branches differ only in the
        // platform object they use.
        if(type== 1){
            // When the QQ client is not usable, no authorization starts and only the loading
            // indicator is turned off.
            if (!AuthorizePlatformFactory.getQQPlatform().isClientValid()){
                showLoadingWorkThread(false);
            }else {
                AuthorizePlatformFactory.getQQPlatform().doAuthorize(activity, new IAuthorizeLoginCallback() {
                    @Override
                    public void onComplete(IUserInfo userInfo) {
                        // Copies the authorized profile into a ThirdLoginBean and keeps the type
                        // the caller passed, so the bind request carries the platform; the open id
                        // becomes the user id.
                        ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
                        thirdLoginBean.setType(type);
                        thirdLoginBean.setToken(userInfo.getToken());
                        thirdLoginBean.setUserGender(userInfo.getGender());
                        thirdLoginBean.setUserIcon(userInfo.getHeadImage());
                        thirdLoginBean.setUserId(userInfo.getOpenId());
                        thirdLoginBean.setUserName(userInfo.getNickname());
                        // Calls the overload that takes a ThirdLoginBean, which performs the
                        // server request.
                        thirdBind(thirdLoginBean);
                    }

                    @Override
                    public void onError(int errCode, String errorMsg) {
                        // Ends the flow with no result posted, so observers of mThirdUindResult
                        // receive nothing.
                        showLoadingWorkThread(false);
                    }

                    @Override
                    public void onCancel() {
                        showLoadingWorkThread(false);
                    }
                });
            }
        }else if(type== 2){
            // Mirrors the QQ branch for WeChat: no usable client means only the loading indicator
            // is turned off.
            if (!AuthorizePlatformFactory.getWeChatPlatform().isClientValid()){
                showLoadingWorkThread(false);
            }else {
                AuthorizePlatformFactory.getWeChatPlatform().doAuthorize(activity, new IAuthorizeLoginCallback() {
                    @Override
                    public void onComplete(IUserInfo userInfo) {
                        ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
                        thirdLoginBean.setType(type);
                        thirdLoginBean.setToken(userInfo.getToken());
                        thirdLoginBean.setUserGender(userInfo.getGender());
                        thirdLoginBean.setUserIcon(userInfo.getHeadImage());
                        thirdLoginBean.setUserId(userInfo.getOpenId());
                        thirdLoginBean.setUserName(userInfo.getNickname());
                        thirdBind(thirdLoginBean);
                    }

                    @Override
                    public void onError(int errCode, String errorMsg) {
                        showLoadingWorkThread(false);
                    }

                    @Override
                    public void onCancel() {
                        showLoadingWorkThread(false);
                    }
                });
            }
        }
    }

    public void faceBookLogin(Activity activity){
        // The result callback is registered with the third-party manager before the login is
        // started with the activity.
        TBSdkManager.getTBThirdManager().faceBookInit(new ThirdLoginCallback() {
            @Override
            public void onComplete(int platform, ThirdLoginBean thirdLoginBean) {
                // The bean arrives already filled by the third-party manager and goes straight to
                // the server bind.
                thirdBind(thirdLoginBean);
            }

            @Override
            public void onError(int platform, Throwable t) {
                showLoadingWorkThread(false);
            }

            @Override
            public void onCancel(int platform) {
                showLoadingWorkThread(false);
            }

            @Override
            public void notClient() {
                showLoadingWorkThread(false);
            }
        });
        TBSdkManager.getTBThirdManager().faceBookLogin(activity);
    }

    /**
     * Only the user id, name, token and type are sent; the gender and icon collected in the bean
     * are not part of the request.
     */
    public void thirdBind(ThirdLoginBean thirdLoginBean){
        TBSdkManager.getTBUserManager().
                thirdBind(thirdLoginBean.getUserId(),thirdLoginBean.getUserName(),
                        thirdLoginBean.getToken(),thirdLoginBean.getType(),
                        new CommonFormatCallBack<JsonObject>(this){
                            @Override
                            public void onSuccess(IHttpBaseTask tbHttpTask, JsonObject data) {
                                super.onSuccess(tbHttpTask, data);
                                mThirdUindResult.postValue(true);
                            }
                        });
    }
    /**
     * codeType is passed unchanged to closeAccountChina.
     */
    public void cancelAccount(String codeType){
        showLoading(true);
        TBSdkManager.getTBUserManager().
                closeAccountChina(codeType, new CommonFormatCallBack<String>(this){
                    @Override
                    public void onSuccess(IHttpBaseTask tbHttpTask, String data) {
                        // This success path skips the superclass onSuccess, hides loading itself
                        // and shows a fixed toast before posting true.
                        showLoading(false);
                        showToast("注销账号成功");
                        cancelAccountResult.postValue(true);
                    }
                });
    }
}
