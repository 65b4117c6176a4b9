/*
 * Converts whole byte arrays to and from the GZIP format, and also copies data between an
 * InputStream and an OutputStream. The array methods wrap their input in in-memory streams, pass
 * those to compress or decompressOrThrow, and return the collected output array. Both array
 * methods return null for null input. Stream copying reads through a 100 KiB buffer. isGzip checks
 * only the two-byte header, and main runs a round trip.
 */
package com.velrivik.lib.common.utils;

import com.xg.roomba.cloud.utils.CloudUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * @description：简化Android对接的GZip压缩解压工具类
 */

public class GzipUtil {

    /**
     * gzip解压缩
     */
    public static byte[] decompressForGzip(byte[] bytes) {
        // rst stays null unless decompressOrThrow completes, so any IOException in the try block
        // makes the method return null.
        byte[] rst = null;
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        if (bytes == null) {
            return null;
        }
        try {
            bis = new ByteArrayInputStream(bytes);
            bos = new ByteArrayOutputStream();
            // Malformed input raises an IOException here, so the method returns null.
            decompressOrThrow(bis, bos);
            // The array is taken only after the GZIP stream has been read to its end, so it holds
            // the complete decompressed data.
            rst = bos.toByteArray();
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloudUtils.closeStream(bos, bis);
        }
        return rst;
    }


    /**
     * gzip压缩
     */
    public static byte[] compressForGzip(byte[] bytes) {
        byte[] rst = null;
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        if (bytes == null) {
            return null;
        }
        try {
            bis = new ByteArrayInputStream(bytes);
            bos = new ByteArrayOutputStream();
            // compress catches its own IOException, so a failure there never reaches the catch
            // below, and rst becomes whatever bos holds by then.
            compress(bis, bos);
            rst = bos.toByteArray();
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloudUtils.closeStream(bos, bis);
        }
        return rst;
    }

    public static void compress(InputStream is, OutputStream os) {
        GZIPOutputStream gos = null;
        try {
            gos = new GZIPOutputStream(os);
            byte[] data = new byte[102400];
            int count;
            while ((count = is.read(data)) != -1) {
                gos.write(data, 0, count);
            }
            // finish writes the GZIP trailer (CRC and length) that GZIPInputStream checks at end
            // of data. Without it the output cannot be fully decompressed.
            gos.finish();
            gos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloudUtils.closeStream(gos);
        }
    }

    public static void decompress(InputStream is, OutputStream os) {
        try {
            decompressOrThrow(is, os);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike decompress, this lets IOException propagate so decompressForGzip can return null on
     * failure. The GZIP header is read in the constructor, so input that is not GZIP fails before
     * anything is written to os.
     */
    private static void decompressOrThrow(InputStream is, OutputStream os) throws IOException {
        GZIPInputStream gis = null;
        try {
            gis = new GZIPInputStream(is);
            int count;
            byte[] data = new byte[102400];
            while ((count = gis.read(data)) != -1) {
                os.write(data, 0, count);
            }
        } finally {
            CloudUtils.closeStream(gis);
        }
    }

    public static boolean isGzip(byte[] bytes){
        // The first two bytes are combined little-endian and compared with GZIP_MAGIC, for example
        // 0x1f, 0x8b gives 0x1f | 0x8b00 = 0x8b1f. An array shorter than two bytes throws
        // ArrayIndexOutOfBoundsException.
        int magic = ((int) bytes[0] & 0xff) | ((bytes[1] << 8) & 0xff00);
        return magic == GZIPInputStream.GZIP_MAGIC;
    }

    public static void main(String[] args) {
        byte[] bytes   = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa".getBytes();
        System.out.println("字符串长度：" + bytes.length);
        byte[] b1 = compressForGzip(bytes);
        System.out.println("压缩后：：" + java.util.Arrays.toString(b1));
        // The round trip compresses again and then decompresses, so b2 should print the same bytes
        // as the original input.
        byte[] b2 = decompressForGzip(compressForGzip(bytes));
        System.out.println("解压后：" + java.util.Arrays.toString(b2));
    }
}
