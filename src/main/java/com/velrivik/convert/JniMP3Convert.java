package com.velrivik.convert;

/***
 *  Jni的Mp3转化函数
 */
public class JniMP3Convert {
    /**
     * Package-private; outside this package an instance is only reached via ConvertManager, whose
     * release() calls close() on it.
     */
    JniMP3Convert(){}

    /***
     * 初始化Mp3 Encode
     * @param pcmSamplesPerSec 音频一帧多长
     * @param pcmChannels 音频频道
     * @param mp3SamplesPerSec mp3一帧多长
     * @param mp3Quality 码率 一般为16
     * @param effect 音效
     */
    public native void init(int pcmSamplesPerSec,
                            int pcmChannels, int mp3SamplesPerSec, int mp3Quality, int effect);

    /***
     * @param leftPcmSamples   左声道音频数据
     * @param rightPcmSamples   右声道音频数据
     * @param pcmSize  音频数据大小
     * @param mp3Buffer  转换后MP3数据
     * @return 转换的MP3数据大小
     */
    public native int encode(short[] leftPcmSamples, short[] rightPcmSamples,
                             int pcmSize, byte[] mp3Buffer);

    /***
     * 转换完成，清除缓冲区数据
     * @param mp3Buffer 转换后MP3数据
     * @return 剩余的MP3数据大小
     */
    public native int flush(byte[] mp3Buffer);

    /***
     * 关闭MP3转换SDK，释放内存
     */
    public native void close();
}
