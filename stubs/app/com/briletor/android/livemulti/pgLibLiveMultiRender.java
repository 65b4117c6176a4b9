package com.briletor.android.livemulti;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.briletor.plugin.android.pgDevVideoOut;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import standins.CameraStream;
import standins.Mp4File;

/**
 * Stand-in for the render side of the peergine live-video library (a vendor SDK, native, no
 * registry serves it). Initialize signs in to the live-video server it names (host:port; here the
 * robot camera stand-in, the host's hosts file maps the name); Connect reaches a capture peer (a
 * robot's camera) by its ID; VideoStart receives its video and, with "(VideoOutExternal){1}",
 * hands each picture as RGB24 (format 0) to pgDevVideoOut; RecordStart writes the received video
 * to an MP4 file. Events (Login: "0" or the error, Logout when the link to the server drops,
 * Connect, Offline, VideoStatus each second with the frames received so far) reach the listener
 * on the main thread.
 */
public class pgLibLiveMultiRender {

    public interface OnEventListener {
        void event(String sAct, String sData, String sCapID);
    }

    private static final int ERR_BAD_PARAM = 2, ERR_NOT_CONNECTED = 6, ERR_NETWORK = 8, ERR_SYSTEM = 11;
    private static final int CHANNEL = 0;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> connected = ConcurrentHashMap.newKeySet();
    private final List<String[]> pending = new ArrayList<>();
    private volatile OnEventListener listener;
    private DataOutputStream out;
    private boolean videoOutExternal;
    private int modeWidth = 640, modeHeight = 480;
    private volatile int frames;
    private volatile long bytes;
    private volatile boolean outOpen;
    private Timer status;
    private volatile Mp4File record;

    public void SetEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    /** Starts signing in as sUser; 0, or an error when the server address is no host:port. */
    public int Initialize(String sUser, String sPass, String sSvrAddr, String sRelayAddr, int iP2PTryTime,
                          String sInitParam, Context oCtx) {
        int colon = sSvrAddr.lastIndexOf(':');
        int port;
        try {
            port = Integer.parseInt(sSvrAddr.substring(colon + 1));
        } catch (RuntimeException e) {
            return ERR_BAD_PARAM;
        }
        String host = sSvrAddr.substring(0, colon);
        videoOutExternal = sInitParam.contains("(VideoOutExternal){1}");
        pgLibLiveMultiView.context = oCtx;
        Thread link = new Thread(() -> run(host, port, sUser, sPass), "pg-render-" + sUser);
        link.setDaemon(true);
        link.start();
        return 0;
    }

    /** The size the next VideoStart asks the capture for. */
    public void VideoModeSize(int iMode, int iWidth, int iHeight) {
        modeWidth = iWidth;
        modeHeight = iHeight;
    }

    public int Connect(String sCapID) {
        send("CONNECT", sCapID);
        return 0;
    }

    /** 0 while the capture is connected, ERR_NOT_CONNECTED otherwise. */
    public int Connected(String sCapID) {
        return connected.contains(sCapID) ? 0 : ERR_NOT_CONNECTED;
    }

