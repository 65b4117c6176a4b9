/*
 * Binds a newly configured device to the account through addDevice and runs a countdown that both
 * drives the on-screen timer and controls retries. Results go out through three LiveData: the bind
 * outcome, the owner contact on error 45, and the seconds left (-1 when the countdown ends).
 * Unlisted errors schedule a retry 10 s later, which binds again only if more than 10 seconds
 * remain, so countdown has to be running for retries to happen. release stops the request, pending
 * retries and the timer.
 */
package com.xg.roomba.steup.viewmodel;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.velrivik.lib.httplib.http.impl.HttpTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class FiveDeviceConnectWifiActivityViewModel extends BaseViewModel {

    private static final String TAG = "FiveDeviceConnectWifiAc";
    private HttpTask mHttpTask;
    private MutableLiveData<Boolean> mBindDeviceState = new MutableLiveData<>();
    private MutableLiveData<String> mOther = new MutableLiveData<>();
    private MutableLiveData<Long> mTimekeeping = new MutableLiveData<>();

    private CountDownTimer mTimer;
    /**
     * Made with no looper argument, so retries run on the looper of the thread that built this
     * view model.
     */
    private Handler myHandler = new Handler();
    /**
     * Written by onTick and read by the retry. It starts at 0, so without a countdown no retry
     * ever fires.
     */
    private long remindTime = 0;

    public MutableLiveData<Boolean> getBindDeviceState() {
        return mBindDeviceState;
    }

    public MutableLiveData<String> getOther() {
        return mOther;
    }

    public MutableLiveData<Long> getTimekeeping() {
        return mTimekeeping;
    }

    public void bindDevice(String productId, String uid, String deviceName, double[] location) {
        // Only the most recent request is kept, and a retry replaces it, so release cancels just
        // that one.
        mHttpTask = TBSdkManager.getTBDeviceManager().addDevice(productId, "", uid, deviceName, location, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask baseTask, JsonObject data) {
                super.onSuccess(baseTask, data);
                mBindDeviceState.postValue(true);
            }

            @Override
            public void onFailure(IHttpBaseTask baseTask, int errorCode, String errorMsg) {

                // Error 3 is treated as a successful bind.
                if (errorCode == 3) {
                    super.onFailure(baseTask, errorCode, errorMsg);
                    mBindDeviceState.postValue(true);
                } else if (errorCode == 45) {
                    super.onFailure(baseTask, errorCode, errorMsg);
                    try {
                        if (!TextUtils.isEmpty(baseTask.getResultContent())) {
                            JSONObject resp = new JSONObject(baseTask.getResultContent());
                            if (resp.optJSONObject("data") != null) {
                                JSONObject data = resp.optJSONObject("data");
                                if (data.has("phone")) {
                                    mOther.postValue(data.optString("phone"));
                                } else if (data.has("email")) {
                                    mOther.postValue(data.optString("email"));
                                } else if (data.has("userName")) {
                                    mOther.postValue(data.optString("userName"));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mBindDeviceState.postValue(false);
                    }
                } else if (errorCode == 22 || errorCode == 30 || errorCode == 3) {
                    mBindDeviceState.postValue(false);
                } else if (errorCode == 65) {
                    super.onFailure(baseTask, errorCode, errorMsg);
                    mBindDeviceState.postValue(false);
                } else {
                    // For example, with a 60 s countdown, a failure at 55 s left is checked at
                    // about 45 s and binds again. A failure at 15 s is checked at about 5 s and is
                    // dropped without posting any state.
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "run: " + remindTime);
                            if (remindTime > 10) {
                                bindDevice(productId, uid, deviceName, location);
                            }
                        }
                    }, 10000);
                }
            }
        });
    }

    /**
     * Any running timer is cancelled first, so only one countdown runs at a time. Seconds are
     * whole seconds rounded down, so 59,999 ms becomes 59.
     */
    public void countdown(long second) {
        cancelCountdown();
        mTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long l) {
                remindTime = l / 1000;
                mTimekeeping.postValue(remindTime);
            }

            @Override
            public void onFinish() {
                // -1 marks the end. remindTime keeps its last ticked value and is not reset.
                mTimekeeping.postValue(-1L);
            }

        };
        mTimer.start();
    }

    public void cancelCountdown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void release() {
        if (mHttpTask != null) mHttpTask.cancelAction();
        // A null token removes every pending retry on this handler.
        myHandler.removeCallbacksAndMessages(null);
        cancelCountdown();
    }
}
