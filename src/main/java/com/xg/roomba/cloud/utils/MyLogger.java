package com.xg.roomba.cloud.utils;

import com.orhanobut.logger.Logger;

/**
 * Thin wrapper over Logger with one tag per kind of log. Whether anything is printed depends on
 * the log adapter that TBSdkManager.init installs (isDebug).
 */
public class MyLogger {
    private static final MyLogger COMM_LOG = new MyLogger("comm");
    private static final MyLogger DEBUG_LOG = new MyLogger("debug");

    private final String tag;

    private MyLogger(String tag) {
        this.tag = tag;
    }

    /**
     * 通用日志
     */
    public static MyLogger commLog() {
        return COMM_LOG;
    }

    /**
     * 调试日志
     */
    public static MyLogger debugLog() {
        return DEBUG_LOG;
    }

    public void d(Object msg) {
        Logger.t(tag).d(msg);
    }

    public void i(Object msg) {
        Logger.t(tag).i(String.valueOf(msg));
    }

    public void e(Object msg) {
        Logger.t(tag).e(String.valueOf(msg));
    }
}
