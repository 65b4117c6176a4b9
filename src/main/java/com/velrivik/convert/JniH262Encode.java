package com.velrivik.convert;

import com.velrivik.convert.callback.H262EncodeCallback;

/***
 *  Jni H.262编码函数
 * @see H262EncodeCallback
 */
public class JniH262Encode {
    private H262EncodeCallback mH262EncodeCallback;
    JniH262Encode(){}

    /**
     * The native init runs first, and the callback is stored only after it returns.
     */
    public void init(int width, int height, H262EncodeCallback callback){
        init(width, height);
        mH262EncodeCallback = callback;
    }

    /***
     * H.262编码数据
     */
    public void onFrameCallback(byte[] data){
        // Called from native code for each encoded frame; dropped while no callback is set.
        if (mH262EncodeCallback != null)
            mH262EncodeCallback.onFrameCallback(data);
    }

    /***
     *  输入yuv数据，单独的帧数据。
     * @param data
     * @param offset
     * @param length
     */
    public native void encodec(byte[] data, int offset, int length);
    /***
     * 初始化H.262编码
     * @param width 宽度
     * @param height 高度
     */
    public native void init(int width, int height);

    /***
     *  释放H.262编码类
     */
    public native void release();

}
