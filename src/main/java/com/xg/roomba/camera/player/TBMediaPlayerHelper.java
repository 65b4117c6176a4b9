/*
 * Wraps one MediaPlayer behind its own PlayerState, which most controls check before acting and
 * whose every change goes to the OnPlayListener. start resets the player and prepares the URL
 * asynchronously; onPrepared binds a Surface from the TextureView, starts playback and schedules a
 * 500 ms progress report on a Timer. Pause, stop, seek and volume act only while PLAYING and
 * resume only while PAUSE; seeking passes through SEEK until onSeekComplete restarts playback.
 * Completion replays the stored URL when looping is on, and release frees the player, timer and
 * surface for good.
 */
package com.xg.roomba.camera.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xg.roomba.cloud.utils.MyLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public class TBMediaPlayerHelper implements ITBMediaPlayerHelper, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener {
    private MediaPlayer mMediaPlayer;

    private String mUrl;
    private TextureView mTextureView;
    private PlayerState mPlayerState = PlayerState.IDEL;
    private OnPlayListener mOnPlayListener;
    private float mVolume = 0.5f;
    private boolean isLooping;
    private Timer mTimer;
    /**
     * Current periodic progress task; it is replaced on each prepare so only one runs on mTimer at
     * a time.
     */
    private TimerTask mProgressTask;
    private Surface mSurface;

    public TBMediaPlayerHelper(Context context) {
        mMediaPlayer = getMediaPlayer(context);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        setVolume(mVolume);
        mTimer = new Timer();
    }

    // Attaches a SubtitleController with a Handler to the player via reflection (API 19+).
    private MediaPlayer getMediaPlayer(Context context) {
        MediaPlayer mMediaPlayer = new MediaPlayer();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return mMediaPlayer;
        try {
            Class<?> cMediaTimeProvider = Class.forName("android.media.MediaTimeProvider");
            Class<?> cSubtitleController = Class.forName("android.media.SubtitleController");
            Class<?> iSubtitleControllerAnchor = Class.forName("android.media.SubtitleController$Anchor");
            Class<?> iSubtitleControllerListener = Class.forName("android.media.SubtitleController$Listener");
            Constructor<?> constructor = cSubtitleController.getConstructor(new Class[]{Context.class, cMediaTimeProvider, iSubtitleControllerListener});
            Object subtitleInstance = constructor.newInstance(context, null, null);
            Field f = cSubtitleController.getDeclaredField("mHandler");
            f.setAccessible(true);
            try {
                // new Handler() binds to the calling thread's Looper, so the constructor needs a
                // thread that has one; otherwise the exception is caught below and the player is
                // returned without the controller.
                f.set(subtitleInstance, new Handler());
            } catch (IllegalAccessException e) {
                return mMediaPlayer;
            } finally {
                f.setAccessible(false);
            }
            Method setsubtitleanchor = mMediaPlayer.getClass().getMethod("setSubtitleAnchor", cSubtitleController, iSubtitleControllerAnchor);
            setsubtitleanchor.invoke(mMediaPlayer, subtitleInstance, null);
        } catch (Exception e) {
            // A reflection failure is only logged, and the player is still returned and usable.
            MyLogger.commLog().e("getMediaPlayer crash ,exception = " + e);
        }
        return mMediaPlayer;
    }

    @Override
    public void start(String mUrl, TextureView mTextureView) {
        this.mUrl = mUrl;
        this.mTextureView = mTextureView;
        // While already playing, the call only re-reports PLAYING; the new URL and view are stored
        // but take effect on the next start from another state, such as a looping restart.
        if (mPlayerState == PlayerState.PLAYING) {
            setPlayerState(PlayerState.PLAYING);
        } else if (!TextUtils.isEmpty(this.mUrl)) {
            try {
                // reset returns the player to its idle state, the only state in which
                // setDataSource is accepted, so a player left stopped, completed or in error can
                // be reused.
                mMediaPlayer.reset();
                setPlayerState(PlayerState.IDEL);
                mMediaPlayer.setDataSource(this.mUrl);
                mMediaPlayer.prepareAsync();
                setPlayerState(PlayerState.PREPAR);
                setVolume(mVolume);
            } catch (Exception e) {
                e.printStackTrace();
                setPlayerState(PlayerState.ERROR);
            }
        } else {
            setPlayerState(PlayerState.ERROR);
        }
    }

    @Override
    public void stop() {
        if (mPlayerState == PlayerState.PLAYING) {
            mMediaPlayer.stop();
            setPlayerState(PlayerState.STOP);
        }
    }

    @Override
    public void resume() {
        if (mPlayerState == PlayerState.PAUSE) {
            mMediaPlayer.start();
            setPlayerState(PlayerState.PLAYING);
        }
    }

    @Override
    public void pause() {
        if (mPlayerState == PlayerState.PLAYING) {
            mMediaPlayer.pause();
            setPlayerState(PlayerState.PAUSE);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayerState == PlayerState.PLAYING;
    }

    @Override
    public void seekTo(int time) {
        if (mPlayerState == PlayerState.PLAYING) {
            // pause moves to PAUSE, which the listener also sees, before SEEK; onSeekComplete
            // restarts playback from there. Outside PLAYING the seek is ignored.
            pause();
            setPlayerState(PlayerState.SEEK);
            mMediaPlayer.seekTo(time);
        }
    }

    @Override
    public float getVolume() {
        return mPlayerState == PlayerState.PLAYING ? mVolume : 0;
    }

    @Override
    public void setVolume(float volume) {
        // Outside PLAYING the value is dropped, not stored for later.
        if (mPlayerState == PlayerState.PLAYING) {
            mVolume = volume;
            mMediaPlayer.setVolume(mVolume, mVolume);
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        this.isLooping = isLooping;
    }

    @Override
    public int getVideoWidth() {
        return mPlayerState == PlayerState.PLAYING ? mMediaPlayer.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return mPlayerState == PlayerState.PLAYING ? mMediaPlayer.getVideoHeight() : 0;
    }

    @Override
    public void setOnPlayListener(OnPlayListener listener) {
        this.mOnPlayListener = listener;
    }

    @Override
    public void release() {
        // Shares the lock with the progress task's run, so the task never reads duration or
        // position while the player is being reset, released or nulled.
        synchronized (this) {
            stop();
            mMediaPlayer.reset();
            setPlayerState(PlayerState.IDEL);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mTimer != null) {
            // Cancelling the Timer discards the progress task and ends the Timer's thread; with
            // the player nulled above, this helper can't play again.
            mTimer.cancel();
            mTimer = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }


    private void setPlayerState(PlayerState state) {
        // Listener calls happen on whichever thread changed the state: the caller's, or the one
        // MediaPlayer uses for its callbacks.
        this.mPlayerState = state;
        if (mOnPlayListener != null) {
            mOnPlayListener.onState(state);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Ignores a prepare callback that arrives after the state has moved on, for example to
        // ERROR or IDEL.
        if (mPlayerState == PlayerState.PREPAR) {
            if (mTextureView != null) {
                Surface surface = new Surface(mTextureView.getSurfaceTexture());
                // The new surface is set before the old one is released, so the player is never
                // left holding a released surface.
                mMediaPlayer.setSurface(surface);
                if (mSurface != null) {
                    mSurface.release();
                }
                mSurface = surface;
            }
            mMediaPlayer.start();
            setPlayerState(PlayerState.PLAYING);
            setVolume(mVolume);
            if (mProgressTask != null) {
                mProgressTask.cancel();
            }
            mProgressTask = new TimerTask() {
                @Override
                public void run() {
                    synchronized (TBMediaPlayerHelper.this) {
                        if (mPlayerState == PlayerState.PLAYING && mOnPlayListener != null) {
                            mOnPlayListener.onProgress(mMediaPlayer.getDuration(), mMediaPlayer.getCurrentPosition());
                        }
                    }
                }
            };
            // The first report runs at once, then every 500 ms on the Timer's own thread, and only
            // while PLAYING.
            mTimer.schedule(mProgressTask, 0, 500);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (mPlayerState == PlayerState.SEEK) {
            mMediaPlayer.start();
            setPlayerState(PlayerState.PLAYING);
        } else {
            setPlayerState(PlayerState.ERROR);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setPlayerState(PlayerState.ERROR);
        // Returning false makes MediaPlayer call onCompletion as well, so an error is followed by
        // COMPLETION and, with looping on, a restart.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setPlayerState(PlayerState.COMPLETION);
        if (isLooping) {
            // Because the state is now COMPLETION, start takes its reset-and-prepare path with the
            // stored URL and view.
            start(mUrl, mTextureView);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (mTextureView != null) {
            ViewGroup parent = ((ViewGroup) (mTextureView.getParent()));
            MyLogger.commLog().i(getVideoWidth() + ":" + getVideoHeight() + " " + parent.getHeight() + ":" + parent.getWidth());
            // Scales the video to fit inside the parent while keeping its aspect ratio: a 640x480
            // video in a 320x480 parent gives ratios 2.0 and 1.0, so both sides are divided by 2,
            // giving 320 by 240.
            float wlScale = Math.max(width / (float) parent.getWidth(), height / (float) parent.getHeight());
            int videoWidth = (int) Math.ceil(width / wlScale);
            int videoHeight = (int) Math.ceil(height / wlScale);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(videoWidth, videoHeight);
            lp.gravity = Gravity.CENTER;
            mTextureView.setLayoutParams(lp);
        }
    }

}
