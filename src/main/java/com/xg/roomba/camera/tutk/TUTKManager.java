/*
 * Streams video frames from the peer named by a TutkEntity's UID, using the IOTC and AV libraries
 * and two threads per stream. VideoThread connects with the entity's credentials, receives frames
 * into a reused buffer and queues a copy of each; VThread hands queued frames to the
 * FrameDataCallback and calls start after the first. The queue and the delivery time are used, and
 * the start flag changed, only under the manager's monitor. stop interrupts both threads;
 * VideoThread's finish closes the session and shuts the libraries down.
 */
package com.xg.roomba.camera.tutk;

import android.os.SystemClock;
import android.util.Log;

import com.tutk.IOTC.AVAPIs;
import com.tutk.IOTC.IOTCAPIs;
import com.xg.roomba.camera.entity.TutkEntity;
import com.xg.roomba.camera.utils.BaseThread;
import com.xg.roomba.cloud.utils.MyLogger;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class TUTKManager implements ITUTKManager {

    private static final String TAG = TUTKManager.class.getSimpleName();
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built manager to
     * other threads; release clears it so the next getInstance builds a fresh one.
     */
    public volatile static TUTKManager mTUTKManager = null;
    private VideoThread mVideoThread;
    private VThread mVThread;
    private FrameDataCallback mFrameDataCallback;
    /**
     * Created anew on each start and nulled in VideoThread.finish; every access is under the
     * manager's lock, and a null queue means frames are dropped.
     */
    private Queue<byte[]> mQueue;
    /**
     * Time of VThread's last delivery; it is 0 at first, so the first queued frame passes the 50
     * ms gate at once.
     */
    private long mStartTime;
    /**
     * Set by VThread when it first hands a frame to a callback and cleared by VideoThread.finish,
     * so it stays false while connecting.
     */
    private boolean isStart = false;

    private TUTKManager() {

    }

    public static TUTKManager getInstance() {
        if (mTUTKManager == null) {
            synchronized (TUTKManager.class) {
                if (mTUTKManager == null) {
                    mTUTKManager = new TUTKManager();
                }
            }
        }
        return mTUTKManager;
    }

    @Override
    public synchronized void start(TutkEntity entity, FrameDataCallback callback) {
        MyLogger.commLog().i("tutk finish isStart " + isStart);
        // Once a stream has delivered frames the call is ignored; threads that still exist are
        // kept, so a repeat call before the first frame only swaps the queue and callback.
        if (!isStart) {
            mQueue = new LinkedBlockingQueue<>();
            this.mFrameDataCallback = callback;
            if (mVideoThread == null) {
                mVideoThread = new VideoThread(entity);
                mVideoThread.start();
            }
            if (mVThread == null) {
                mVThread = new VThread();
                mVThread.start();
            }
        }
    }

    @Override
    public void stop() {
        // Only interrupts and forgets the threads; the session is closed in VideoThread.finish.
        // VideoThread also calls this on itself when the connection drops, which leaves
        // mVideoThread null for the check in finish.
        if (mVideoThread != null) {
            mVideoThread.interrupt();
            mVideoThread = null;
        }
        if (mVThread != null) {
            mVThread.interrupt();
            mVThread = null;
        }
    }

    @Override
    public boolean isStart() {
        return isStart;
    }

    @Override
    public void release() {
        stop();
        mTUTKManager = null;
    }

    public class VideoThread extends BaseThread {

        /**
         * Byte sizes of the reused buffers below; VIDEO_BUF_SIZE is 300 KiB, that is 307,200
         * bytes, the most the receive call is allowed to write for one frame.
         */
        private static final int FRAME_INFO_SIZE = 16;
        private static final int VIDEO_BUF_SIZE = 300 * 1024;

        private int mSessionID;
        private byte[] frameInfo = new byte[FRAME_INFO_SIZE];
        private byte[] videoBuffer = new byte[VIDEO_BUF_SIZE];
        private int[] outBufSize = new int[1];
        private int[] outFrameSize = new int[1];
        private int[] outFrmInfoBufSize = new int[1];
        private int mAVIndex;
        private AVAPIs mAVAPIs;
        private TutkEntity mTutkEntity;

        public VideoThread(TutkEntity entity) {
            this.mTutkEntity = entity;
            mAVAPIs = new AVAPIs();
        }


        @Override
        protected boolean prepare() {
            // Reset first so runLogic treats any failed step below as a lost connection.
            mAVIndex = -1;
            int ret = IOTCAPIs.IOTC_Initialize2(0);
            // Each step runs only if the previous one succeeded: library init (an
            // already-initialized library is accepted), AV init, a session ID, a connect by UID on
            // it, then the AV client start with the user name and password. The failing step's
            // code, or the client start's result whether good or bad, goes to the callback's
            // prepare; true only for a non-negative AV index.
            if (ret == IOTCAPIs.IOTC_ER_NoERROR || ret == IOTCAPIs.IOTC_ER_ALREADY_INITIALIZED) {
                ret = AVAPIs.avInitialize(1);
                if (ret >= 0) {
                    mSessionID = IOTCAPIs.IOTC_Get_SessionID();
                    if (mSessionID >= 0) {
                        ret = IOTCAPIs.IOTC_Connect_ByUID_Parallel(mTutkEntity.getTutkUid(), mSessionID);
                        if (ret >= 0) {
                            int[] nResend = new int[1];
                            int[] timeout_sec = new int[]{1};
                            mAVIndex = AVAPIs.avClientStart2(mSessionID, mTutkEntity.getTutkUserName(), mTutkEntity.getTutkUserPassword(), 15, nResend, 0, timeout_sec);
                            if (mFrameDataCallback != null) {
                                mFrameDataCallback.prepare(mAVIndex);
                            }
                            return mAVIndex >= 0;
                        } else {
                            if (mFrameDataCallback != null) {
                                mFrameDataCallback.prepare(ret);
                            }
                            return false;
                        }
                    } else {
                        if (mFrameDataCallback != null) {
                            mFrameDataCallback.prepare(mSessionID);
                        }
                        return false;
                    }
                } else {
                    if (mFrameDataCallback != null) {
                        mFrameDataCallback.prepare(ret);
                    }
                    return false;
                }
            } else {
                if (mFrameDataCallback != null) {
                    mFrameDataCallback.prepare(ret);
                }
                return false;
            }
        }

        @Override
        protected void runLogic() {
            if (mAVIndex > -1) {
                int[] lostCount = new int[1];
                int rt = AVAPIs.avRecvFrameData2(mAVIndex, videoBuffer, VIDEO_BUF_SIZE, outBufSize,
                        outFrameSize, frameInfo, FRAME_INFO_SIZE,
                        outFrmInfoBufSize, lostCount);
                switch (rt) {
                    // Incomplete and lost frames are only logged and dropped.
                    case AVAPIs.AV_ER_INCOMPLETE_FRAME:
                        Log.e(TAG, "Incomplete video frame number" + lostCount[0]);
                        break;
                    case AVAPIs.AV_ER_LOSED_THIS_FRAME:
                        Log.e(TAG, "Lost video frame number" + lostCount[0]);
                        break;
                    // A closed session, a remote timeout or an invalid session ID ends the stream:
                    // the callback hears disconnect, then stop interrupts both threads.
                    case AVAPIs.AV_ER_SESSION_CLOSE_BY_REMOTE:
                        Log.e(TAG, "AV_ER_SESSION_CLOSE_BY_REMOTE");
                        if (mFrameDataCallback != null) {
                            mFrameDataCallback.disconnect();
                        }
                        TUTKManager.this.stop();
                        break;
                    case AVAPIs.AV_ER_REMOTE_TIMEOUT_DISCONNECT:
                        Log.e(TAG, "AV_ER_REMOTE_TIMEOUT_DISCONNECT");
                        if (mFrameDataCallback != null) {
                            mFrameDataCallback.disconnect();
                        }
                        TUTKManager.this.stop();
                        break;
                    case AVAPIs.AV_ER_INVALID_SID:
                        Log.e(TAG, "Session cant be used anymore");
                        if (mFrameDataCallback != null) {
                            mFrameDataCallback.disconnect();
                        }
                        TUTKManager.this.stop();
                        break;
                    case AVAPIs.AV_ER_NO_FRAMEDATA:
                        // No frame is waiting yet; the 30 ms pause keeps repeated reads from
                        // spinning.
                        SystemClock.sleep(30);
                        break;
                    default:
                        // A positive result is the frame's byte count: for 12,000 the first 12,000
                        // bytes are copied, since videoBuffer is overwritten by the next read, and
                        // the copy is queued. Other negative codes are ignored.
                        if (rt > 0) {
                            byte[] data = new byte[rt];
                            System.arraycopy(videoBuffer, 0, data, 0, rt);
                            synchronized (TUTKManager.this) {
                                if (mQueue != null) {
                                    mQueue.offer(data);
                                }
                            }
                        }
                        break;
                }
            } else {
                if (mFrameDataCallback != null) {
                    mFrameDataCallback.disconnect();
                }
                TUTKManager.this.stop();
            }
        }

        @Override
        protected void finish() {
            MyLogger.commLog().i("tutk finish isStart " + isStart);
            AVAPIs.avClientStop(mAVIndex);
            AVAPIs.avClientExit(mSessionID, mAVIndex);
            IOTCAPIs.IOTC_Session_Close(mSessionID);
            // The libraries are released, isStart cleared and the queue nulled under the lock,
            // and only when no newer stream has been started, so both threads see either the
            // old queue or none, and VThread cannot mark a stopped stream started.
            synchronized (TUTKManager.this) {
                if (mVideoThread == null || mVideoThread == this) {
                    AVAPIs.avDeInitialize();
                    IOTCAPIs.IOTC_DeInitialize();
                    isStart = false;
                    mQueue = null;
                }
            }
        }
    }

    // Hands queued frames to the callback, at most one every 50 ms.
    class VThread extends BaseThread {

        @Override
        protected boolean prepare() {
            return true;
        }

        @Override
        protected void runLogic() {
            // Only the queue and isStart are handled under the manager lock; the callback and the
            // 50 ms sleep run outside it, so the reader's offer does not wait on them.
            FrameDataCallback callback = null;
            byte[] buffer = null;
            boolean first = false;
            boolean delivered = false;
            synchronized (TUTKManager.this) {
                if (mQueue != null && !mQueue.isEmpty()) {
                    // With the last delivery at 1000 ms, a frame checked at 1030 waits; at 1050 it
                    // is taken and the time becomes 1050. Frames arriving faster than that build
                    // up in the queue.
                    if (System.currentTimeMillis() - mStartTime >= 50) {
                        mStartTime = System.currentTimeMillis();
                        buffer = mQueue.poll();
                        callback = mFrameDataCallback;
                        delivered = true;
                        // Marks the stream started only once, on the first frame that has a
                        // callback to receive it; start then follows that frame's onVideo.
                        if (callback != null && !isStart) {
                            isStart = true;
                            first = true;
                        }
                    }
                }
            }
            if (callback != null) {
                if (buffer != null) {
                    callback.onVideo(buffer);
                }
                if (first) {
                    callback.start();
                }
            }
            if (delivered) {
                SystemClock.sleep(50);
            }
        }

        @Override
        protected void finish() {

        }
    }

}
