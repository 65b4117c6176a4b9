/*
 * Receives connection result codes, video frames, a first-frame start notice and disconnects.
 */
package com.xg.roomba.camera.tutk;

public interface FrameDataCallback {
    void prepare(int state);

    void onVideo(byte[] videoBuffer);

    void start();

    void disconnect();
}
