/*
 * Loads the native "convert" library and serves as the single shared access point to it. init
 * turns native logging on or off, and the getters lazily create one cached instance of each Jni
 * wrapper (MP4, MP3, H.262 decode and encode, YUV). release frees the MP3 and H.262 wrappers, so
 * the next getter call builds fresh ones.
 */
package com.velrivik.convert;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 提供Jni方法，引用库名为convert
 *
 */

public class ConvertManager {
    private static volatile ConvertManager mConvertManager;
    private JniMP4Convert mJniMP4Convert;
    private JniMP3Convert mJniMP3Convert;
    private JniH262Decode mJniH262Decode;
    private JniH262Encode mJniH262Encode;
    private JniYUVUtils mJniYUVUtils;

    private ConvertManager() {
    }

    public static ConvertManager getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (mConvertManager == null) {
            synchronized (ConvertManager.class) {
                if (mConvertManager == null) {
                    mConvertManager = new ConvertManager();
                }
            }
        }
        return mConvertManager;
    }

    public void init(Context context, boolean saveLog) {
        boolean isDebug;
        isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Native logging is on only if the app is debuggable and the caller asks for it; a
        // non-debuggable build with saveLog true passes false.
        isDebug = isDebug && saveLog;
        initNative(context, isDebug);
    }

    /**
     * Each getter creates its wrapper on first call and returns that same object until release
     * clears it.
     */
    public JniMP4Convert getJniMP4Encoder() {
        if (mJniMP4Convert == null) {
            mJniMP4Convert = new JniMP4Convert();
        }
        return mJniMP4Convert;
    }

    public JniMP3Convert getJniMP3Encoder() {
        if (mJniMP3Convert == null) {
            mJniMP3Convert = new JniMP3Convert();
        }
        return mJniMP3Convert;
    }

    public JniH262Decode getJniH262Decode() {
        if (mJniH262Decode == null) {
            mJniH262Decode = new JniH262Decode();
        }
        return mJniH262Decode;
    }

    public JniH262Encode getJniH262Encode() {
        if (mJniH262Encode == null) {
            mJniH262Encode = new JniH262Encode();
        }
        return mJniH262Encode;
    }

    public JniYUVUtils getJniYUVUtils() {
        if (mJniYUVUtils == null) {
            mJniYUVUtils = new JniYUVUtils();
        }
        return mJniYUVUtils;
    }

    /**
     * The MP4 and YUV wrappers are neither freed nor cleared here, so they stay cached across
     * releases.
     */
    public void release() {

        if (mJniMP3Convert != null) {
            mJniMP3Convert.close();
            mJniMP3Convert = null;
        }

        if (mJniH262Decode != null){
            mJniH262Decode.release();
            mJniH262Decode = null;
        }

        if (mJniH262Encode != null){
            mJniH262Encode.release();
            mJniH262Encode = null;
        }



    }

    public native int initNative(Context context, boolean saveLog);

    static {
        // Runs when the class is first initialized, so the library is loaded before initNative or
        // any wrapper obtained from these getters runs native code.
        System.loadLibrary("convert");
    }
}
