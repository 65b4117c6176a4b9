/*
 * Application base class that registers an activity lifecycle listener, publishes itself as a
 * static singleton, and sets up error descriptions, debug state and routing at launch. Cloud setup
 * is separate: initCloud must be called explicitly, and its completion handler wires the
 * third-party, conversion and cloud managers and installs this object as the kick,
 * account-deletion and connection-status callback. Kick and deletion events both end in gotoLogin,
 * which opens the login screen from the current activity when there is one.
 */
package com.velrivik.lib.common;

import android.app.Application;
import android.os.Bundle;

import com.velrivik.convert.ConvertManager;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.constant.CloudErrorDes;
import com.velrivik.lib.common.utils.ActivityManager;
import com.velrivik.lib.common.utils.AppUtils;
import com.velrivik.lib.common.utils.lifecycle.ActivityLifecycleListener;
import com.xg.roomba.cloud.api.AccountDelCallback;
import com.xg.roomba.cloud.api.AccountKickCallback;
import com.xg.roomba.cloud.api.ServerConnectStatusCallback;
import com.xg.roomba.cloud.api.impl.TBSdkInitCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.utils.CityCodeUtil;
import com.xg.roomba.cloud.utils.MyLogger;

public class BaseApplication extends Application implements AccountKickCallback
        , AccountDelCallback,ServerConnectStatusCallback {

    /**
     * Set in onCreate, so getApp returns null until the application has been created.
     */
    private static BaseApplication mApp;
    private ActivityLifecycleListener mLifecycleListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // The listener is kept in a field so getmLifecycleListener hands out the same registered
        // instance.
        mLifecycleListener = new ActivityLifecycleListener(null);
        registerActivityLifecycleCallbacks(mLifecycleListener);
        mApp = this;
        CloudErrorDes.instance().init(this);
        //sync program model state
        AppUtils.syncIsDebug(this);
        //route
        RouterRuler.init(this, false);
    }

    public void initCloud(){
        initCloud(null);
    }
    /**
     * Post-init wiring runs inside the SDK's completion handler and the caller's callback is
     * forwarded last, so by then the managers already have this object registered; a null callback
     * only skips the forward.
     */
    public void initCloud(TBSdkInitCallback tbSdkInitCallback){
        TBSdkManager.init(this,"YOUR_APP_ID","YOUR_APP_SECRET", true, new TBSdkInitCallback() {
            @Override
            public void onInit(int code, String msg) {
                TBSdkManager.getTBThirdManager().init(getApplicationContext());
                ConvertManager.getInstance().init(BaseApplication.this.getApplicationContext(),false);
                TBSdkManager.getTbCloudManager().setKickCallback(BaseApplication.this);
                TBSdkManager.getTbCloudManager().setAccountDelCallback(BaseApplication.this);
                TBSdkManager.getTbCloudManager().setServerConnectCallback(BaseApplication.this);
                CityCodeUtil.updateCityData();

                if(tbSdkInitCallback != null){
                    tbSdkInitCallback.onInit(code,msg);
                }
            }
        });
    }
    /**
     * Tears down both services started by initCloud, the SDK first and then the converter.
     */
    public void releaseCloud(){
        TBSdkManager.release();
        ConvertManager.getInstance().release();
    }

    @Override
    public void onStatusChanged(int status) {
        // status 0: connected to the server
        if(null != ActivityManager.getManager().getCurrentActivity() && status == 0){
            TBSdkManager.getTbCloudManager().nextInfoPushQueue(false);
        }
    }
    @Override
    public void onAccountDel(String token) {
        MyLogger.commLog().i("onAccountDel");
        // Deletion reuses the kick path with a fixed reason code of 50 and the token in the
        // message slot.
        gotoLogin(50, token);
    }
    @Override
    public void onAccountKick(int reasonCode, String reasonMsg) {
        MyLogger.commLog().i("onAccountKick");
        gotoLogin(reasonCode,reasonMsg);
    }

    /**
     * Packs the reason under "kikt" and "message" for the login screen; an activity context is
     * preferred, falling back to the application context when no activity is current.
     */
    private void gotoLogin(int reasonCode,String reasonMsg){
        Bundle bundle = new Bundle();
        bundle.putInt("kikt", reasonCode);
        bundle.putString("message", reasonMsg);
        if (ActivityManager.getManager().getCurrentActivity() != null) {
            RouterRuler.getInstance().startLoginActivity(ActivityManager.getManager().getCurrentActivity(), bundle);
        } else {
            RouterRuler.getInstance().startLoginActivity(getApplicationContext(), bundle);
        }
    }

    public static BaseApplication getApp(){
        return mApp;
    }

    public ActivityLifecycleListener getmLifecycleListener() {
        return mLifecycleListener;
    }
}
