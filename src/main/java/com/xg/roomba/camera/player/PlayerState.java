/*
 * States TBMediaPlayerHelper reports to its listener; each index equals the constant's declaration
 * position, 0 to 7, alongside a lowercase name.
 */
package com.xg.roomba.camera.player;

public enum PlayerState {

    IDEL(0, "idel"),
    PREPAR(1, "prepar"),
    PLAYING(2, "playing"),
    PAUSE(3, "pause"),
    STOP(4, "stop"),
    SEEK(5, "seek"),
    COMPLETION(6, "completion"),
    ERROR(7, "error");

    private int mIndex;
    private String mState;

    PlayerState(int index, String state) {
        this.mIndex = index;
        this.mState = state;
    }

    public int getIndex() {
        return mIndex;
    }

    public String getState() {
        return mState;
    }

}
