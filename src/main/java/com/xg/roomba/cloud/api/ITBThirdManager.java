/*
 * Facebook sign-in contract: set it up with a ThirdLoginCallback, log in from an Activity, log
 * out, and expose the SDK CallbackManager used for activity results.
 */
package com.xg.roomba.cloud.api;

import android.app.Activity;

import com.facebook.CallbackManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ITBThirdManager {

    int TYPE_QQ = 1;
    int TYPE_WECHAT = 2;
    int TYPE_SINAWEIBO = 3;
    int TYPE_FACEBOOK = 4;
    int TYPE_TWITTER = 5;

    /**
     * Source retention only, so the annotation is dropped at compile time and cannot be seen
     * through reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ThirdType {

    }

    /**
     * facebook初始化
     *
     */
     void faceBookInit(ThirdLoginCallback listener);

    /**
     * facebook登录
     */
     void faceBookLogin(Activity activity);

    /**
     * facebook登出
     */
     void faceBookLoginOut();

     CallbackManager getFacebookCallbackManager();
}
