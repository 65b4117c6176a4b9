/*
 * Drives a device Wi-Fi scan for the setup screen and publishes the result. initDevice builds the
 * target device from an IP and port, and must run before startScanWifiList, which shows loading
 * and registers this object as the scan callback. Results come back through scanWifiResult, which
 * filters the list and posts it to the LiveData. Failures come back through scanWifiFailed, which
 * shows a toast only while a dialog is showing and always logs.
 */
package com.xg.roomba.steup.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.utils.DialogUtil;
import com.xg.roomba.cloud.api.ScanWifiListCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.ApWifiInfo;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.resource.R;
import com.xg.roomba.steup.utils.CommonUtil;

import java.util.List;

public class ScanWifiActivityViewModel extends BaseViewModel implements ScanWifiListCallback {

    private MutableLiveData<List<ApWifiInfo>> mScanWifiResult = new MutableLiveData<>();
    private TBDevice tbDevice;

    public MutableLiveData<List<ApWifiInfo>> getScanWifiResult() {
        return mScanWifiResult;
    }

    public void initDevice(String ip, int port) {
        tbDevice = TBDevice.newTBDevice();
        tbDevice.setLocalIp(ip);
        tbDevice.setLocalPort(port);
    }

    public void startScanWifiList(boolean isContinueGettingWifi) {
        showLoading(true);
        TBSdkManager.getTBSetupNetManager().startScanWifiList(tbDevice, isContinueGettingWifi, this);
    }

    public void stopScanWifi() {
        TBSdkManager.getTBSetupNetManager().stopScanWifi();
    }

    @Override
    public void scanWifiResult(List<ApWifiInfo> wifiInfos) {
        // Each result starts another scan with isContinueGettingWifi false, and the list passed in
        // is replaced by the manager's own list before filtering.
        TBSdkManager.getTBSetupNetManager().startScanWifiList(tbDevice, false, this);
        wifiInfos = TBSdkManager.getTBSetupNetManager().getWifiInfos();
        if (wifiInfos != null) {
            // Walking from the end lets remove(i) drop entries without shifting the ones still to
            // check; entries whose SSID fails checkSsid are removed from the list the manager
            // returned.
            for (int i = wifiInfos.size() - 1; i >= 0; i--) {
                if (!CommonUtil.checkSsid(wifiInfos.get(i).getSsid())) {
                    wifiInfos.remove(i);
                }
            }
        }
        showLoading(false);
        mScanWifiResult.postValue(wifiInfos);
    }

    @Override
    public void scanWifiFailed(int code, String message) {
        if (DialogUtil.isShowing()) {
            showLoading(false);
            // Codes 1, 2 and 4 get the waiting message; any other code gets the retry message.
            if (code == 4 || code == 1 || code == 2){
                showToast(R.string.net_scanning_waiting);
            }else {
                showToast(R.string.net_get_wifi_failed_try);
            }
        }
        MyLogger.debugLog().i("code=" + code + "----msg=" + message);
    }
}
