/*
 * Receives playback duration and position in milliseconds, plus each state change.
 */
package com.xg.roomba.camera.player;

public interface OnPlayListener {
    void onProgress(int duration, int currentPosition);

    void onState(PlayerState state);
}
