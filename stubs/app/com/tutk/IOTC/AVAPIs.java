package com.tutk.IOTC;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the TUTK AV library (a vendor SDK, native, no registry serves it): the video
 * channel of an IOTC session. The client signs in to the device with the viewer's account and
 * password; the device then sends its frames, which avRecvFrameData2 hands out one by one. The AV
 * index of a session's channel is its session id.
 */
public class AVAPIs {
    public static final int AV_ER_BUFPARA_MAXSIZE_INSUFF = -20001;
    public static final int AV_ER_WRONG_VIEWACCorPWD = -20009;
    public static final int AV_ER_INVALID_SID = -20010;
    public static final int AV_ER_TIMEOUT = -20011;
    public static final int AV_ER_NO_FRAMEDATA = -20012;
    public static final int AV_ER_INCOMPLETE_FRAME = -20013;
    public static final int AV_ER_LOSED_THIS_FRAME = -20014;
    public static final int AV_ER_SESSION_CLOSE_BY_REMOTE = -20015;
    public static final int AV_ER_REMOTE_TIMEOUT_DISCONNECT = -20016;
    public static final int AV_ER_NOT_INITIALIZED = -20019;

    private static final int CODEC_H264 = 78;
    private static boolean initialized;

    public static synchronized int avInitialize(int maxChannelNum) {
        initialized = true;
        return maxChannelNum;
    }

    public static synchronized int avDeInitialize() {
        initialized = false;
        return 0;
    }

    /** Signs in to the device on the session; the AV index, or an error. */
    public static int avClientStart2(int sid, String account, String password, int timeoutSec, int[] servType,
                                     int channel, int[] resend) {
        synchronized (AVAPIs.class) {
            if (!initialized) return AV_ER_NOT_INITIALIZED;
        }
        IOTCAPIs.Session s = IOTCAPIs.session(sid);
        if (s == null || s.socket == null) return AV_ER_INVALID_SID;
        try {
            s.socket.setSoTimeout(timeoutSec * 1000);
            s.out.writeUTF("LOGIN");
            s.out.writeUTF(account);
            s.out.writeUTF(password);
            if (!"OK".equals(s.in.readUTF())) return AV_ER_WRONG_VIEWACCorPWD;
        } catch (SocketTimeoutException e) {
            return AV_ER_TIMEOUT;
        } catch (IOException e) {
            return AV_ER_SESSION_CLOSE_BY_REMOTE;
        }
        BlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
        s.frames = frames;
        Thread reader = new Thread(() -> {
            try {
                while (s.frames == frames) {
                    byte[] frame = new byte[s.in.readInt()];
                    s.in.readFully(frame);
                    frames.offer(frame);
                }
            } catch (SocketTimeoutException e) {
                s.ended = AV_ER_REMOTE_TIMEOUT_DISCONNECT;
            } catch (IOException e) {
                s.ended = AV_ER_SESSION_CLOSE_BY_REMOTE;
            }
        }, "tutk-av-" + sid);
        reader.setDaemon(true);
        reader.start();
        servType[0] = 0;
        resend[0] = 0;
        return sid;
    }

    /**
     * Hands out the next received frame: its length, or AV_ER_NO_FRAMEDATA when none came within
     * 30 ms.
     * frameInfo gets the codec id and the time stamp, frameNo the frame's number.
     */
    public static int avRecvFrameData2(int avIndex, byte[] buf, int bufMaxSize, int[] outBufSize, int[] outFrameSize,
                                       byte[] frameInfo, int frameInfoMaxSize, int[] outFrmInfoBufSize, int[] frameNo) {
        IOTCAPIs.Session s = IOTCAPIs.session(avIndex);
        BlockingQueue<byte[]> frames = s == null ? null : s.frames;
        if (frames == null) return AV_ER_INVALID_SID;
        byte[] frame;
        try {
            frame = frames.poll(30, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return AV_ER_NO_FRAMEDATA;
        }
        if (frame == null) return s.ended != 0 ? s.ended : AV_ER_NO_FRAMEDATA;
        if (frame.length > bufMaxSize) return AV_ER_BUFPARA_MAXSIZE_INSUFF;
        System.arraycopy(frame, 0, buf, 0, frame.length);
        outBufSize[0] = frame.length;
        outFrameSize[0] = frame.length;
        ByteBuffer info = ByteBuffer.wrap(frameInfo, 0, frameInfoMaxSize).order(ByteOrder.LITTLE_ENDIAN);
        info.putShort(0, (short) CODEC_H264).putInt(12, (int) System.currentTimeMillis());
        outFrmInfoBufSize[0] = 16;
        frameNo[0] = s.frameNo++;
        return frame.length;
    }

    /** Stops the channel's client; its session stays open. */
    public static void avClientStop(int avIndex) {
        IOTCAPIs.Session s = IOTCAPIs.session(avIndex);
        if (s != null) s.frames = null;
    }

    /** Aborts a sign-in still running on the session's channel; there is none once avClientStart2 returned. */
    public static void avClientExit(int sid, int channel) {
    }
}
