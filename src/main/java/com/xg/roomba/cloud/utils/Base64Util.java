/*
 * Converts between raw bytes, files, bitmaps and Base64 text, and gzips strings into Base64 and
 * back. encodeToString and decode are the shared building blocks: file2Base64 and compressForGzip
 * end in encodeToString, while decompressForGzip starts with decode, which first screens its input
 * with isBase64Encode. Caught failures are answered with an empty string or an empty byte array,
 * and streams are closed through CloudUtils.closeStream.
 */
package com.xg.roomba.cloud.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class Base64Util {

    public static String encodeToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        // NO_WRAP keeps the output free of line breaks, which isBase64Encode would reject when the
        // text is decoded again.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return new byte[]{};
        }
        // Input that fails the length and character check yields an empty array and never reaches
        // Base64.decode.
        if (!isBase64Encode(base64)) {
            return new byte[]{};
        }
        return Base64.decode(base64, Base64.NO_WRAP);
    }

    //文件转Base64编码
    public static String file2Base64(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }
        FileInputStream inputStream = null;
        ByteArrayOutputStream outPutStream = null;
        try {
            inputStream = new FileInputStream(file);
            outPutStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Copies the file in 1 KB chunks, and read returns -1 at end of file, which ends the
            // loop.
            while ((len = inputStream.read(buffer)) > 0) {
                outPutStream.write(buffer, 0, len);
            }
            byte[] bytes = outPutStream.toByteArray();
            outPutStream.flush();
            return encodeToString(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            CloudUtils.closeStream(outPutStream, inputStream);
        }

    }


    /**
     * 判断字符串是否是base64字符串
     */
    public static boolean isBase64Encode(String str) {
        // Accepts only non-empty strings whose length is a multiple of 4 and whose characters are
        // all A-Z, a-z, 0-9, '+', '/' or '='. For example, "QUJD" passes, "QUJ" fails on length,
        // and text containing '-' or '_' fails on characters.
        if (null == str || "".equals(str))
            return false;
        else if (str.length() % 4 != 0)
            return false;
        char[] strChars = str.toCharArray();
        for (char c : strChars) {
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '+' || c == '/' || c == '=')
                continue;
            else
                return false;
        }
        return true;
    }

    //bitmap转String base64字符串
    public static String bitmap2Base64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value has no effect. A null bitmap throws here and
            // is caught, which returns an empty string.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            byte[] datas = outputStream.toByteArray();
            // Unlike encodeToString, the DEFAULT flag inserts line breaks, so this output can fail
            // isBase64Encode.
            return Base64.encodeToString(datas, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            CloudUtils.closeStream(outputStream);
        }
    }


    public static String compressForGzip(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        GZIPOutputStream gzip = null;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            // getBytes uses the platform default charset, which on Android is UTF-8.
            gzip.write(str.getBytes());
            // finish writes the remaining compressed data and the gzip trailer into out before its
            // bytes are copied; without it the result would be incomplete.
            gzip.finish();

            byte[] bytes = out.toByteArray();
            out.flush();
            return encodeToString(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            CloudUtils.closeStream(gzip, out);
        }
    }


    public static byte[] decompressForGzip(String compressedStr) {
        if (TextUtils.isEmpty(compressedStr)) {
            return new byte[]{};
        }

        // Invalid Base64 decodes to an empty array, so GZIPInputStream fails to read a header and
        // the method returns an empty array.
        byte[] compressed = decode(compressedStr);

        ByteArrayOutputStream out = null;
        ByteArrayInputStream in = null;
        GZIPInputStream gunzip = null;
        try {
            out = new ByteArrayOutputStream();
            in = new ByteArrayInputStream(compressed);
            gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            int offset = -1;
            while ((offset = gunzip.read(buffer, 0, buffer.length)) > 0) {
                out.write(buffer, 0, offset);
            }

            // The decompressed bytes are returned as they are, and callers turn them into text
            // themselves.
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloudUtils.closeStream(gunzip, in, out);
        }
        return new byte[]{};
    }
}
