/*
 * Describes a player that plays a URL into a TextureView, exposes playback controls and video
 * size, and reports to an OnPlayListener; release ends the player's use.
 */
package com.xg.roomba.camera.player;

import android.view.TextureView;

public interface ITBMediaPlayerHelper {

    void start(String url, TextureView textureView);

    void stop();

    void resume();

    void pause();

    boolean isPlaying();

    void seekTo(int time);

    float getVolume();

    void setVolume(float volume);

    void setLooping(boolean isLooping);

    int getVideoWidth();

    int getVideoHeight();

    void setOnPlayListener(OnPlayListener listener);

    void release();

}
