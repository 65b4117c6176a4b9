/*
 * Shared constants: a log-collection switch set to false, and normal versus recycle-bin status
 * codes.
 */
package com.velrivik.lib.common.utils;

public class AppStatus {
    /*收集异常报错日志*/
    public static final boolean COLLECTION_LOG = false;
    /*普通状态*/
    public static final int STATUS_NORMAL = 1;
    /*回收站状态*/
    public static final int STATUS_RECYCLE = -1;
}
