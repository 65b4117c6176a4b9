package natives;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the YUV conversions of the native library "convert" (JniYUVUtils' natives; no
 * registry serves it), as a Robolectric shadow registered in robolectric.properties; the Java
 * class stays as it is. Only the conversions the camera uses: yuv420p to RGB565 (BT.601 video
 * range; 2 bytes a pixel, little-endian as Bitmap.copyPixelsFromBuffer reads them) and yuv420p to
 * NV12 (the Y plane, then U and V interleaved).
 */
@Implements(className = "com.velrivik.convert.JniYUVUtils", isInAndroidSdk = false)
public class ShadowJniYUVUtils {

    @Implementation
    public void yuv420pTorgb565(byte[] src, byte[] dst, int width, int height) {
        int size = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = 298 * ((src[y * width + x] & 0xFF) - 16);
                int uv = (y / 2) * (width / 2) + x / 2;
                int d = (src[size + uv] & 0xFF) - 128, e = (src[size + size / 4 + uv] & 0xFF) - 128;
                int r = clamp((c + 409 * e + 128) >> 8), g = clamp((c - 100 * d - 208 * e + 128) >> 8),
                        b = clamp((c + 516 * d + 128) >> 8);
                int pixel = (r >> 3) << 11 | (g >> 2) << 5 | b >> 3;
                int i = (y * width + x) * 2;
                dst[i] = (byte) pixel;
                dst[i + 1] = (byte) (pixel >> 8);
            }
        }
    }

    @Implementation
    public void yuv420pTonv12(byte[] src, byte[] dst, int width, int height) {
        int size = width * height, quarter = size / 4;
        System.arraycopy(src, 0, dst, 0, size);
        for (int i = 0; i < quarter; i++) {
            dst[size + 2 * i] = src[size + i];
            dst[size + 2 * i + 1] = src[size + quarter + i];
        }
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }
}
