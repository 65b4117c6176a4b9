package standins;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Part of the stand-ins (README: "Stand-ins"): the video stream of the robot camera stand-in, in
 * place of its H.264 frames. One frame: width, height and frame number (ints), then the yuv420p
 * picture (Y plane, U plane, V plane) deflated. stubs.RobotCamera writes it; the decoder
 * stand-ins (the convert library's H.264 decoder, the live-video render) read it.
 */
public final class CameraStream {

    /** One decoded frame. */
    public static final class Picture {
        public final int width, height, number;
        public final byte[] yuv;

        Picture(int width, int height, int number, byte[] yuv) {
            this.width = width;
            this.height = height;
            this.number = number;
            this.yuv = yuv;
        }
    }

    private CameraStream() {
    }

    public static byte[] encode(int width, int height, int number, byte[] yuv) {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        deflater.setInput(yuv);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(yuv.length / 8);
        out.write(ByteBuffer.allocate(12).putInt(width).putInt(height).putInt(number).array(), 0, 12);
        byte[] chunk = new byte[64 * 1024];
        while (!deflater.finished()) out.write(chunk, 0, deflater.deflate(chunk));
        deflater.end();
        return out.toByteArray();
    }

    /** The frame in data[offset, offset + length), or null when it is not a whole frame of this stream. */
    public static Picture decode(byte[] data, int offset, int length) {
        if (length < 12) return null;
        ByteBuffer head = ByteBuffer.wrap(data, offset, 12);
        int width = head.getInt(), height = head.getInt(), number = head.getInt();
        if (width <= 0 || height <= 0 || width % 2 != 0 || height % 2 != 0) return null;
        byte[] yuv = new byte[width * height * 3 / 2];
        Inflater inflater = new Inflater();
        inflater.setInput(data, offset + 12, length - 12);
        try {
            int n = inflater.inflate(yuv);
            return n == yuv.length && inflater.finished() ? new Picture(width, height, number, yuv) : null;
        } catch (DataFormatException e) {
            return null;
        } finally {
            inflater.end();
        }
    }
}
