/*
 * Encodes YUV420 planar frames to H.264 with MediaCodec, as a singleton behind IH264EncodeManager.
 * start ends any previous session through stop, then configures an encoder for NV12 (semi-planar)
 * input at 500 kbps and 10 fps, and opens a native MP4 file when a path is given. Each encodec
 * call converts one frame to NV12, queues it, and polls at most one encoded output. deliver writes
 * that output to the MP4 and to the callback. stop sends end-of-stream, drains and delivers all
 * remaining output, releases the codec and closes the MP4.
 */
package com.velrivik.convert.h264;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.velrivik.convert.ConvertManager;
import com.velrivik.convert.callback.H262EncodeCallback;

import java.io.IOException;
import java.nio.ByteBuffer;

public class H264EncodeManager implements IH264EncodeManager {
    private static final String MIME_TYPE = "video/avc";    // H.264 Advanced Video
    private static final int FRAME_RATE = 10;               // 10fps
    /**
     * 500000 bits per second, i.e. 500 kbps.
     */
    private static final int BIT_RATE = 500000;             // 500kbps

    private static final String TAG = "H264EncodeManager";

    public static volatile H264EncodeManager mH264EncodeManager;
    private MediaCodec mMediaCodec = null;
    private MediaFormat mMediaFormat;
    private int mWidth;
    private int mHeight;
    /**
     * Frame counter for timestamps. start and stop never reset it, so timestamps keep rising
     * across sessions.
     */
    private int mCount = 0;
    /**
     * A null or empty path means no MP4 is written; output goes only to the callback.
     */
    private String mFilePath;
    private H262EncodeCallback mH262EncodeCallback;

    private H264EncodeManager() {
    }

    public static H264EncodeManager getInstance() {
        if (mH264EncodeManager == null) {
            synchronized (H264EncodeManager.class) {
                if (mH264EncodeManager == null) {
                    mH264EncodeManager = new H264EncodeManager();
                }
            }
        }
        return mH264EncodeManager;
    }

    @Override
    public void start(String filePath, int width, int height, H262EncodeCallback callback) {
        // Drains and closes any running session, and its MP4 file, before fields are overwritten.
        stop();
        mFilePath = filePath;
        mWidth = width;
        mHeight = height;
        mH262EncodeCallback = callback;

        try {
            mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the path keeps stop from closing an MP4 that was never created.
            mFilePath = null;
            return;
        }
        mMediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        mMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        mMediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        mMediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        // 6 seconds at 10 fps puts a key frame about every 60 frames.
        mMediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 6);   // I frame interval in seconds

        mMediaCodec.configure(mMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        mMediaCodec.start();
        if (!TextUtils.isEmpty(mFilePath)) {
            ConvertManager.getInstance().getJniMP4Encoder().createMP4File(mFilePath, width, height);
        }

    }

    @Override
    public void encodec(byte[] data, int offset, int length) {
        // encodec does nothing before start or after stop.
        if (mMediaCodec == null) {
            return;
        }

        byte[] nv12 = new byte[length];
        // The encoder was configured for semi-planar input, so the planar frame is converted
        // first. The converted buffer has the same length as the input.
        ConvertManager.getInstance().getJniYUVUtils().yuv420pTonv12(data, nv12, mWidth, mHeight);

        try {
            int inputBufferIndex = mMediaCodec.dequeueInputBuffer(-1);
            if (inputBufferIndex < 0) {
                Log.d(TAG, "no avai input buffer");
                return;
            }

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
                inputBuffer.put(nv12, 0, length);
            }
            // Same timestamp scheme as the decoder: 100000 microseconds per frame at 10 fps.
            mMediaCodec.queueInputBuffer(inputBufferIndex, 0, length, mCount * 1000000L / FRAME_RATE, 0);
            mCount++;

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Non-blocking: encoded data not ready yet comes out on a later call or in stop's
            // drain.
            int outputBufferIndex = mMediaCodec.dequeueOutputBuffer(info, 0);
            if (outputBufferIndex >= 0) {
                deliver(mMediaCodec.getOutputBuffer(outputBufferIndex), info.size);
                mMediaCodec.releaseOutputBuffer(outputBufferIndex, false);
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
            // Before API 21 the codec is left as it is. From API 21 it is reset and set up again
            // from the stored format, so the next call can go on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mMediaCodec.reset();
                mMediaCodec.configure(mMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                mMediaCodec.start();
            }
        }

    }

    /**
     * Copies size bytes from the buffer's current position, before the caller releases the buffer
     * back to the codec.
     */
    private void deliver(ByteBuffer outputBuffer, int size) {
        byte[] outByte = new byte[size];
        outputBuffer.get(outByte);
        if (!TextUtils.isEmpty(mFilePath)) {
            ConvertManager.getInstance().getJniMP4Encoder().onFrame(outByte);
        }
        if (mH262EncodeCallback != null) {
            mH262EncodeCallback.onFrameCallback(outByte);
        }
    }

    @Override
    public void stop() {
        if (mMediaCodec != null) {
            try {
                // Blocks until an input slot frees up, so end-of-stream can be queued as an empty
                // buffer.
                int inputBufferIndex = mMediaCodec.dequeueInputBuffer(-1);
                if (inputBufferIndex >= 0) {
                    mMediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, mCount * 1000000L / FRAME_RATE, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    // Blocking dequeues run until the codec marks a buffer with end-of-stream.
                    // Buffers with data are still delivered, so the MP4 gets every frame.
                    while ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
                        int outputBufferIndex = mMediaCodec.dequeueOutputBuffer(info, -1);
                        if (outputBufferIndex >= 0) {
                            if (info.size > 0) {
                                deliver(mMediaCodec.getOutputBuffer(outputBufferIndex), info.size);
                            }
                            mMediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                        }
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Runs even if draining threw, so the codec is always stopped and released here.
            mMediaCodec.stop();
            mMediaCodec.release();
            mMediaCodec = null;
        }

        mMediaFormat = null;

        // The MP4 is closed only after the drain has written its last frames.
        if (!TextUtils.isEmpty(mFilePath)) {
            ConvertManager.getInstance().getJniMP4Encoder().closeMP4File();
            mFilePath = null;
        }
    }
}
