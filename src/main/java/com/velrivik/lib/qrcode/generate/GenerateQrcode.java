/*
 * Encodes a text as a QR code bitmap on a new thread and posts the outcome through a main-looper
 * handler, so the listener runs on the main thread and never on the worker. syncGenerate does the
 * encoding and pixel filling; any exception there becomes a null bitmap and so a call to onFailed.
 */
package com.velrivik.lib.qrcode.generate;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a text as a square QR code bitmap off the main thread.
 */
public class GenerateQrcode {

    /**
     * size is the side in pixels; dark modules take foregroundColor, the rest backgroundColor.
     * The listener is called on the main thread.
     */
    public static void generateQrcode(final String content, final int size, final int foregroundColor,
                                      final int backgroundColor, final GenerateListener listener) {
        // Bound to the main looper, so generateQrcode may be called from any thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker; each call starts its own thread.
                final Bitmap bitmap = syncGenerate(content, size, foregroundColor, backgroundColor);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            listener.onSucceed(bitmap);
                        } else {
                            listener.onFailed();
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap syncGenerate(String content, int size, int foregroundColor, int backgroundColor) {
        try {
            Map<EncodeHintType, String> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // The matrix is size by size and includes ZXing's default quiet-zone margin, which is
            // painted in backgroundColor.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major layout: for size 300, the pixel at x = 5, y = 2 lands at index 2 *
                    // 300 + 5 = 605.
                    pixels[y * size + x] = matrix.get(x, y) ? foregroundColor : backgroundColor;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (Exception e) {
            // Reached for example with a null or empty text, a text too long for a QR code, or a
            // size of 0 or less.
            e.printStackTrace();
            return null;
        }
    }
}
