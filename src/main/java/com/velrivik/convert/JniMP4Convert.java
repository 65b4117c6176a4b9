package com.velrivik.convert;

/***
 *  Mp4的转化Jni函数
 *
 */
public class JniMP4Convert {
    /**
     * Package-private; H264EncodeManager creates the file in start() and closes it in stop().
     */
    JniMP4Convert(){}

    /***
     * 创建Mp4的文件
     * @param pathName 路径
     * @param width 视频的宽
     * @param height 视频的高
     */
    public native void createMP4File(String pathName, int width,
                                     int height);

    /***
     * 填充视频H.264数据
     * @param data h.264视频数据
     */
    public native int onFrame(byte[] data);

    /***
     * 关闭Mp4生成库
     * @return 生成路径
     */
    public native String closeMP4File();
}
