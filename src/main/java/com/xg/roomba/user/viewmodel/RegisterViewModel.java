/*
 * Drives the registration screen, from enabling the register button to the registration call and
 * an optional third-party bind. checkRegisterBtnClick combines the account, password and SMS-code
 * checks inherited from SmsCodeViewModel into canClickRegisterBtn. toRegister calls the user
 * manager's register method. With type 0 it reports success straight to registerResult. With any
 * other type it chains toBindAccount, then checkBind, and only a successful third-party login
 * there sets registerResult. The user protocol, privacy protocol and disclaimer texts are each
 * fetched into their own LiveData. Every request uses a CommonFormatCallBack bound to this view
 * model.
 */
package com.xg.roomba.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBUser;
import com.xg.roomba.cloud.entity.ThirdLoginBean;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.user.viewmodel.loginregister.SmsCodeViewModel;

public class RegisterViewModel extends SmsCodeViewModel {


    /**
     * 是否可以点击注册
     */
    private MutableLiveData<Boolean> canClickRegisterBtn = new MutableLiveData<>();

    /**
     * 注册结果
     */
    private MutableLiveData<Boolean> registerResult = new MutableLiveData<>();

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

    private MutableLiveData<Boolean> bindResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getRegisterResult() {
        return registerResult;
    }

    public MutableLiveData<Boolean> getCanClickRegisterBtn() {
        return canClickRegisterBtn;
    }

    public MutableLiveData<String> getAppUserProtocol() {
        return appUserProtocol;
    }

    public MutableLiveData<String> getAppDisclaimer() {
        return appDisclaimer;
    }

    public MutableLiveData<String> getAppPrivacyProtocol() {
        return appPrivacyProtocol;
    }

    public MutableLiveData<Boolean> getBindResult() {
        return bindResult;
    }

    /**
     * 注册按钮是否可点击
     */
    public void checkRegisterBtnClick(String account, String password, String smsCode, boolean checkBox) {
        boolean accountValid = checkAccount(account);
        boolean passwordValid = checkPassword(password);
        boolean smsCodeValid = checkSmsCode(smsCode);
        boolean smsCodeHasSent = checkSmsCodeHasSent();

        // All five checks must hold. For example, a valid account, password and code with the box
        // ticked still gives false until checkSmsCodeHasSent() reports that a code was sent.
        boolean enabled = accountValid && passwordValid && smsCodeValid && checkBox && smsCodeHasSent;

        getCanClickRegisterBtn().setValue(enabled);
    }

    /**
     * 请求注册
     */
    public void toRegister(String account, String password, String smsCode) {
        // Type 0 with a null bean selects the plain path, so onSuccess never reaches toBindAccount
        // and never touches the null bean.
        toRegister(account, password, smsCode, 0, null);
    }

    /**
     * 请求注册
     */
    public void toRegister(String account, String password, String smsCode, int type, ThirdLoginBean threeLoginBean) {
        // On the type 0 path the loading indicator is hidden on success below; the bind path does
        // not hide it in this method.
        showLoading(true);
        TBSdkManager.getTBUserManager().register(account, password, smsCode, new CommonFormatCallBack<JsonObject>(this) {

            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject jsonObject) {
                // Type 0 ends registration here. Any other value, for example type 2 with a filled
                // bean, binds that third-party identity to the newly registered account and
                // password.
                if (type == 0) {
                    getRegisterResult().setValue(true);
                    showLoading(false);
                } else {
                    toBindAccount(account, password, threeLoginBean);
                }

            }
        });
    }

    /**
     * 绑定第三方账号
     */
    public void toBindAccount(String account, String password, ThirdLoginBean threeLoginBean) {
        // threeLoginBean must be non-null here, because its id, name, token and type are read
        // before the request is sent.
        TBSdkManager.getTBUserManager().thirdBind(threeLoginBean.getUserId(), threeLoginBean.getUserName(), threeLoginBean.getToken(),
                threeLoginBean.getType(), account, password, new CommonFormatCallBack<JsonObject>(this) {

                    @Override
                    public void onSuccess(IHttpBaseTask task, JsonObject jsonObject) {
                        // A successful bind is followed by a third-party login through checkBind,
                        // and only that login's success reports registration.
                        checkBind(threeLoginBean);
                    }

                    @Override
                    public void onFailure(IHttpBaseTask task, int retCode, String retMsg) {
                        // The base class handles the failure first; return code 54 is additionally
                        // logged as the account already being bound to WeChat, Weibo or QQ.
                        super.onFailure(task, retCode, retMsg);
                        if (retCode == 54) {
                            MyLogger.commLog().i("绑定第三方账号  已绑定微信,微博或qq");
                        }
                    }
                });
    }

    /**
     * 检查是否绑定
     */
    public void checkBind(ThirdLoginBean threeLoginBean) {
        // A third-party login confirms the bind took effect. registerResult becomes true only on
        // success.
        TBSdkManager.getTBUserManager().thirdLogin(threeLoginBean.getUserId(), threeLoginBean.getUserName(),
                threeLoginBean.getToken(), threeLoginBean.getType(), new CommonFormatCallBack<TBUser>(this) {
                    @Override
                    public void onSuccess(IHttpBaseTask task, TBUser tbUser) {
                        super.onSuccess(task, tbUser);
                        // postValue hands the value to the main thread, so this works whichever
                        // thread delivers the callback.
                        registerResult.postValue(true);
                    }
                });
    }

    /**
     * app 使用协议
     */
    public void appUserProtocol() {
        showLoading(true);
        TBSdkManager.getTBUserManager().appUserProtocol(new CommonFormatCallBack<String>(this) {

            @Override
            public void onSuccess(IHttpBaseTask task, String content) {
                // setValue, unlike postValue in checkBind, has to run on the main thread; the
                // loading indicator is hidden only after the text is published.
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
                // Same pattern as appUserProtocol, filling appPrivacyProtocol.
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
                // Same pattern again, filling appDisclaimer.
                appDisclaimer.setValue(content);
                showLoading(false);
            }

        });
    }

}
