package com.xg.roomba.app;

import com.velrivik.lib.common.BaseApplication;

/**
 * The app's Application (the manifest names it): everything it does is BaseApplication's; the
 * welcome and home screens reach it through MyApp.getApp().
 */
public class MyApp extends BaseApplication {
}
