/*
 * Runs the login screen: input validation into canClickLoginBtn, account/password login, QQ,
 * WeChat and Facebook authorization, per-account domain lookup, bind checks and the three legal
 * texts. Results reach the UI through LiveData. loginResult becomes true after a successful
 * password or third-party login. thirdLoginResult carries status codes: 1 when the platform client
 * check fails, 0 on cancel and -1 on error. thirdLoginAuthorizeResult carries an authorized
 * identity, and bindResult carries an identity the server reports as unbound. For QQ and WeChat,
 * the authorized bean is posted directly. For Facebook, the bean first passes through
 * getDomain(bean, 4), which switches the base URL and MQTT host before posting it. checkBind runs
 * a third-party login and routes an unbound reply to bindResult.
 */
package com.xg.roomba.user.viewmodel.loginregister;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.authorize.AuthorizePlatformFactory;
import com.velrivik.lib.authorize.interfaces.IAuthorizeLoginCallback;
import com.velrivik.lib.authorize.interfaces.IUserInfo;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.common.utils.SPHelper;
import com.velrivik.lib.common.utils.UserVerifyUtil;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.ThirdLoginCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.constant.HttpUrl;
import com.xg.roomba.cloud.entity.DomainEntity;
import com.xg.roomba.cloud.entity.TBUser;
import com.xg.roomba.cloud.entity.ThirdLoginBean;
import com.xg.roomba.user.R;

public class LoginViewModel extends BaseViewModel {


    /**
     * app 使用协议
     */
    private MutableLiveData<String> appUserProtocol = new MutableLiveData<>();

    /**
     * app 隐私协议
     */
    private MutableLiveData<String> appPrivacyProtocol = new MutableLiveData<>();

    /**
     * Disclaimer text filled by appDisclaimer() on success.
     */
    private MutableLiveData<String> appDisclaimer = new MutableLiveData<>();

    /**
     * 是否可以点击登陆按钮
     */
    private MutableLiveData<Boolean> canClickLoginBtn = new MutableLiveData<>();

    /**
     * 登陆结果
     */
    private MutableLiveData<Boolean> loginResult = new MutableLiveData<>();

    /**
     * 第三方登陆结果
     */
    private MutableLiveData<ThirdLoginBean> thirdLoginAuthorizeResult = new MutableLiveData<>();
    /**
     * Status codes posted by the authorization flows: 1 when the platform client check fails, 0
     * when the user cancels, and -1 on error.
     */
    private MutableLiveData<Integer> thirdLoginResult = new MutableLiveData<>();

    /**
     * 绑定第三方结果
     */
    private MutableLiveData<ThirdLoginBean> bindResult = new MutableLiveData<>();

    public MutableLiveData<String> getAppUserProtocol() {
        return appUserProtocol;
    }

    public MutableLiveData<String> getAppPrivacyProtocol() {
        return appPrivacyProtocol;
    }

    public MutableLiveData<String> getAppDisclaimer() {
        return appDisclaimer;
    }

    public MutableLiveData<Boolean> getCanClickLoginBtn() {
        return canClickLoginBtn;
    }

    public MutableLiveData<Boolean> getLoginResult() {
        return loginResult;
    }

    public MutableLiveData<ThirdLoginBean> getThirdLoginAuthorizeResult() {
        return thirdLoginAuthorizeResult;
    }

    public MutableLiveData<Integer> getThirdLoginResult() {
        return thirdLoginResult;
    }

    public MutableLiveData<ThirdLoginBean> getBindResult() {
        return bindResult;
    }

    /**
     * 是否可以点击登陆
     */
    public void checkLoginBtnClick(String account, String password, boolean checkBox) {
        // The account may be a mobile number, an email or a user name. The password must be
        // non-empty and pass isPassword, and the agreement box must be ticked.
        boolean accountValid = !TextUtils.isEmpty(account) && (UserVerifyUtil.isMobileNumber(account) || UserVerifyUtil.isEmail(account) || UserVerifyUtil.isUserName(account));
        boolean passwordValid = !TextUtils.isEmpty(password) && UserVerifyUtil.isPassword(password);
        boolean enabled = accountValid && passwordValid && checkBox;
        getCanClickLoginBtn().setValue(enabled);
    }

    /**
     * Shows the loading indicator and then logs in; toLogin itself does not show it.
     */
    public void getDomain(String account, String password) {
        showLoading(true);
        toLogin(account, password);
    }

