/*
 * Fetches three text documents for an about screen through the user manager from TBSdkManager and
 * exposes each through its own MutableLiveData, so a screen observes a getter and then calls the
 * matching fetch method. Every fetch raises the loading indicator before the request and lowers it
 * in onSuccess after storing the content. Failures are left to CommonFormatCallBack, which is
 * given this view model. checkSoftwareVersion only reports a missing network with a toast.
 */
package com.xg.roomba.setting.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.common.utils.NetWorkUtil;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.setting.R;

public class AboutViewModel extends BaseViewModel {
    private MutableLiveData<String> appUserProtocol = new MutableLiveData<>();
    private MutableLiveData<String> appPrivacyProtocol = new MutableLiveData<>();
    private MutableLiveData<String> appDisclaimer = new MutableLiveData<>();

    public MutableLiveData<String> getAppUserProtocol() {
        return appUserProtocol;
    }

    public MutableLiveData<String> getAppPrivacyProtocol() {
        return appPrivacyProtocol;
    }

    public MutableLiveData<String> getAppDisclaimer() {
        return appDisclaimer;
    }

    public boolean hasAppUpdate() {
        return false;
    }


    /**
     * Shows setting_no_network when NetWorkUtil reports no connection; with a connection nothing
     * further happens here.
     */
    public void checkSoftwareVersion(Context context) {
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            showToast(R.string.setting_no_network);
        }
    }


    public void appUserProtocol() {
        showLoading(true);
        // LiveData.setValue throws off the main thread, so this relies on onSuccess being
        // delivered there; content is stored before loading is lowered, so observers already have
        // it when the indicator clears.
        TBSdkManager.getTBUserManager().appUserProtocol(new CommonFormatCallBack<String>(this) {
            @Override
            public void onSuccess(IHttpBaseTask task, String content) {
                appUserProtocol.setValue(content);
                showLoading(false);
            }
        });
    }

    public void appPrivacyProtocol() {
        showLoading(true);
        TBSdkManager.getTBUserManager().appPrivacyProtocol(new CommonFormatCallBack<String>(this) {
            @Override
            public void onSuccess(IHttpBaseTask task, String content) {
                appPrivacyProtocol.setValue(content);
                showLoading(false);
            }
        });
    }

    public void appDisclaimer() {
        showLoading(true);
        TBSdkManager.getTBUserManager().appDisclaimer(new CommonFormatCallBack<String>(this) {
            @Override
            public void onSuccess(IHttpBaseTask task, String content) {
                appDisclaimer.setValue(content);
                showLoading(false);
            }
        });
    }
}
