/*
 * Receives each encoded frame as a byte array.
 */
package com.velrivik.convert.callback;

public interface H262EncodeCallback {
    void onFrameCallback(byte[] data);
}