    /**
     * 去登陆
     */
    public void toLogin(String account, String password) {
        TBSdkManager.getTBUserManager().userLogin(account, password, new CommonFormatCallBack<TBUser>(this) {

            @Override
            public void onSuccess(IHttpBaseTask task, TBUser entity) {
                super.onSuccess(task, entity);
                // A successful login always ends in loginResult being posted true through
                // setLange.
                setLange(entity);
            }

            @Override
            public void onFailure(IHttpBaseTask task, int retCode, String retMsg) {
                super.onFailure(task, retCode, retMsg);
                // A failed login clears both the stored account and the stored password.
                SPHelper.setAccount("");
                SPHelper.setPassword("");
            }
        });

    }

    /**
     * 三方授权
     */
    public void thirdLoginAuthorize(Activity context, int type) {

        // Type 1 selects QQ and type 2 selects WeChat; any other value matches neither branch and
        // posts nothing.
        if (type == 1) {
            //qq
            if (!AuthorizePlatformFactory.getQQPlatform().isClientValid()) {
                // When the client check fails, status 1 is posted and authorization is never
                // started.
                thirdLoginResult.postValue(1);
                return;
            }
            AuthorizePlatformFactory.getQQPlatform().doAuthorize(context, new IAuthorizeLoginCallback() {

                @Override
                public void onComplete(IUserInfo user) {
                    // The platform's open id becomes the user id and its nickname the user name.
                    // The type is kept so that later thirdLogin and thirdBind calls send the
                    // platform with the identity.
                    ThirdLoginBean threeLoginBean = new ThirdLoginBean();
                    threeLoginBean.setType(type);
                    threeLoginBean.setToken(user.getToken());
                    threeLoginBean.setUserGender(user.getGender());
                    threeLoginBean.setUserIcon(user.getHeadImage());
                    threeLoginBean.setUserId(user.getOpenId());
                    threeLoginBean.setUserName(user.getNickname());
                    // The bean goes straight to observers with no domain lookup, unlike the
                    // Facebook path.
                    thirdLoginAuthorizeResult.postValue(threeLoginBean);
                }

                @Override
                public void onError(int code, String msg) {
                    thirdLoginResult.postValue(-1);
                }

                @Override
                public void onCancel() {
                    thirdLoginResult.postValue(0);
                }
            });
        } else if (type == 2) {
            //wx
            if (!AuthorizePlatformFactory.getWeChatPlatform().isClientValid()) {
                // Same handling as QQ: a failed client check posts 1 and returns.
                thirdLoginResult.postValue(1);
                return;
            }
            AuthorizePlatformFactory.getWeChatPlatform().doAuthorize(context, new IAuthorizeLoginCallback() {

                @Override
                public void onComplete(IUserInfo user) {
                    ThirdLoginBean threeLoginBean = new ThirdLoginBean();
                    threeLoginBean.setType(type);
                    threeLoginBean.setToken(user.getToken());
                    threeLoginBean.setUserGender(user.getGender());
                    threeLoginBean.setUserIcon(user.getHeadImage());
                    threeLoginBean.setUserId(user.getOpenId());
                    threeLoginBean.setUserName(user.getNickname());
                    // Built field by field exactly as in the QQ branch, with type 2.
                    thirdLoginAuthorizeResult.postValue(threeLoginBean);
                }

                @Override
                public void onError(int code, String msg) {
                    thirdLoginResult.postValue(-1);
                }

                @Override
                public void onCancel() {
                    thirdLoginResult.postValue(0);
                }
            });
        }


    }

    public void faceBookLogin(Activity activity) {
        // The callback is registered before faceBookLogin starts, so the login outcome has a
        // handler to reach.
        TBSdkManager.getTBThirdManager().faceBookInit(new ThirdLoginCallback() {
            @Override
            public void onComplete(int i, ThirdLoginBean threeLoginBean) {
                // Type 4 is passed to the domain lookup for Facebook identities.
                getDomain(threeLoginBean, 4);
            }

            @Override
            public void onError(int i, Throwable throwable) {
                // Error 259 only shows the error_259 toast and posts no status; every other error
                // posts -1.
                if (i == 259){
                    showToast(R.string.error_259);
                }else {
                    thirdLoginResult.postValue(-1);
                }
            }

            @Override
            public void onCancel(int i) {
                thirdLoginResult.postValue(0);
            }

            @Override
            public void notClient() {
                // A missing Facebook client maps to status 1, the same code QQ and WeChat use.
                thirdLoginResult.postValue(1);
            }
        });
        TBSdkManager.getTBThirdManager().faceBookLogin(activity);
    }


