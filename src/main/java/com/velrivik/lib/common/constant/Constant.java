/*
 * Collects string keys shared across screens: SharedPreferences keys, Intent extra keys and action
 * names. It also holds a debug flag and a helper that returns the external storage root path.
 */
package com.velrivik.lib.common.constant;

import android.os.Environment;

import java.io.File;

public class Constant {
    public static String ACTION_FOR_DEVICE_DETAIL_FROM_EXPERIENCE = "com.xg.roomba.ACTION_FOR_DEVICE_DETAIL_FROM_EXPERIENCE";

    public static final String SP_KEY_FOR_FIRST_LAUNCH = "com.xg.sp.SP_KEY_FOR_FIRST_LAUNCH";
    public static final String SP_KEY_FOR_ACCOUNT = "com.xg.sp.SP_KEY_FOR_ACCOUNT";
    public static final String SP_KEY_FOR_PASSWORD = "com.xg.sp.SP_KEY_FOR_PASSWORD";

    public static String KEY_FOR_DEVICE_DETAIL_ACTION = "com.xg.roomba.KEY_FOR_DEVICE_DETAIL_ACTION";
    public static String KEY_FOR_VIRTUAL_EXPERIENCE_FINISH_TIME = "com.xg.roomba.KEY_FOR_VIRTUAL_EXPERIENCE_FINISH_TIME";
    /**
     * CommonWebPageActivity reads its title extra under this key and its URL extra under the next.
     */
    public static String KEY_FOR_WEB_PAGE_TITLE = "com.xg.roomba.KEY_FOR_WEB_PAGE_TITLE";
    public static String KEY_FOR_WEB_PAGE_URL = "com.xg.roomba.KEY_FOR_WEB_PAGE_URL";

    public static final String KEY_FOR_SELECT_ADDRESS_INFO = "com.xg.roomba.KEY_FOR_SELECT_ADDRESS_INFO";
    public static final String KEY_FOR_ADDRESS_LIST_ACTION = "com.xg.roomba.KEY_FOR_ADDRESS_LIST_ACTION";
    public static final String ACTION_FOR_SELECT_CONTACT = "com.xg.roomba.ACTION_FOR_SELECT_CONTACT";

    /**
     * A final compile-time constant, so code guarded by if (DEBUG_MODEL) is left out of the
     * compiled class while the flag is false.
     */
    public static final boolean DEBUG_MODEL = false;

    /**
     * Returns the storage root with a trailing separator when storage is mounted, otherwise just
     * the separator, so callers can append a file name either way.
     */
    public static String getExternalStorageDirectory(){
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            return Environment.getExternalStorageDirectory() + File.separator;
        }else {
            return File.separator;
        }
    }
}
