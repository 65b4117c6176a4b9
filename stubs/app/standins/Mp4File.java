package standins;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-ins (README: "Stand-ins"): the MP4 files the recorder stand-ins write (the
 * convert library's MP4 writer, the live-video render's recorder) and the host's media player
 * reads. An ISO base media file: ftyp, mdat (the frames as they came, each after its 4-byte
 * length), then moov with its mvhd (time scale 1000, the duration: the time from opening to
 * closing, in ms).
 */
public final class Mp4File {
    private final RandomAccessFile file;
    private final long started = System.currentTimeMillis();
    private long mdatSize = 8;

    public Mp4File(String path) throws IOException {
        file = new RandomAccessFile(path, "rw");
        file.setLength(0);
        file.writeInt(20);
        file.write("ftypisom".getBytes(StandardCharsets.US_ASCII));
        file.writeInt(0x200);
        file.write("isom".getBytes(StandardCharsets.US_ASCII));
        file.writeInt(0); // mdat size, set by close
        file.write("mdat".getBytes(StandardCharsets.US_ASCII));
    }

    public synchronized void write(byte[] frame) throws IOException {
        file.writeInt(frame.length);
        file.write(frame);
        mdatSize += 4 + frame.length;
    }

    /** Ends the file; returns its duration in ms. */
    public synchronized long close() throws IOException {
        long duration = System.currentTimeMillis() - started;
        file.seek(20);
        file.writeInt((int) mdatSize);
        file.seek(20 + mdatSize);
        file.writeInt(8 + 108);
        file.write("moov".getBytes(StandardCharsets.US_ASCII));
        file.writeInt(108);
        file.write("mvhd".getBytes(StandardCharsets.US_ASCII));
        file.writeInt(0); // version, flags
        file.writeInt(0); // creation time
        file.writeInt(0); // modification time
        file.writeInt(1000); // time scale: ms
        file.writeInt((int) duration);
        file.writeInt(0x00010000); // rate 1.0
        file.writeShort(0x0100); // volume 1.0
        file.write(new byte[10]);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) file.writeInt(m);
        file.write(new byte[24]);
        file.writeInt(2); // next track id
        file.close();
        return duration;
    }

    /** The duration in ms that the file's mvhd gives; IOException when the file is no MP4 of this form. */
    public static long durationMs(File f) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            for (long at = 0; at + 8 <= in.length(); ) {
                in.seek(at);
                long size = in.readInt() & 0xFFFFFFFFL;
                byte[] type = new byte[4];
                in.readFully(type);
                String name = new String(type, StandardCharsets.US_ASCII);
                if (name.equals("moov")) {
                    at += 8;
                    continue;
                }
                if (name.equals("mvhd")) {
                    in.skipBytes(12);
                    long scale = in.readInt() & 0xFFFFFFFFL;
                    return (in.readInt() & 0xFFFFFFFFL) * 1000 / scale;
                }
                if (size < 8) break;
                at += size;
            }
        }
        throw new IOException("no mvhd in " + f);
    }
}
