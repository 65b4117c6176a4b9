package com.velrivik.lib.authorize;

import android.content.Context;

/**
 * Stand-in for the project's QQ / WeChat sign-in and share library (sign-in services; not rebuilt
 * here): hands out the two platforms. See AuthorizePlatform.
 */
public class AuthorizePlatformFactory {
    private static final AuthorizePlatform QQ = new AuthorizePlatform("qq", "qq-user-1");
    private static final AuthorizePlatform WE_CHAT = new AuthorizePlatform("wechat", "wechat-user-1");

    public static void init(Context context, boolean debug) {
    }

    public static AuthorizePlatform getQQPlatform() {
        return QQ;
    }

    public static AuthorizePlatform getWeChatPlatform() {
        return WE_CHAT;
    }
}
