/*
 * Backs the screens that set a new password with an SMS code, both after a forgotten password and
 * when changing it while signed in. checkResetBtnClick combines the inherited account, password
 * and code checks with the requirement that a code was already sent, and publishes the result as
 * button state. Both reset methods report success through the same resetPasswordResult, so an
 * observer cannot tell which request completed.
 */
package com.xg.roomba.user.viewmodel.loginregister;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;

public class ResetPasswordViewModel extends SmsCodeViewModel {

    /**
     * true 可以点击重置按钮
     * false 不可以点击重置按钮
     */
    private MutableLiveData<Boolean> canClickResetBtn = new MutableLiveData<>();

    /**
     * Set to true by either reset request on success; failed requests leave it unchanged.
     */
    private MutableLiveData<Boolean> resetPasswordResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getCanClickResetBtn() {
        return canClickResetBtn;
    }

    public MutableLiveData<Boolean> getResetPasswordResult() {
        return resetPasswordResult;
    }

    /**
     * 判断点击重置按钮的条件
     *
     * @param account     账号
     * @param newPassword 新密码
     * @param smsCode     手机验证码
     */
    public void checkResetBtnClick(String account, String newPassword, String smsCode) {
        // Accepts either a mobile number or an email address, because checkAccount in the base
        // class allows both.
        boolean isAccount = checkAccount(account);
        boolean isNewPassword = checkPassword(newPassword);
        boolean isSmsCode = checkSmsCode(smsCode);
        boolean checkSmsCodeHasSent = checkSmsCodeHasSent();
        // All four must hold. For example, a valid account and password with code "12" fail,
        // because checkSmsCode needs at least four characters.
        boolean b = isAccount && isNewPassword && isSmsCode && checkSmsCodeHasSent;
        getCanClickResetBtn().setValue(b);
    }

    /**
     * 忘记密码，重置密码
     *
     * @param account     账号
     * @param newPassword 新密码
     * @param smsCode     手机验证码
     */
    public void toResetPasswordWithForget(String account, String newPassword, String smsCode) {
        showLoading(true);
        TBSdkManager.getTBUserManager().
                forgotPassword(account, newPassword, smsCode, new CommonFormatCallBack<JsonObject>(this) {
                    @Override
                    public void onSuccess(IHttpBaseTask task, JsonObject data) {
                        super.onSuccess(task, data);
                        getResetPasswordResult().setValue(true);
                    }
                });
    }

    /**
     * 修改密码，使用新密码方式
     *
     * @param account     账号
     * @param newPassword 新密码
     * @param smsCode     手机验证码
     */
    public void toResetPasswordWithModify(String account, String newPassword, String smsCode) {
        // Takes the same arguments as the forgotten-password path but sends them to modifyPassword
        // instead of forgotPassword.
        showLoading(true);
        TBSdkManager.getTBUserManager().
                modifyPassword(account, newPassword, smsCode, new CommonFormatCallBack<JsonObject>(this) {
                    @Override
                    public void onSuccess(IHttpBaseTask task, JsonObject data) {
                        super.onSuccess(task, data);
                        getResetPasswordResult().setValue(true);
                    }
                });
    }


    /**
     * 获取验证码
     *
     * @param account 账号
     * @param codeType 验证码类别
     */
    public void getDomain(String account,int codeType) {
        // 获取短信验证码
        sendSmsCode(account, codeType);
    }
}
