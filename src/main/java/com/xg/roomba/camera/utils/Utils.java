/*
 * Converts bitmap pixels into tightly packed 24-bit RGB bytes, three per pixel in row order.
 */
package com.xg.roomba.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.xg.roomba.camera.R;

public class Utils {

    /**
     * Decodes the camera_new drawable and returns its pixels as RGB bytes, or null when decoding
     * yields no bitmap.
     */
    public static byte[] getMp4FromAssets(Context context){
        Bitmap bitmap= BitmapFactory.decodeResource(context.getResources() ,R.drawable.camera_new);
        byte[] data=getRGBByBitmap(bitmap);
        return data;
    }

    public static byte[]  getRGBByBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);
        byte[] rgbs= convertColorToByte(pix);

        return rgbs;
    }
    public static byte[] convertColorToByte(int color[])
    {
        if (color == null)
        {
            return null;
        }

        // Three bytes per pixel with alpha dropped: for example, 0xFF112233 becomes 0x11, 0x22,
        // 0x33.
        byte[] data = new byte[color.length*3];

        for (int i=0; i<color.length; i++)
        {
            data[i*3] = (byte) ((color[i]>>16) & 0xff);// R
            data[i*3+1] = (byte) ((color[i]>>8) & 0xff);  // G
            data[i*3+2] = (byte) (color[i] & 0xff);            // B
        }

        return data;
    }
}
