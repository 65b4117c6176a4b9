/*
 * Connects to a device over its local access point, checks that it reports the expected product,
 * and sends it the phone's time zone. connectDevice posts to the connect-state LiveData on every
 * status change. It carries the device uid only when the product matches and a uid is present, and
 * a matched uid also triggers sendTimezero. A separate CountDownTimer publishes remaining seconds
 * to the timekeeping LiveData, and countdown and cancelCountdown share the single timer field.
 */
package com.xg.roomba.steup.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.BaseApplication;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.DeviceLocalConnectCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.steup.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class ThirdConnectDeviceActivityViewModel extends BaseViewModel {

    private MutableLiveData<String> mConnectState = new MutableLiveData<>();
    private MutableLiveData<Long> mTimekeeping = new MutableLiveData<>();
    private CountDownTimer mTimer;

    public MutableLiveData<String> getConnectState() {
        return mConnectState;
    }

    public MutableLiveData<Long> getTimekeeping() {
        return mTimekeeping;
    }

    public void connectDevice(String ip, int port, String productId) {
        TBSdkManager.getTBSetupNetManager().connectAp(ip, port,
                new DeviceLocalConnectCallback() {
                    @Override
                    public void onStatusChanged(int status, String message, JSONObject deviceInfo) {
                        // uid stays null unless deviceInfo carries a matching productId and a uid,
                        // so observers get null for every other status update.
                        String uid = null;
                        if (deviceInfo != null && deviceInfo.has("productId")) {
                            if (deviceInfo.optString("productId").equals(productId)) {
                                if (deviceInfo.has("uid")) {
                                    uid = deviceInfo.optString("uid");
                                    TBDevice tbDevice = TBSdkManager.getTBDeviceManager().getLocalDevicesByUid(uid);
                                    sendTimezero(tbDevice);
                                }
                            } else {
                                // A productId that does not match shows the product-error toast,
                                // and null is still posted below.
                                showToast(BaseApplication.getApp().getString(R.string.net_product_error));
                            }
                        }
                        mConnectState.postValue(uid);
                    }
                });
    }

    /*
    * 给设备发送时区
    * */
    public void sendTimezero(TBDevice tbDevice){
        List<TBAttribute> tbAttributeList = new ArrayList<>();
        TimeZone tz = TimeZone.getDefault();
        int utcOffset = tz.getRawOffset();
        // The raw offset is in milliseconds and leaves out daylight saving. Integer division
        // truncates to whole hours: 28,800,000 ms gives 8, 19,800,000 ms (five and a half hours)
        // gives 5, and -18,000,000 ms gives -5.
        tbAttributeList.add(TBAttribute.newTBAttribute(58, DataTypeEnum.SIGNED_SHORT, (utcOffset / 1000 / 60 / 60)));
        TBSdkManager.getTbCloudManager().sendDataPoint(tbDevice, tbAttributeList, new CmdSimpleCallback() {
            @Override
            public void onResult(int result, JSONObject responseObj) {
                // A non-zero result is only logged; nothing is posted or retried.
                if(result!=0){
                    MyLogger.commLog().i("发送时区失败");
                }
            }
        });
    }

    public void countdown(long countdownSeconds) {
        // Cancelling first keeps a single running timer, so a repeated call restarts the count
        // instead of running two.
        cancelCountdown();
        mTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Milliseconds left are integer-divided, so 59,990 ms posts 59.
                mTimekeeping.postValue(l / 1000);
            }

            @Override
            public void onFinish() {
                // -1 marks the finish and cannot be confused with a tick value, which is zero or
                // more.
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
}
