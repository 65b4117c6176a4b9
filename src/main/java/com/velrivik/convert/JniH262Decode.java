/*
 * Java side of a native H.262 decoder. Callers call init and then decode. The native library
 * reports size changes and decoded frames by calling the two public callback methods, which
 * forward them to the stored H262DecodeCallback.
 */
package com.velrivik.convert;

import com.velrivik.convert.callback.H262DecodeCallback;

/***
 *  Jni H.262解码函数
 * @see H262DecodeCallback
 */
public class JniH262Decode {
    private H262DecodeCallback mH262DecodeCallback;

    JniH262Decode(){}

    public void setJniH262DecodecCallback(H262DecodeCallback callback){
        mH262DecodeCallback = callback;
    }

    public void init(int width, int height, H262DecodeCallback callback){
        // The native init runs before the callback is stored.
        init(width, height);
        mH262DecodeCallback = callback;
    }

    /***
     * 库回调上来的视频的重新设置宽和高
     */
    public void onWidthHeightCallback(int width, int height){

        // Events that arrive while no callback is set are dropped.
        if (mH262DecodeCallback != null)
            mH262DecodeCallback.onWidthHeightCallback(width, height);
    }
    /***
     * 库回调上来的视频帧数据
     */
    public void onFrameCallback(byte[] data,int width, int height){
        if (mH262DecodeCallback != null)
            mH262DecodeCallback.onFrameCallback(data, width, height);
    }

    /***
     *  输入H.262数据，单独的帧数据。
     * @param data
     * @param offset
     * @param length
     * @param waterType
     */
    public native void decode(byte[] data, int offset, int length ,int waterType);
    /***
     * 初始化H.262视频数据
     * @param width 宽度
     * @param height 高度
     */
    public native void init(int width, int height);

    /***
     *  释放H.262转yuv类
     */
    public native void release();
}
