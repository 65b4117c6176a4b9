/*
 * Receives a decoder's new output size and each decoded frame.
 */
package com.velrivik.convert.callback;

public interface H262DecodeCallback {
    void onWidthHeightCallback(int width, int height);
    void onFrameCallback(byte[] data, int width, int height);
}
