/*
 * Drives the phone-number-plus-SMS-code login screen on top of the SMS code state it inherits. The
 * screen calls checkQuickLoginBtnClick as input changes to enable or disable the login button,
 * then calls toQuickLogin once the button is pressed. A successful login is published through
 * quickLoginResult. Three separate requests fetch the user protocol, privacy protocol and
 * disclaimer strings, and each string arrives through its own LiveData. Every request turns the
 * loading indicator on before it starts.
 */
package com.xg.roomba.user.viewmodel.loginregister;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.common.utils.UserVerifyUtil;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBUser;

public class QuickLoginViewModel extends SmsCodeViewModel {

    /**
     * true 可以点击登录按钮
     * false 不可以点击登录按钮
     */
    private MutableLiveData<Boolean> canClickQuickLoginBtn = new MutableLiveData<>();

    /**
     * Only ever set to true, when the login request succeeds; a failed login leaves it unchanged.
     */
    private MutableLiveData<Boolean> quickLoginResult = new MutableLiveData<>();
    /**
     * Holds the string the user-protocol request returns, which the callback names url.
     */
    private MutableLiveData<String> appUserProtocol = new MutableLiveData<>();
    private MutableLiveData<String> appPrivacyProtocol = new MutableLiveData<>();
    private MutableLiveData<String> appDisclaimer = new MutableLiveData<>();

    public MutableLiveData<Boolean> getCanClickQuickLoginBtn() {
        return canClickQuickLoginBtn;
    }

    public MutableLiveData<Boolean> getQuickLoginResult() {
        return quickLoginResult;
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

    /**
     * 判断点击登录按钮的条件
     *
     * @param account 账号
     * @param smsCode 手机验证码
     * @param isCheck 用户服务协议和隐私政策
     */
    public void checkQuickLoginBtnClick(String account, String smsCode, boolean isCheck) {
        // Unlike checkAccount in the base class, this accepts only a mobile number, so an email
        // address keeps the button disabled.
        boolean isAccount = UserVerifyUtil.isMobileNumber(account);
        boolean isPsd = checkSmsCode(smsCode);
        // A code typed without a successful sendSmsCode earlier in this view model keeps the
        // button disabled. Example: a valid number, code "1234" and a ticked box still give false
        // until a code request has succeeded.
        boolean hasSMSCode = checkSmsCodeHasSent();
        boolean b = isAccount && isPsd && isCheck && hasSMSCode;
        getCanClickQuickLoginBtn().setValue(b);
    }

    /**
     * 手机号验证码登录
     *
     * @param account 账号
     * @param smsCode 手机验证码
     */
    public void toQuickLogin(String account, String smsCode) {
        showLoading(true);
        TBSdkManager.getTBUserManager().
                quickLogin(account, smsCode, new CommonFormatCallBack<TBUser>(this) {
                    @Override
                    public void onSuccess(IHttpBaseTask tbHttpTask, TBUser data) {
                        // The superclass handler runs before the result is published.
                        super.onSuccess(tbHttpTask, data);
                        getQuickLoginResult().setValue(true);
                    }
                });
    }

    public void appUserProtocol() {
        showLoading(true);
        TBSdkManager.getTBUserManager().
                appUserProtocol(new CommonFormatCallBack<String>(this) {
                    @Override
                    public void onSuccess(IHttpBaseTask task, String url) {
                        // These three callbacks skip the superclass onSuccess and hide the loading
                        // indicator themselves after storing the string.
                        appUserProtocol.setValue(url);
                        showLoading(false);
                    }
                });
    }

    public void appPrivacyProtocol() {
        showLoading(true);
        TBSdkManager.getTBUserManager().
                appPrivacyProtocol(new CommonFormatCallBack<String>(this) {
                    @Override
                    public void onSuccess(IHttpBaseTask task, String url) {
                        appPrivacyProtocol.setValue(url);
                        showLoading(false);
                    }
                });
    }

    public void appDisclaimer() {
        showLoading(true);
        TBSdkManager.getTBUserManager().
                appDisclaimer(new CommonFormatCallBack<String>(this) {
                    @Override
                    public void onSuccess(IHttpBaseTask task, String url) {
                        appDisclaimer.setValue(url);
                        showLoading(false);
                    }
                });
    }
}
