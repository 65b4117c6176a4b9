package com.xg.roomba.camera;

import android.graphics.Bitmap;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowNativeBitmap;

/**
 * The host's bitmaps in Robolectric's legacy graphics (the mode the tests run in, on x86 and Arm)
 * also take RGB_565 pixels from a buffer, as a phone's do; legacy graphics takes only 4 bytes a
 * pixel. Native graphics stays as it is.
 */
@Implements(value = Bitmap.class, isInAndroidSdk = false, shadowPicker = ShadowRgb565Bitmap.Picker.class)
public class ShadowRgb565Bitmap extends ShadowLegacyBitmap {
    @RealObject
    private Bitmap bitmap;

    @Implementation
    @Override
    protected void copyPixelsFromBuffer(Buffer src) {
        if (bitmap.getConfig() != Bitmap.Config.RGB_565) {
            super.copyPixelsFromBuffer(src);
            return;
        }
        ByteBuffer bytes = ((ByteBuffer) src).duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int[] colors = new int[bitmap.getWidth() * bitmap.getHeight()];
        for (int i = 0; i < colors.length; i++) {
            int p = bytes.getShort() & 0xFFFF;
            colors[i] = 0xFF000000 | (p >> 11) * 255 / 31 << 16 | (p >> 5 & 63) * 255 / 63 << 8 | (p & 31) * 255 / 31;
        }
        bitmap.setPixels(colors, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public static class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(ShadowRgb565Bitmap.class, ShadowNativeBitmap.class);
        }
    }
}
