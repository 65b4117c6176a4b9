package com.velrivik.lib.authorize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.velrivik.lib.authorize.entity.WeChatShareParams;
import com.velrivik.lib.authorize.interfaces.IAuthorizeLoginCallback;
import com.velrivik.lib.authorize.interfaces.IUserInfo;

import java.io.File;

/**
 * Stand-in for one sign-in platform (QQ or WeChat; a sign-in and share service, not rebuilt here).
 * The platform's client app is taken as installed. Authorizing signs in the account that is signed
 * in on the phone's client (accountOnPhone, settable like switching accounts in that app; null
 * means the user cancels); the identity comes back on the main thread as the real SDK's does.
 * Sharing a file succeeds when the file exists.
 */
public class AuthorizePlatform {
    private final String name;
    /** The open id of the account signed in on the phone's client app; null: the user cancels. */
    public volatile String accountOnPhone;
    /** What was last shared through this platform. */
    public volatile WeChatShareParams lastShared;
    private final Handler main = new Handler(Looper.getMainLooper());

    AuthorizePlatform(String name, String accountOnPhone) {
        this.name = name;
        this.accountOnPhone = accountOnPhone;
    }

    public boolean isClientValid() {
        return true;
    }

    public void doAuthorize(Context context, final IAuthorizeLoginCallback callback) {
        final String openId = accountOnPhone;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (openId == null) {
                    callback.onCancel();
                    return;
                }
                callback.onComplete(new IUserInfo() {
                    public String getOpenId() {
                        return openId;
                    }

                    public String getToken() {
                        return name + "-token-" + openId;
                    }

                    public String getNickname() {
                        return name + " " + openId;
                    }

                    public String getGender() {
                        return "1";
                    }

                    public String getHeadImage() {
                        return "";
                    }
                });
            }
        });
    }

    public void shareTo(Activity activity, WeChatShareParams params, final IAuthorizeLoginCallback callback) {
        final boolean shared = params.url != null && new File(params.url).isFile();
        if (shared) lastShared = params;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (shared) {
                    callback.onComplete(null);
                } else {
                    callback.onError(-1, "file not found");
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
