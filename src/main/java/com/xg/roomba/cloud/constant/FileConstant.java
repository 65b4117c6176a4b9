package com.xg.roomba.cloud.constant;

import android.content.Context;

import java.io.File;

/**
 * Folders for the files the app writes. Every getter creates its folder when missing and returns
 * the path with a trailing separator, so callers append just a file name. Temporary files go
 * under the cache dir, kept ones under the files dir.
 */
public class FileConstant {

    private static final String PICTURE = "picture";
    private static final String VIDEO = "video";
    private static final String VOICE = "voice";
    private static final String CLEAN_HISTORY = "cleanHistory";

    public static String getPictureDir(Context context) {
        return getDir(context.getFilesDir(), PICTURE);
    }

    public static String getVideoDir(Context context) {
        return getDir(context.getFilesDir(), VIDEO);
    }

    public static String getCleanHistoryDir(Context context) {
        return getDir(context.getFilesDir(), CLEAN_HISTORY);
    }

    public static String getTempPictureDir(Context context) {
        return getDir(context.getCacheDir(), PICTURE);
    }

    public static String getTempVideoDir(Context context) {
        return getDir(context.getCacheDir(), VIDEO);
    }

    public static String getTempVoiceDir(Context context) {
        return getDir(context.getCacheDir(), VOICE);
    }

    public static String getTempCleanHistoryDir(Context context) {
        return getDir(context.getCacheDir(), CLEAN_HISTORY);
    }

    private static String getDir(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
