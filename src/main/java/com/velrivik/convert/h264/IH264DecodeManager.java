/*
 * Contract for a video decoder: set up with a size and callback, feed frames, then release.
 */
package com.velrivik.convert.h264;

import com.velrivik.convert.callback.H262DecodeCallback;

public interface IH264DecodeManager {

    void init(int width, int height, H262DecodeCallback callback);

    void decode(byte[] data, int offset, int length, int waterType);

    void release();
}
