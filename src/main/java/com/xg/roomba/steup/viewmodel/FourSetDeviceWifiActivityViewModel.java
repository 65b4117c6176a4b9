/*
 * Runs the step where the phone, using the device's local address, asks the device to scan for
 * Wi-Fi networks and then sends it the chosen router. init must run first, because it builds the
 * TBDevice target with the IP and port that the later calls use. startScanWifiList posts the scan
 * results, minus SSIDs that fail checkSsid, or null on failure or timeout. setConnectionRouting
 * sends the chosen network, saves it on success, posts the outcome and then calls localLogout on
 * the device.
 */
package com.xg.roomba.steup.viewmodel;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseViewModel;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.ScanWifiListCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.ApWifiInfo;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.ApWifiInfoUtils;
import com.xg.roomba.resource.R;
import com.xg.roomba.steup.utils.CommonUtil;

import java.util.List;

import org.json.JSONObject;

public class FourSetDeviceWifiActivityViewModel extends BaseViewModel {

    private MutableLiveData<List<ApWifiInfo>> mScanWifiResult = new MutableLiveData<>();
    private MutableLiveData<Boolean> mConnectionRoutingState = new MutableLiveData<>();
    private TBDevice tbDevice;

    private CountDownTimer mTimer;

    public MutableLiveData<List<ApWifiInfo>> getScanWifiResult() {
        return mScanWifiResult;
    }

    public MutableLiveData<Boolean> getConnectionRoutingState() {
        return mConnectionRoutingState;
    }

    public void init(String productKey, String ip, int localPort) {
        // The product key is passed as the uid. When no local device matches, a new TBDevice is
        // created, so tbDevice is never null after init.
        tbDevice = TBSdkManager.getTBDeviceManager().getLocalDevicesByUid(productKey);
        if (tbDevice == null) {
            tbDevice = TBDevice.newTBDevice();
        }
        tbDevice.setLocalIp(ip);
        tbDevice.setLocalPort(localPort);
    }

    public void startScanWifiList() {
        // The 15 s timer is the scan timeout; if it runs out, null is posted.
        mTimer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The scan is requested only on ticks whose whole-second remainder is 14 (for
                // example 14,500 ms gives 14), near the start; later ticks only wait.
                if (millisUntilFinished / 1000 == 14) {
                    TBSdkManager.getTBSetupNetManager().startScanWifiList(tbDevice, false, new ScanWifiListCallback() {
                        @Override
                        public void scanWifiResult(List<ApWifiInfo> list) {
                            if (null != list) {
                                // Walking backwards means remove(i) never shifts an entry still to
                                // be checked. For example, in [A, B] with A failing, i=1 keeps B
                                // and i=0 removes A.
                                for (int i = list.size() - 1; i >= 0; i--) {
                                    if (!CommonUtil.checkSsid(list.get(i).getSsid())) {
                                        list.remove(i);
                                    }
                                }
                            }
                            // A null list is posted as it is, the same as on failure.
                            mScanWifiResult.postValue(list);
                            stopScanWifi();
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                        }

                        @Override
                        public void scanWifiFailed(int code, String error) {
                            // Failure posts null and shows a toast, and cancelling the timer stops
                            // the timeout from posting null a second time.
                            mScanWifiResult.postValue(null);
                            showToast(R.string.net_get_wifi_failed);
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                mScanWifiResult.postValue(null);
                stopScanWifi();
            }
        };
        mTimer.start();
    }

    public void stopScanWifi() {
        TBSdkManager.getTBSetupNetManager().stopScanWifi();
    }

    public void setConnectionRouting(Context context, ApWifiInfo wifiInfo) {
        // The loading state set here is cleared in the callback, whatever the result.
        showLoading(true);
        TBSdkManager.getTBSetupNetManager().startSetupNet(tbDevice, wifiInfo, new CmdSimpleCallback() {
            @Override
            public void onResult(int code, JSONObject resp) {
                showLoading(false);
                if (code == 0) {
                    // The network is saved only when the device returns code 0.
                    ApWifiInfoUtils.insertOrReplace(wifiInfo);
                    mConnectionRoutingState.postValue(true);
                } else {
                    mConnectionRoutingState.postValue(false);
                }
                // Runs after both success and failure.
                TBSdkManager.getTbCloudManager().localLogout(tbDevice);
            }
        });
    }
}
