/*
 * Changes the account a user signs in with, confirmed by the current password and an SMS code.
 * checkSureBtnClick enables the confirm button only when all inputs are valid and a code was sent
 * through the inherited sendSmsCode. rebindAccount then calls modifyAccount and reports success
 * through bindResult.
 */
package com.xg.roomba.user.viewmodel.personalcenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.common.utils.UserVerifyUtil;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.user.viewmodel.loginregister.SmsCodeViewModel;

public class RebindViewModel extends SmsCodeViewModel {
    /**
     * true 可以点击确定按钮
     * false 不可以点击确定按钮
     */
    private MutableLiveData<Boolean> canClickSureBtn = new MutableLiveData<>();

    /**
     * Set to true only when modifyAccount succeeds; failures leave it unchanged.
     */
    private MutableLiveData<Boolean> bindResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getCanClickSureBtn() {
        return canClickSureBtn;
    }

    public MutableLiveData<Boolean> getBindResult() {
        return bindResult;
    }

    /**
     * 判断点击确定按钮的条件
     *
     * @param currentPsd    当前密码
     * @param newAccount    新账号
     * @param smsCode       手机验证码
     */
    public void checkSureBtnClick(String currentPsd, String newAccount, String smsCode) {
        boolean isPsd = checkPassword(currentPsd);
        boolean isAccount = checkAccount(newAccount);
        boolean isSmsCode = checkSmsCode(smsCode);
        // Example: a valid password, account and four-character code still give false until a code
        // request has succeeded.
        boolean checkSmsCodeHasSent = checkSmsCodeHasSent();
        boolean b = isPsd && isAccount && isSmsCode && checkSmsCodeHasSent;
        getCanClickSureBtn().setValue(b);
    }
    /**
     * Unlike checkGetSmsCodeBtnClick, this enables the get-code button only for an email address,
     * so a mobile number disables it.
     */
    public void checkIsEmail(String account){
        boolean b = !TextUtils.isEmpty(account)&&UserVerifyUtil.isEmail(account);
        getCanClickGetBtn().setValue(b);
    }
    /**
     * 重新绑定账号
     *
     * @param currentPsd    当前密码
     * @param newAccount    新账号
     * @param smsCode       手机验证码
     */
    public void rebindAccount(String currentPsd, String newAccount, String smsCode) {
        showLoading(true);
        TBSdkManager.getTBUserManager().
                modifyAccount(newAccount, currentPsd, smsCode, new CommonFormatCallBack<JsonObject>(this) {
                    @Override
                    public void onSuccess(IHttpBaseTask task, JsonObject data) {
                        super.onSuccess(task, data);
                        getBindResult().setValue(true);
                    }
                });
    }
}
