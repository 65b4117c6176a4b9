/*
 * Backs a feedback form: checkBtnClickable is fed the current text on each edit to drive the
 * submit button and a character counter, and submit sends the text with its type through the
 * device manager and publishes the outcome as a boolean.
 */
package com.xg.roomba.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;

public class UserFeedbackViewModel extends BaseViewModel {
    private MutableLiveData<Boolean> canClickSubmitBtn = new MutableLiveData<>();
    private MutableLiveData<Boolean> submitResult = new MutableLiveData<>();
    private MutableLiveData<String> textCount = new MutableLiveData<>();

    public MutableLiveData<String> getTextCount() {
        return textCount;
    }

    public MutableLiveData<Boolean> getSubmitResult() {
        return submitResult;
    }

    public MutableLiveData<Boolean> getCanClickSubmitBtn() {
        return canClickSubmitBtn;
    }

    public void checkBtnClickable(String contentStr) {
        // The button is enabled for any non-empty text, and a null contentStr throws. The counter
        // is 160 minus the length, as a string: 40 characters give "120" and 170 give "-10".
        canClickSubmitBtn.postValue(!contentStr.isEmpty());
        textCount.postValue(160 - contentStr.length() + "");
    }

    public void submit(int type, String content) {
        showLoading(true);

        TBSdkManager.getTBDeviceManager().userFeedBack(type, content, new HttpFormatCallback<JsonObject>() {
            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject object) {
                showLoading(false);
                submitResult.postValue(true);
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                showLoading(false);
                submitResult.postValue(false);
                showCloudError(code, msg);
            }
        });
    }

}
