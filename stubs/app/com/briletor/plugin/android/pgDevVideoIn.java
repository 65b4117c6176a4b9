package com.briletor.plugin.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Stand-in for the peergine plugin's external video input (a vendor SDK, native, no registry
 * serves it): with "(VideoInExternal){1}" a capture takes its video from the app. The capture
 * opens the app's device through the callback (Open, Close are the capture's side); the app feeds
 * frames with CaptureProcExt under the device ID Open returned.
 */
public class pgDevVideoIn {

    public interface OnCallback {
        int Open(int iDevNO, int iChannel, int iWidth, int iHeight, int iColorNum, int iFrameRate, int iParam);

        void Close(int iDevID);

        void Ctrl(int iDevID, int iCmd, int iValue);
    }

    private static volatile OnCallback callback;
    private static final Map<Integer, Consumer<byte[]>> inputs = new ConcurrentHashMap<>();

    public static void SetCallback(OnCallback cb) {
        callback = cb;
    }

    /** A frame of the app's device iDevID for the capture that opened it. */
    public static void CaptureProcExt(int iDevID, byte[] data, int iOffset, int iSize, int iByteOrder, int iFormat) {
        Consumer<byte[]> input = inputs.get(iDevID);
        if (input == null) return;
        byte[] frame = new byte[iSize];
        System.arraycopy(data, iOffset, frame, 0, iSize);
        input.accept(frame);
    }

    /** Opens the app's device for a capture's video of this size; the device ID, or a value below 1. */
    public static int Open(int iDevNO, int iWidth, int iHeight, int iFrameRate, Consumer<byte[]> input) {
        OnCallback cb = callback;
        int id = cb == null ? -1 : cb.Open(iDevNO, 0, iWidth, iHeight, 3, iFrameRate, 0);
        if (id > 0) inputs.put(id, input);
        return id;
    }

    public static void Close(int iDevID) {
        inputs.remove(iDevID);
        OnCallback cb = callback;
        if (cb != null) cb.Close(iDevID);
    }
}
