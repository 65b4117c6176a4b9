package com.briletor.android.livemulti;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.briletor.plugin.android.pgDevVideoIn;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standins.Mp4File;

/**
 * Stand-in for the capture side of the peergine live-video library (a vendor SDK, native, no
 * registry serves it), as far as recording goes: with "(VideoInExternal){1}" its video comes from
 * the app's video input device (pgDevVideoIn), opened by VideoStart at the size of the mode the
 * video argument names; RecordStart writes the frames fed in to an MP4 file, RecordStop ends it
 * and reports RecordStopVideo (error=0&path=...) on the main thread. It serves no renders here,
 * so Initialize contacts no server.
 */
public class pgLibLiveMultiCapture {

    public interface OnEventListener {
        void event(String sAct, String sData, String sParam);
    }

    private static final int ERR_BAD_PARAM = 2, ERR_OPEN = 8, ERR_SYSTEM = 11;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final int[][] modes = new int[32][];
    private OnEventListener listener;
    private int device = -1;
    private volatile Mp4File record;
    private String recordPath;

    public void SetEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    public int Initialize(String sUser, String sPass, String sSvrAddr, String sRelayAddr, int iP2PTryTime,
                          String sInitParam, Context oCtx) {
        return sInitParam.contains("(VideoInExternal){1}") ? 0 : ERR_BAD_PARAM;
    }

    public int VideoModeSize(int iMode, int iWidth, int iHeight) {
        if (iMode < 0 || iMode >= modes.length) return ERR_BAD_PARAM;
        modes[iMode] = new int[]{iWidth, iHeight};
        return 0;
    }

    /** sParam names the mode and the rate: (Mode){m}(Rate){r}... */
    public int VideoStart(int iVideoID, String sParam, Object oView) {
        Matcher mode = Pattern.compile("\\(Mode\\)\\{(\\d+)\\}").matcher(sParam);
        Matcher rate = Pattern.compile("\\(Rate\\)\\{(\\d+)\\}").matcher(sParam);
        int[] size = mode.find() && Integer.parseInt(mode.group(1)) < modes.length ? modes[Integer.parseInt(mode.group(1))] : null;
        if (size == null) return ERR_BAD_PARAM;
        device = pgDevVideoIn.Open(iVideoID, size[0], size[1], rate.find() ? Integer.parseInt(rate.group(1)) : 0, this::frame);
        return device > 0 ? 0 : ERR_OPEN;
    }

    public void VideoStop(int iVideoID) {
        if (device > 0) pgDevVideoIn.Close(device);
        device = -1;
    }

    public int RecordStart(String sRecordID, String sPath, int iVideoID, int iAudioID) {
        try {
            record = new Mp4File(sPath);
            recordPath = sPath;
            return 0;
        } catch (IOException e) {
            return ERR_SYSTEM;
        }
    }

    public void RecordStop(String sRecordID) {
        Mp4File file = record;
        if (file == null) return;
        record = null;
        int error = 0;
        try {
            file.close();
        } catch (IOException e) {
            error = ERR_SYSTEM;
        }
        String data = "error=" + error + "&path=" + recordPath;
        main.post(() -> {
            if (listener != null) listener.event("RecordStopVideo", data, "");
        });
    }

    public void Clean() {
        RecordStop("");
        VideoStop(0);
    }

    private void frame(byte[] data) {
        Mp4File file = record;
        if (file == null) return;
        try {
            file.write(data);
        } catch (IOException ignored) {
            // the file is gone; RecordStop reports it
        }
    }
}
