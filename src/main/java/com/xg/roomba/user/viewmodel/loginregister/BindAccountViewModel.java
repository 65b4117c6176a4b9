/*
 * Links a third-party identity held in a ThirdLoginBean to an app account, either an existing one
 * (getDomain or toBindAccount with account and password) or a new one created by toRegister before
 * binding. Two validators feed canClickBindBtn and canClickRegisterBtn; only the register check
 * also needs a valid SMS code, a ticked box and a sent code. A successful thirdBind leads to
 * checkBind, which runs a third-party login and posts true to bindResult only on success. After a
 * successful registration, SPHelper stores the account and an empty password.
 */
package com.xg.roomba.user.viewmodel.loginregister;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.common.utils.SPHelper;
import com.velrivik.lib.common.utils.UserVerifyUtil;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBUser;
import com.xg.roomba.cloud.entity.ThirdLoginBean;
import com.xg.roomba.cloud.utils.MyLogger;

public class BindAccountViewModel extends SmsCodeViewModel {


    /**
     * 是否可以点击绑定、注册
     */
    private MutableLiveData<Boolean> canClickBindBtn = new MutableLiveData<>();
    private MutableLiveData<Boolean> canClickRegisterBtn = new MutableLiveData<>();

    /**
     * 绑定结果
     */
    private MutableLiveData<Boolean> bindResult = new MutableLiveData<>();


    public MutableLiveData<Boolean> getCanClickBindBtn() {
        return canClickBindBtn;
    }

    public MutableLiveData<Boolean> getCanClickRegisterBtn() {
        return canClickRegisterBtn;
    }

    public MutableLiveData<Boolean> getBindResult() {
        return bindResult;
    }

    /**
     * 绑定按钮是否可点击
     */
    public void checkBindBtnClick(String account, String password) {
        // The account passes if it is non-empty and matches any of the mobile number, email or
        // user name formats, so existing accounts of all three kinds can be bound.
        boolean accountValid = !TextUtils.isEmpty(account) && (UserVerifyUtil.isMobileNumber(account) || UserVerifyUtil.isEmail(account) || UserVerifyUtil.isUserName(account));
        boolean passwordValid = checkPassword(password);
        boolean enabled = accountValid && passwordValid;

        getCanClickBindBtn().setValue(enabled);
    }

    /**
     * 注册按钮是否可点击
     */
    public void checkRegisterBtnClick(String account, String password, String smsCode, boolean checkBox) {
        boolean accountValid = checkAccount(account);
        boolean passwordValid = checkPassword(password);
        boolean smsCodeValid = checkSmsCode(smsCode);
        boolean smsCodeHasSent = checkSmsCodeHasSent();

        // Every one of the five conditions must be true; an unsent SMS code keeps the button
        // disabled even when the other inputs are valid.
        boolean enabled = accountValid && passwordValid && smsCodeValid && checkBox && smsCodeHasSent;

        getCanClickRegisterBtn().setValue(enabled);
    }

    /**
     * 请求注册
     */
    public void toRegister(String account, String password, String smsCode, ThirdLoginBean threeLoginBean) {
        // The loading indicator shown here is not hidden on success within this class.
        showLoading(true);
        TBSdkManager.getTBUserManager().register(account, password, smsCode, new CommonFormatCallBack<JsonObject>(this) {

            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject jsonObject) {
                // The bind starts first. The account is then saved locally, while the stored
                // password is set to an empty string rather than the one just typed.
                toBindAccount(account, password, threeLoginBean);
                SPHelper.setAccount(account);
                SPHelper.setPassword("");
            }
        });
    }

    /**
     * 绑定第三方账号
     */
    public void toBindAccount(String account, String password, ThirdLoginBean threeLoginBean) {
        // threeLoginBean must be non-null; its id, name, token and type travel with the app
        // credentials.
        TBSdkManager.getTBUserManager().thirdBind(threeLoginBean.getUserId(), threeLoginBean.getUserName(), threeLoginBean.getToken(),
                threeLoginBean.getType(), account, password, new CommonFormatCallBack<JsonObject>(this) {

                    @Override
                    public void onSuccess(IHttpBaseTask task, JsonObject jsonObject) {
                        checkBind(threeLoginBean);
                    }

                    @Override
                    public void onFailure(IHttpBaseTask task, int retCode, String retMsg) {
                        super.onFailure(task, retCode, retMsg);
                        // Code 54 is logged as the account already being bound to WeChat, Weibo or
                        // QQ, after the base class handles the failure.
                        if (retCode == 54) {
                            MyLogger.commLog().i("绑定第三方账号  已绑定微信,微博或qq");
                        }
                    }
                });
    }

    /**
     * Shows the loading indicator and starts the bind with existing credentials; it does nothing
     * else.
     */
    public void getDomain(String account, String password, ThirdLoginBean threeLoginBean) {
        showLoading(true);
        toBindAccount(account, password, threeLoginBean);
    }


    /**
     * 检查是否绑定
     */
    public void checkBind(ThirdLoginBean threeLoginBean) {
        TBSdkManager.getTBUserManager().thirdLogin(threeLoginBean.getUserId(), threeLoginBean.getUserName(),
                threeLoginBean.getToken(), threeLoginBean.getType(), new CommonFormatCallBack<TBUser>(this) {
                    @Override
                    public void onSuccess(IHttpBaseTask task, TBUser tbUser) {
                        super.onSuccess(task, tbUser);
                        // bindResult is posted only after the third-party login succeeds, so a
                        // bind the server accepted but that cannot log in reports nothing.
                        bindResult.postValue(true);
                    }

                    @Override
                    public void onFailure(IHttpBaseTask task, int retCode, String retMsg) {
                        // The failure goes only to the base handler, so bindResult stays
                        // unchanged.
                        super.onFailure(task, retCode, retMsg);
                    }
                });
    }

}
