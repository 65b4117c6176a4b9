package com.briletor.plugin.android;

/**
 * Stand-in for the peergine plugin's external video output (a vendor SDK, native, no registry
 * serves it): with "(VideoOutExternal){1}" the render hands its pictures to the app's callback
 * instead of drawing them itself. Open, Image, Clean and Close are the render's side.
 */
public class pgDevVideoOut {

    public interface OnCallback {
        int Open(int iChannel);

        void Image(int iChannel, byte[] abData, int iFormat, int iFlag, int iX, int iY, int iW, int iH,
                   int iReserved, int iReserved2);

        void Clean(int iChannel);

        void Close(int iChannel);
    }

    private static volatile OnCallback callback;

    public static void SetCallback(OnCallback cb) {
        callback = cb;
    }

    public static int Open(int iChannel) {
        OnCallback cb = callback;
        return cb == null ? -1 : cb.Open(iChannel);
    }

    /** One picture of iW x iH; iFormat 0: RGB24. */
    public static void Image(int iChannel, byte[] abData, int iFormat, int iFlag, int iX, int iY, int iW, int iH,
                             int iReserved, int iReserved2) {
        OnCallback cb = callback;
        if (cb != null) cb.Image(iChannel, abData, iFormat, iFlag, iX, iY, iW, iH, iReserved, iReserved2);
    }

    public static void Clean(int iChannel) {
        OnCallback cb = callback;
        if (cb != null) cb.Clean(iChannel);
    }

    public static void Close(int iChannel) {
        OnCallback cb = callback;
        if (cb != null) cb.Close(iChannel);
    }
}