    /**
     * 获取url
     */
    public void getDomain(final ThirdLoginBean threeLoginBean, int type) {
        showLoading(true);
        // The third-party user id is used as the account for the domain lookup.
        TBSdkManager.getTBUserManager().getDomainByAccount(threeLoginBean.getUserId(), type, new CommonFormatCallBack<DomainEntity>(this) {

            @Override
            public void onSuccess(IHttpBaseTask task, DomainEntity entity) {
                // The base URL and MQTT host switch to the returned domains before observers
                // receive the bean, so requests they start afterwards use the new hosts.
                HttpUrl.setBaseUrl(TBSdkManager.CURRENT_HOST_TYPE, entity);
                TBSdkManager.setMqttHost(entity.getDeviceDomain());
                thirdLoginAuthorizeResult.postValue(threeLoginBean);

            }

            @Override
            public void onFailure(IHttpBaseTask task, int retCode, String retMsg) {
                showLoading(false);
                // Codes 200002 and 53 both mean the identity is not bound, so the bean is handed
                // to bindResult instead of the base error handling.
                if (retCode == 200002 || retCode == 53) {
                    //未绑定
                    bindResult.postValue(threeLoginBean);
                } else {

                    super.onFailure(task, retCode, retMsg);
                }
            }
        });
    }

    /**
     * 检查是否绑定
     */
    public void checkBind(final ThirdLoginBean threeLoginBean) {
        showLoading(true);
        TBSdkManager.getTBUserManager().thirdLogin(threeLoginBean.getUserId(), threeLoginBean.getUserName(), threeLoginBean.getToken(), threeLoginBean.getType(), new CommonFormatCallBack<TBUser>(this) {

            @Override
            public void onSuccess(IHttpBaseTask task, TBUser entity) {
                // Success goes through setLange, so loginResult becomes true.
                setLange(entity);
            }

            @Override
            public void onFailure(IHttpBaseTask task, int retCode, String retMsg) {
                showLoading(false);
                // Only code 53 counts as unbound here, whereas getDomain also accepts 200002.
                if (retCode == 53) {
                    //未绑定
                    bindResult.postValue(threeLoginBean);
                } else {
                    super.onFailure(task, retCode, retMsg);
                }

            }
        });
    }

    /**
     * The user entity is not read; the method only posts true to loginResult.
     */
    private void setLange(TBUser entity) {
        getLoginResult().postValue(true);
    }

    public void release() {
        TBSdkManager.getTBUserManager().removeLoginCallback(new CommonFormatCallBack<>(this));
    }

    public String getAccount() {
        // Returns the phone number when it is non-empty, otherwise the email. For example, an
        // empty phone with a stored email returns the email.
        return TextUtils.isEmpty(TBSdkManager.getTBUserManager().getPhone()) ?
                TBSdkManager.getTBUserManager().getEmail() : TBSdkManager.getTBUserManager().getPhone();
    }

    /**
     * app 使用协议
     */
    public void appUserProtocol() {
        showLoading(true);
        TBSdkManager.getTBUserManager().appUserProtocol(new CommonFormatCallBack<String>(this) {

            @Override
            public void onSuccess(IHttpBaseTask task, String content) {
                // Published with setValue before hiding the loading indicator, the same order as
                // the other two text fetches.
                appUserProtocol.setValue(content);
                showLoading(false);
            }

        });
    }

    /**
     * app 隐私协议
     */
    public void appPrivacyProtocol() {
        showLoading(true);
        TBSdkManager.getTBUserManager().appPrivacyProtocol(new CommonFormatCallBack<String>(this) {

            @Override
            public void onSuccess(IHttpBaseTask task, String content) {
                // Same pattern, filling appPrivacyProtocol.
                appPrivacyProtocol.setValue(content);
                showLoading(false);
            }

        });
    }

    /**
     * app免责声明
     */
    public void appDisclaimer() {
        showLoading(true);
        TBSdkManager.getTBUserManager().appDisclaimer(new CommonFormatCallBack<String>(this) {

            @Override
            public void onSuccess(IHttpBaseTask task, String content) {
                // Same pattern, filling appDisclaimer.
                appDisclaimer.setValue(content);
                showLoading(false);
            }

        });
    }
}
