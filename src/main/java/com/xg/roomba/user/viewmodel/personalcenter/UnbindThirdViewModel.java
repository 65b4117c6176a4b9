/*
 * Unbinds a third-party account through the user manager and reports success through LiveData,
 * showing a toast on success. When the unbound account has type 4, it also initialises and logs
 * out of the Facebook SDK before the result is posted.
 */
package com.xg.roomba.user.viewmodel.personalcenter;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.ThirdLoginCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.ThirdLoginBean;
import com.xg.roomba.cloud.entity.ThirdUserInfo;
import com.xg.roomba.user.R;

public class UnbindThirdViewModel extends BaseViewModel {
    /**
     * Set only to true, once an unbind succeeds; nothing in this class ever posts false.
     */
    private MutableLiveData<Boolean> thirdUnbindResult = new MutableLiveData<>();

    /**
     * 解绑第三方的返回结果
     */
    public MutableLiveData<Boolean> getThirdUnbindResult() {
        return thirdUnbindResult;
    }

    /**
     * 解绑第三方
     */
    public void thirdUnbind(ThirdUserInfo info){
        showLoading(true);
        // The third-party id and type from the given info select which binding the server removes;
        // the callback is tied to this view model.
        TBSdkManager.getTBUserManager().thirdUnbind(info.getThirdId(), info.getType(), new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpTask, JsonObject jsonObject) {
                super.onSuccess(iHttpTask, jsonObject);
                showToast(R.string.user_unbind_success);
                // For type 4 the Facebook SDK is initialised with a callback that ignores every
                // outcome, then logged out, before the result is posted.
                if (info.getType() == 4) {
                    TBSdkManager.getTBThirdManager().faceBookInit(new ThirdLoginCallback() {
                        @Override
                        public void onComplete(int type, ThirdLoginBean bean) {

                        }

                        @Override
                        public void onCancel(int type) {
                        }

                        @Override
                        public void onError(int type, Throwable throwable) {
                        }

                        @Override
                        public void notClient() {
                        }
                    });
                    TBSdkManager.getTBThirdManager().faceBookLoginOut();
                }
                // postValue lets observers be notified whatever thread this callback runs on.
                thirdUnbindResult.postValue(true);
            }
        });
    }
}
