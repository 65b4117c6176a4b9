/*
 * Constants shared by the user module: one integer request code for saving an address, and action
 * strings prefixed with the module package that name address editing and adding, email binding and
 * rebinding, password reset and change, the QQ, WeChat and Weibo platforms, and an event that
 * closes the login page.
 */
package com.xg.roomba.user.utils;

public interface UserConstants {

    /**
     * Integer request code with value 1 for the save-address request.
     */
    int SAVE_ADDRESS_REQUEST = 1;

    String ACTION_FOR_EDIT_ADDRESS = "com.xg.roomba.user.ACTION_FOR_EDIT_ADDRESS";
    String ACTION_FOR_ADD_ADDRESS = "com.xg.roomba.user.ACTION_FOR_ADD_ADDRESS";

    String ACTION_FOR_BIND_EMAIL = "com.xg.roomba.user.ACTION_FOR_BIND_EMAIL";

    String ACTION_FOR_FORGET_PASSWORD = "com.xg.roomba.user.ACTION_FOR_FORGET_PASSWORD";

    String ACTION_FOR_REBIND_EMAIL = "com.xg.roomba.user.ACTION_FOR_REBIND_EMAIL";

    String ACTION_FOR_MODIFY_PASSWORD = "com.xg.roomba.user.ACTION_FOR_MODIFY_PASSWORD";

    /**
     * One action string per third-party platform, each ending in the platform name.
     */
    String ACTION_FOR_THIRD_PLATFORM_QQ = "com.xg.roomba.user.ACTION_FOR_THIRD_PLATFORM_QQ";
    String ACTION_FOR_THIRD_PLATFORM_WECHAT = "com.xg.roomba.user.ACTION_FOR_THIRD_PLATFORM_WECHAT";
    String ACTION_FOR_THIRD_PLATFORM_WEIBO = "com.xg.roomba.user.ACTION_FOR_THIRD_PLATFORM_WEIBO";

    /**
     * 关闭登陆页面
     */
    String EVENT_ACTION_FOR_CLOSE_LOGIN_PAGE = "com.xg.roomba.user.EVENT_ACTION_FOR_CLOSE_LOGIN_PAGE";
}
