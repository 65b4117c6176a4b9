/*
 * Lazily created singleton for third-party login. init sets up the authorisation platform factory
 * with the given context.
 */
package com.xg.roomba.cloud.api.impl;

import android.app.Activity;
import android.content.Context;

import com.facebook.CallbackManager;
import com.velrivik.lib.authorize.AuthorizePlatformFactory;
import com.xg.roomba.cloud.api.ITBThirdManager;
import com.xg.roomba.cloud.api.ThirdLoginCallback;

public class TBThirdManager implements ITBThirdManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private  static volatile TBThirdManager mTBThirdManager;
    private TBThirdManager() {
    }
    public  static TBThirdManager getInstance(){
        if(mTBThirdManager == null){
            synchronized (TBThirdManager.class){
                if(mTBThirdManager == null){
                    mTBThirdManager = new TBThirdManager();
                }
            }
        }
        return mTBThirdManager;
    }
    public void init(Context context){
        // Must run with a context before any authorisation platform from this factory is used.
        AuthorizePlatformFactory.init(context,false);
    }

    @Override
    public void faceBookInit(final ThirdLoginCallback thirdLoginCallback) {
    }

    @Override
    public void faceBookLogin(Activity activity) {
    }

    @Override
    public void faceBookLoginOut() {
    }

    @Override
    public CallbackManager getFacebookCallbackManager() {
        return null;
    }
}
