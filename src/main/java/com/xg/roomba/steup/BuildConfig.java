package com.xg.roomba.steup;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.xg.roomba.steup";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appChina";
  public static final String DEVICE_AP = "Xiaogou_";
}
