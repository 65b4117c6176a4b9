package com.xg.roomba.devicelist;

import com.velrivik.lib.common.BaseApplication;
import com.xg.roomba.host.Session;

/** What the tests of this module do besides tapping: switch users. */
final class Ui {
    private Ui() {
    }

    /** The user signs out and another one signs in on this phone. */
    static String switchTo(String account) {
        BaseApplication.getApp().releaseCloud();
        return Session.login(account);
    }
}
