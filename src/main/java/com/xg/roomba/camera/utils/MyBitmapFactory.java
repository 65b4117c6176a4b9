package com.xg.roomba.camera.utils;

import android.graphics.Bitmap;

/**
 * Bitmaps of the live video's RGB pictures.
 */
public class MyBitmapFactory {

    /**
     * A width x height bitmap of an RGB24 picture: 3 bytes a pixel (red, green, blue), rows from
     * the top, e.g. 1280 x 960 takes 3686400 bytes.
     */
    public static Bitmap createMyBitmap(byte[] data, int width, int height) {
        int[] colors = new int[width * height];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = 0xFF000000 | (data[i * 3] & 0xFF) << 16 | (data[i * 3 + 1] & 0xFF) << 8 | (data[i * 3 + 2] & 0xFF);
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }
}
