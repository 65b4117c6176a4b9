/*
 * Renders text as a black-and-white QR code bitmap. It also builds a QR payload by turning a
 * NetQRBean into JSON, passing the UTF-8 bytes through JniEncrypt.createProtocol, and hex-encoding
 * the returned bytes. The two methods do not call each other: createQRImage is static, while
 * getQRString needs an instance.
 */
package com.xg.roomba.steup.utils;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velrivik.lib.itv.Tools;
import com.velrivik.tbencrypt.JniEncrypt;
import com.xg.roomba.cloud.entity.NetQRBean;

import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

public class ZXingUtil {

    /**
     * 生成二维码
     *
     * @param text
     * @param width
     * @param height
     */
    public static Bitmap createQRImage(String text, int width, int height) {
        try {
            // Null or empty text returns null and no bitmap is built.
            if (text == null || "".equals(text) || text.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // The UTF-8 hint makes non-ASCII text be encoded in the QR code as UTF-8 bytes.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row at y*width+x; with width 200, the point (3,2) is at
            // index 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Set modules are opaque black and unset modules opaque white, in ARGB.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getQRString(NetQRBean netQRBean) {
        Gson gson = new Gson();
        String json = gson.toJson(netQRBean);
        // The length argument is the UTF-8 byte count, not the character count, and the two differ
        // for non-ASCII JSON.
        byte[] er = JniEncrypt.getInstance().createProtocol(json.getBytes(StandardCharsets.UTF_8),
                json.getBytes(StandardCharsets.UTF_8).length,
                "key",
                true);
        return Tools.byteToHex(er);
    }
}
