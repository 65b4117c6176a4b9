/*
 * Shared base for the screens that need an SMS verification code: it validates account, password
 * and code text and tracks whether a code was sent. sendSmsCode sets hasSentSmsCode to true once
 * the code request succeeds, and checkSmsCodeHasSent reads it back. Subclasses that gate a button
 * on it therefore need sendSmsCode to have succeeded first. Apart from checkGetSmsCodeBtnClick,
 * which also publishes its result, the validation methods only return a value.
 */
package com.xg.roomba.user.viewmodel.loginregister;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.common.utils.UserVerifyUtil;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;

public class SmsCodeViewModel extends BaseViewModel {
    /**
     * true 可以点击获取验证码按钮
     * false 不可以点击获取验证码按钮
     */
    private MutableLiveData<Boolean> canClickGetBtn = new MutableLiveData<>();

    /**
     * 是否获取到验证码 true 成功获取验证码
     * false 没有获取验证码或者获取验证码错误
     */
    private MutableLiveData<Boolean> hasSentSmsCode = new MutableLiveData<>();

    public MutableLiveData<Boolean> getHasSentSmsCode() {
        return hasSentSmsCode;
    }

    public MutableLiveData<Boolean> getCanClickGetBtn() {
        return canClickGetBtn;
    }

    /**
     * 判断点击获取验证码按钮的条件
     * 账号不为空
     * 账号为邮箱或者手机号
     *
     * @param account 账号
     */
    public boolean checkGetSmsCodeBtnClick(String account) {
        // The same check drives the get-code button and is also returned, so callers can act on it
        // directly.
        boolean checkAccount = checkAccount(account);
        getCanClickGetBtn().setValue(checkAccount);
        return checkAccount;
    }

    /**
     * 判断账号是否有效
     * 账号不为空
     * 账号为邮箱或者手机号
     *
     * @param account 账号
     */
    public boolean checkAccount(String account) {
        // The emptiness test comes first, so the format checks never see a null or empty account.
        boolean b = !TextUtils.isEmpty(account) &&
                (UserVerifyUtil.isMobileNumber(account)
                        || UserVerifyUtil.isEmail(account));
        return b;
    }

    /**
     * 判断密码是否有效
     * 密码不为空
     * 密码格式验证
     *
     * @param password 密码
     */
    public boolean checkPassword(String password) {
        boolean b = !TextUtils.isEmpty(password) &&
                UserVerifyUtil.isPassword(password);
        return b;
    }

    /**
     * 判断验证码不为空且至少4位
     *
     * @param smsCode 验证码
     */
    public boolean checkSmsCode(String smsCode) {
        // Only the length is checked, not whether the characters are digits: "12ab" passes and
        // "123" fails.
        return !TextUtils.isEmpty(smsCode) && smsCode.length() >= 4;
    }

    /**
     * 判断是否获取验证码
     */
    public boolean checkSmsCodeHasSent() {
        // An unset LiveData returns null, and unboxing it to boolean would throw, so no value
        // counts as not sent.
        if (getHasSentSmsCode().getValue() == null) {
            return false;
        }
        return getHasSentSmsCode().getValue();
    }

    /**
     * 获取验证码
     *
     * @param account 账号
     * @param codeType 验证码类别
     */
    public void sendSmsCode(String account, int codeType) {
        // 获取短信验证码
        showLoading(true);
        // Only success changes state; a failed request leaves hasSentSmsCode as it was.
        TBSdkManager.getTBUserManager().
                getVerificationCode(account, codeType, new CommonFormatCallBack<JsonObject>(this) {
                    @Override
                    public void onSuccess(IHttpBaseTask tbHttpTask, JsonObject data) {
                        super.onSuccess(tbHttpTask, data);
                        getHasSentSmsCode().setValue(true);
                    }
                });
    }
}
