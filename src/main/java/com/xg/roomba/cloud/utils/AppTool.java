/*
 * Reports facts about the device and the app: time zone offset and ID, app label, maker, model, OS
 * version string, app version code, and the IP address for a host name. Each method stands alone.
 * The methods that query the package manager or resolve a host return a default value instead of
 * throwing when the lookup fails.
 */
package com.xg.roomba.cloud.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.TimeZone;

/**
 * app自身相关
 */
public class AppTool {

    //系统当前时区
    public static int getTimeZone() {
        // Uses the raw offset, which ignores daylight saving, and integer division truncates
        // toward zero: UTC+5:30 is 19800000 ms and returns 5, while UTC-3:30 returns -3.
        int offset = TimeZone.getDefault().getRawOffset();
        return offset / 3600000;
    }

    public static String getTimeZoneID() {
        return TimeZone.getDefault().getID();
    }

    //应用程序名称
    public static String getApplicationName(Context context) {
        PackageManager packageManager;
        ApplicationInfo applicationInfo = null;
        // Returned when the package lookup or the cast to String fails, since every exception is
        // swallowed.
        String name = "android";
        try {
            packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            name = (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (Exception e) {
        }
        return name;
    }

    //手机厂家
    public static String getPhoneCompany() {
        return Build.MANUFACTURER;
    }

    //手机型号
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    //手机系统
    public static String getPhoneSystemVersion() {
        // Joins the release name and the SDK level, so release 10 with SDK 29 gives
        // "Android10_29".
        String systemVersion = "Android" + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT;
        return systemVersion;
    }

    //app当前版本号
    public static int getAppVersionCode(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            MyLogger.commLog().e(e);
        }
        // Falls back to 1 when the package cannot be found.
        return pInfo != null ? pInfo.versionCode : 1;
    }

    /**
     * 根据域名获取ip地址，解析失败时返回空字符串
     */
    public static String getIpByHost(String host) {
        String hostAddress = "";
        InetAddress address = null;
        try {
            // Performs a blocking name lookup. Only UnknownHostException is caught, so any other
            // exception reaches the caller.
            address = InetAddress.getByName(host);
            hostAddress = address.getHostAddress();
            MyLogger.commLog().i("域名解析:" + hostAddress);
        } catch (UnknownHostException e) {
            e.printStackTrace();
            MyLogger.commLog().e("域名解析失败:" + e.toString());
        }

        return hostAddress;
    }

}
