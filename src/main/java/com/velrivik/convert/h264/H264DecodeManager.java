/*
 * Decodes H.264 (video/avc) with MediaCodec, as a singleton behind IH264DecodeManager. init
 * creates and starts a decoder with no output surface, so decoded frames come back as byte
 * buffers. Each decode call queues one frame and then polls at most one output without waiting. A
 * ready frame is treated as NV12, converted and rotated to I420 by the native YUV utilities, and
 * passed to the callback. A format change reports the new size instead. release stops and frees
 * the codec.
 */
package com.velrivik.convert.h264;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import com.velrivik.convert.ConvertManager;
import com.velrivik.convert.callback.H262DecodeCallback;

import java.io.IOException;
import java.nio.ByteBuffer;

public class H264DecodeManager implements IH264DecodeManager {
    private static final String MIME_TYPE = "video/avc";    // H.264 Advanced Video
    private static final int FRAME_RATE = 10;               // 10fps

    private static final String TAG = "H264DecodeManager";

    public static volatile H264DecodeManager mH264DecodeManager;
    private MediaCodec mMediaCodec;
    private H262DecodeCallback mH262DecodeCallback;

    /**
     * Count of queued input frames, used to build presentation timestamps.
     */
    private int mCount = 0;

    private H264DecodeManager() {
    }

    public static H264DecodeManager getInstance() {
        if (mH264DecodeManager == null) {
            synchronized (H264DecodeManager.class) {
                if (mH264DecodeManager == null) {
                    mH264DecodeManager = new H264DecodeManager();
                }
            }
        }
        return mH264DecodeManager;
    }

    @Override
    public void init(int width, int height, H262DecodeCallback callback) {
        mH262DecodeCallback = callback;
        try {
            // If creation throws IOException, the exception is only printed and mMediaCodec is
            // left as it was.
            mMediaCodec = MediaCodec.createDecoderByType(MIME_TYPE);
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, width, height);

            mMediaCodec.configure(mediaFormat, null, null, 0);
            mMediaCodec.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void decode(byte[] data, int offset, int length, int waterType) {
        // Guards against a decode call when init never created a codec.
        if (mMediaCodec == null) {
            Log.e(TAG, "decoder not available");
            return;
        }
        // A timeout of -1 blocks until an input buffer is free.
        int inputBufferIndex = mMediaCodec.dequeueInputBuffer(-1);
        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                inputBuffer = mMediaCodec.getInputBuffer(inputBufferIndex);
            } else {
                inputBuffer = mMediaCodec.getInputBuffers()[inputBufferIndex];
            }
            if (inputBuffer != null) {
                // clear buffer
                inputBuffer.clear();
                // put data
                inputBuffer.put(data, offset, length);
            }
            // Timestamps are in microseconds at 10 fps: frame 3 gets 3 * 1000000 / 10 = 300000,
            // i.e. 0.3 s.
            mMediaCodec.queueInputBuffer(inputBufferIndex, 0, length, mCount * 1000000L / FRAME_RATE, 0);
            mCount++;

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // A timeout of 0 returns at once, so an output that is not ready yet is picked up by a
            // later decode call. Each call delivers at most one frame.
            int outputBufferIndex = mMediaCodec.dequeueOutputBuffer(info, 0);

            if (outputBufferIndex >= 0) {
                MediaFormat mediaFormat = mMediaCodec.getOutputFormat();
                int width = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
                int height = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
                int colorFormat = mediaFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                Log.d(TAG, "decodec color format" + colorFormat);

                ByteBuffer outputBuffer = mMediaCodec.getOutputBuffer(outputBufferIndex);

                // info.size bytes: the decoder's whole output frame, which the native call reads
                // as NV12 at the output format's width and height.
                byte[] outData = new byte[info.size];
                outputBuffer.get(outData);

                if (mH262DecodeCallback != null) {
                    byte[] temparry = new byte[info.size];

                    // waterType is passed through as the rotation angle
                    ConvertManager.getInstance().getJniYUVUtils().nv12Toi420rotate(outData, temparry, width, height, waterType);
                    mH262DecodeCallback.onFrameCallback(temparry, width, height);

                }
                // Returns the buffer to the codec. The frame was already copied into outData, so
                // nothing still refers to it.
                mMediaCodec.releaseOutputBuffer(outputBufferIndex, false);
            } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat format = mMediaCodec.getOutputFormat();
                int width = format.getInteger(MediaFormat.KEY_WIDTH);
                int height = format.getInteger(MediaFormat.KEY_HEIGHT);
                // Only a positive area is reported, so a format without a usable size is not
                // passed on.
                if (mH262DecodeCallback != null && (width * height) > 0) {
                    mH262DecodeCallback.onWidthHeightCallback(width, height);
                }
            }
            return;
        }
        Log.d(TAG, "no avai input buffer");
    }


    @Override
    public void release() {
        if (mMediaCodec != null) {
            mMediaCodec.stop();
            mMediaCodec.release();
            mMediaCodec = null;
        }
    }
}
