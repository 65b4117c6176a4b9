package com.velrivik.lib.authorize.interfaces;

/** Stand-in (QQ / WeChat sign-in and share service): the outcome of an authorization or a share. */
public interface IAuthorizeLoginCallback {
    void onComplete(IUserInfo user);

    void onError(int code, String msg);

    void onCancel();
}