    public int VideoStart(String sCapID, int iVideoID, String sParam, Object oView) {
        send("VIDEO", sCapID, String.valueOf(modeWidth), String.valueOf(modeHeight));
        synchronized (this) {
            if (status == null) {
                status = new Timer("pg-render-status", true);
                status.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        post("VideoStatus", "peer=" + sCapID + "&video=" + iVideoID + "&bytes=" + bytes + "&frames=" + frames, sCapID);
                    }
                }, 1000, 1000);
            }
        }
        return 0;
    }

    public void VideoStop(String sCapID, int iVideoID) {
        send("VIDEOSTOP", sCapID);
        synchronized (this) {
            if (status != null) {
                status.cancel();
                status = null;
            }
        }
        if (outOpen) {
            outOpen = false;
            pgDevVideoOut.Clean(CHANNEL);
            pgDevVideoOut.Close(CHANNEL);
        }
    }

    /** Records the capture's video to sAviPath (an MP4 file); 0, or an error. */
    public int RecordStart(String sCapID, String sAviPath, int iVideoID, int iAudioID) {
        if (!connected.contains(sCapID)) return ERR_NOT_CONNECTED;
        try {
            record = new Mp4File(sAviPath);
            return 0;
        } catch (IOException e) {
            return ERR_SYSTEM;
        }
    }

    public void RecordStop(String sCapID) {
        Mp4File file = record;
        record = null;
        if (file != null) {
            try {
                file.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void send(String... command) {
        synchronized (pending) {
            if (out == null) {
                pending.add(command);
                return;
            }
            try {
                for (String s : command) out.writeUTF(s);
                out.flush();
            } catch (IOException e) {
                // the link is down; the reader reports Logout
            }
        }
    }

    private void post(String act, String data, String capId) {
        main.post(() -> {
            OnEventListener l = listener;
            if (l != null) l.event(act, data, capId);
        });
    }

    /** The link to the server: sign in, send what waited, then take events and video. */
    private void run(String host, int port, String user, String pass) {
        try (Socket socket = new Socket()) {
            try {
                socket.connect(new InetSocketAddress(host, port), 5000);
            } catch (IOException e) {
                post("Login", String.valueOf(ERR_NETWORK), "");
                return;
            }
            DataInputStream in = new DataInputStream(socket.getInputStream());
            synchronized (pending) {
                out = new DataOutputStream(socket.getOutputStream());
                pending.add(0, new String[]{"LOGIN", user, pass});
                for (String[] command : pending) for (String s : command) out.writeUTF(s);
                out.flush();
                pending.clear();
            }
            while (true) {
                int type = in.readByte();
                String peer = in.readUTF();
                if (type == 'E') {
                    String act = in.readUTF(), data = in.readUTF();
                    if (act.equals("Connect")) connected.add(peer);
                    if (act.equals("Offline") || act.equals("Disconnect")) connected.remove(peer);
                    post(act, data, peer);
                } else {
                    byte[] frame = new byte[in.readInt()];
                    in.readFully(frame);
                    picture(frame);
                }
            }
        } catch (IOException e) {
            connected.clear();
            post("Logout", "", "");
        }
    }

    private void picture(byte[] frame) throws IOException {
        frames++;
        bytes += frame.length;
        Mp4File file = record;
        if (file != null) file.write(frame);
        CameraStream.Picture p = CameraStream.decode(frame, 0, frame.length);
        if (!videoOutExternal || p == null) return;
        if (!outOpen) {
            outOpen = true;
            pgDevVideoOut.Open(CHANNEL);
        }
        pgDevVideoOut.Image(CHANNEL, rgb24(p), 0, 0, 0, 0, p.width, p.height, 0, 0);
    }

    /** yuv420p (BT.601 video range) to RGB24. */
    private static byte[] rgb24(CameraStream.Picture p) {
        int w = p.width, h = p.height, size = w * h;
        byte[] rgb = new byte[size * 3];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = 298 * ((p.yuv[y * w + x] & 0xFF) - 16);
                int uv = (y / 2) * (w / 2) + x / 2;
                int d = (p.yuv[size + uv] & 0xFF) - 128, e = (p.yuv[size + size / 4 + uv] & 0xFF) - 128;
                int i = (y * w + x) * 3;
                rgb[i] = clamp((c + 409 * e + 128) >> 8);
                rgb[i + 1] = clamp((c - 100 * d - 208 * e + 128) >> 8);
                rgb[i + 2] = clamp((c + 516 * d + 128) >> 8);
            }
        }
        return rgb;
    }

    private static byte clamp(int v) {
        return (byte) (v < 0 ? 0 : Math.min(v, 255));
    }
}
