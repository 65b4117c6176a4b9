package natives;

import com.velrivik.convert.JniH262Decode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import standins.CameraStream;

/**
 * Stand-in for the H.264 decoder of the native library "convert" (JniH262Decode's natives; no
 * registry serves it), as a Robolectric shadow registered in robolectric.properties; the Java
 * class stays as it is. It decodes the robot camera stand-in's frames (standins.CameraStream)
 * into yuv420p, turned clockwise by the angle decode is given (waterType: 0, 90, 180 or 270), and
 * hands them to the class's own callbacks: onWidthHeightCallback when the size differs from the
 * one known, then onFrameCallback. Data that is no frame of that stream is dropped.
 */
@Implements(className = "com.velrivik.convert.JniH262Decode", isInAndroidSdk = false)
public class ShadowJniH262Decode {
    @RealObject
    private JniH262Decode real;
    private int width, height;

    @Implementation
    public void init(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Implementation
    public void decode(byte[] data, int offset, int length, int waterType) {
        CameraStream.Picture p = CameraStream.decode(data, offset, length);
        if (p == null) return;
        byte[] yuv = p.yuv;
        int w = p.width, h = p.height;
        for (int turns = (waterType / 90) & 3; turns > 0; turns--) {
            yuv = turnClockwise(yuv, w, h);
            int t = w;
            w = h;
            h = t;
        }
        if (w != width || h != height) {
            width = w;
            height = h;
            real.onWidthHeightCallback(w, h);
        }
        real.onFrameCallback(yuv, w, h);
    }

    @Implementation
    public void release() {
        width = 0;
        height = 0;
    }

    /** A yuv420p picture of w x h turned a quarter clockwise: h x w. */
    private static byte[] turnClockwise(byte[] src, int w, int h) {
        byte[] dst = new byte[src.length];
        turn(src, 0, dst, w, h);
        turn(src, w * h, dst, w / 2, h / 2);
        turn(src, w * h * 5 / 4, dst, w / 2, h / 2);
        return dst;
    }

    private static void turn(byte[] src, int at, byte[] dst, int w, int h) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) dst[at + x * h + (h - 1 - y)] = src[at + y * w + x];
        }
    }
}
