/*
 * Lets the user change their nickname after entering their password. checkSaveBtnClick enables the
 * save button when both inputs pass the shared format checks. saveUseName sends them to
 * modifyUserName and sets setUserNameResult to true on success. No SMS code is involved.
 */
package com.xg.roomba.user.viewmodel.personalcenter;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.common.utils.UserVerifyUtil;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;

public class SetUseNameViewModel extends BaseViewModel {
    /**
     * true 可以点击保存按钮
     * false 不可以点击保存按钮
     */
    private MutableLiveData<Boolean> canClickSaveBtn = new MutableLiveData<>();

    private MutableLiveData<Boolean> setUserNameResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getCanClickSaveBtn() {
        return canClickSaveBtn;
    }

    public MutableLiveData<Boolean> getSetUserNameResult() {
        return setUserNameResult;
    }

    /**
     * 判断点击保存按钮的条件
     *
     * @param password    用户密码
     * @param userName    用户昵称
     */
    public void checkSaveBtnClick(String password, String userName) {
        // Same test as SmsCodeViewModel.checkPassword, which this class cannot call because it
        // extends BaseViewModel directly.
        boolean isPsd = !TextUtils.isEmpty(password) &&
                UserVerifyUtil.isPassword(password);
        // An empty name fails before the format check runs, and both inputs must pass for the
        // button to be enabled.
        boolean isUserName = !TextUtils.isEmpty(userName) &&
                UserVerifyUtil.isUserName(userName);
        boolean b = isPsd && isUserName;
        getCanClickSaveBtn().setValue(b);
    }

    /**
     * 保存用户名
     *
     * @param password    用户密码
     * @param userName    用户昵称
     */
    public void saveUseName(String password, String userName) {
        showLoading(true);
        TBSdkManager.getTBUserManager().
                modifyUserName(password, userName, new CommonFormatCallBack<JsonObject>(this) {
                    @Override
                    public void onSuccess(IHttpBaseTask task, JsonObject data) {
                        super.onSuccess(task, data);
                        getSetUserNameResult().setValue(true);
                    }
                });
    }
}
