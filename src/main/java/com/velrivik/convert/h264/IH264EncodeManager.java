package com.velrivik.convert.h264;

import com.velrivik.convert.callback.H262EncodeCallback;

/**
 * Contract for a video encoder session: start with an optional file and callback, feed frames,
 * then stop.
 */
public interface IH264EncodeManager {
    void start(String filePath, int width, int height, H262EncodeCallback callback);

    void encodec(byte[] data, int offset, int length);

    void stop();
}
