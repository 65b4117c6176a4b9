package com.xg.roomba.cloud.api;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.xg.roomba.cloud.api";
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_CHINA_APP = true;
    public static final String CITY_CODE = "https://www.mca.gov.cn/article/sj/xzqh/2018/201804-12/20180810101641.html";
    public static final String FLAVOR = "appChina";
}
