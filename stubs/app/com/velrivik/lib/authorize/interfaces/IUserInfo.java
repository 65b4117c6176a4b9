package com.velrivik.lib.authorize.interfaces;

/** Stand-in (QQ / WeChat sign-in service): the identity a platform returns after authorizing. */
public interface IUserInfo {
    String getOpenId();

    String getToken();

    String getNickname();

    String getGender();

    String getHeadImage();
}
