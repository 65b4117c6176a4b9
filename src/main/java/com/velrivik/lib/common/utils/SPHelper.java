/*
 * Reads and writes the app's settings as key-value pairs in one private preferences file, fetched
 * from BaseApplication on each call. Every write goes through put, which picks the typed setter
 * from the value's runtime class. Per-device flags build their key by appending the device id, or
 * user and device id, to a fixed prefix, so each device gets its own entry.
 */
package com.velrivik.lib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrivik.lib.common.BaseApplication;
import com.velrivik.lib.common.constant.Constant;

/**
 * The app's stored settings, in one SharedPreferences file of the running BaseApplication.
 */
public class SPHelper {

    /**
     * These names are what is stored on disk; renaming the file or a key makes values saved under
     * the old name unreadable.
     */
    private static final String SP_NAME = "com.xg.sp";
    private static final String KEY_LANGUAGE = "com.xg.sp.SP_KEY_FOR_LANGUAGE";
    private static final String KEY_CURRENT_SSID = "com.xg.sp.SP_KEY_FOR_CURRENT_SSID";
    private static final String KEY_CURRENT_BSSID = "com.xg.sp.SP_KEY_FOR_CURRENT_BSSID";
    /**
     * Ends with '_' because a device id is appended, e.g. the prefix plus "A1" gives that device
     * its own key.
     */
    private static final String KEY_OPEN_REMOTE_CONTROL = "com.xg.sp.SP_KEY_FOR_OPEN_REMOTE_CONTROL_";
    private static final String KEY_AGREE_REMOTE = "com.xg.sp.SP_KEY_FOR_AGREE_REMOTE_";

    /**
     * BaseApplication.getApp() must return the running app before any method here is called.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Long, Float or Boolean; any other value is stored as its
     * toString().
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value goes through putString(key, null), which removes the key, so later
            // reads return their default. Other types become text, e.g. a Double 1.5 is saved as
            // "1.5", and reading that key with getLong or getBoolean throws ClassCastException.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background,
        // reporting no failure.
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    /**
     * The saved language code (see LanguageType), Chinese until another is saved.
     */
    public static String getLanguage() {
        return sp().getString(KEY_LANGUAGE, LanguageType.CHINESE.getLanguage());
    }

    public static boolean isFirstLaunch() {
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstLaunch(false) is stored.
        return sp().getBoolean(Constant.SP_KEY_FOR_FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        put(Constant.SP_KEY_FOR_FIRST_LAUNCH, firstLaunch);
    }

    public static String getAccount() {
        return sp().getString(Constant.SP_KEY_FOR_ACCOUNT, "");
    }

    public static void setAccount(String account) {
        put(Constant.SP_KEY_FOR_ACCOUNT, account);
    }

    public static void setPassword(String password) {
        put(Constant.SP_KEY_FOR_PASSWORD, password);
    }

    public static String getCurrentSSID() {
        return sp().getString(KEY_CURRENT_SSID, "");
    }

    public static void setCurrentSSID(String ssid) {
        put(KEY_CURRENT_SSID, ssid);
    }

    public static String getCurrentBSSID() {
        return sp().getString(KEY_CURRENT_BSSID, "");
    }

    public static void setCurrentBSSID(String bssid) {
        put(KEY_CURRENT_BSSID, bssid);
    }

    /**
     * Whether video watching was switched on for this device.
     */
    public static boolean isOpenRemoteControl(String deviceId) {
        // A null deviceId is concatenated as "null", so every null id shares one entry.
        return sp().getBoolean(KEY_OPEN_REMOTE_CONTROL + deviceId, false);
    }

    public static void setOpenRemoteControl(String deviceId, boolean open) {
        put(KEY_OPEN_REMOTE_CONTROL + deviceId, open);
    }

    /**
     * Whether the user agreed to the video-watching notice; key is user id plus device id.
     */
    public static boolean sharedIsAgreeRemote(String key) {
        return sp().getBoolean(KEY_AGREE_REMOTE + key, false);
    }

    public static void SetSharedIsAgreeRemote(String key, boolean agree) {
        put(KEY_AGREE_REMOTE + key, agree);
    }
}
