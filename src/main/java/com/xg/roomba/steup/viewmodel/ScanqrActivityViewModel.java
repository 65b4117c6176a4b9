package com.xg.roomba.steup.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.steup.R;

/**
 * 扫码添加设备
 *
 */
public class ScanqrActivityViewModel extends BaseViewModel {
    /**
     * Set only for a non-null device returned by the SN lookup.
     */
    public MutableLiveData<TBDevice> tbDevice = new MutableLiveData<TBDevice>();
    /**
     * Set when the SN lookup finds no device or fails, so scanning can go on.
     */
    public MutableLiveData<Boolean> lookupFailed = new MutableLiveData<Boolean>();
    /**
     * sn扫描
     * @param sn
     */
    public void getDeviceBysn(String sn){
        showLoading(true);
        TBSdkManager.getTBDeviceManager().getDeviceBySn(sn, new CommonFormatCallBack<TBDevice>(this){
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, TBDevice tbDevice) {
                super.onSuccess(iHttpBaseTask, tbDevice);
                // A successful response with no device shows a toast and posts lookupFailed
                // instead of a device.
                if (tbDevice==null){
                    ScanqrActivityViewModel.this.showToast("没有找到改设备");
                    ScanqrActivityViewModel.this.lookupFailed.postValue(true);
                }else {
                    ScanqrActivityViewModel.this.tbDevice.postValue(tbDevice);
                }
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpBaseTask, int i, String s) {
                super.onFailure(iHttpBaseTask, i, s);
                // The base callback handles the failure first, then a generic scan-error toast
                // follows.
                ScanqrActivityViewModel.this.showToast(R.string.net_scan_error);
                ScanqrActivityViewModel.this.lookupFailed.postValue(true);
            }
        });
    }
}
