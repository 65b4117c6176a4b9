package com.velrivik.lib.itv;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Data point codec. A message is the points one after another, nothing before or between them:
 * <pre>
 * index   1 byte, unsigned (0..255)
 * type    1 byte, DataTypeEnum value: 1 BYTE, 2 SHORT, 3 SIGNED_SHORT, 4 INT, 5 VARCHAR
 * value   BYTE 1 byte; SHORT and SIGNED_SHORT 2 bytes; INT 4 bytes (all big-endian, two's
 *         complement); VARCHAR a 2-byte big-endian length n, then n bytes of UTF-8
 * </pre>
 * Example: [index 3, BYTE 7] [index 58, SIGNED_SHORT -5] is 03 01 07 3A 03 FF FB.
 * Numbers are written from their low bits, so BYTE -1 and BYTE 255 are the same byte; read back,
 * BYTE and SHORT are unsigned Integers, SIGNED_SHORT and INT signed Integers, VARCHAR a String
 * (null is written as "").
 */
public class ITVTools {

    /**
     * The points in the layout above, Base64 encoded (no line breaks).
     */
    public static String parseBase64(List<TBAttribute> attributes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (TBAttribute attribute : attributes) {
            out.write(attribute.getI());
            out.write(attribute.getT());
            Object value = attribute.getV();
            switch (DataTypeEnum.getByValue(attribute.getT())) {
                case BYTE:
                    out.write(((Number) value).intValue());
                    break;
                case SHORT:
                case SIGNED_SHORT:
                    writeShort(out, ((Number) value).intValue());
                    break;
                case INT:
                    int number = ((Number) value).intValue();
                    writeShort(out, number >> 16);
                    writeShort(out, number);
                    break;
                case VARCHAR:
                    byte[] text = (value == null ? "" : value.toString()).getBytes(StandardCharsets.UTF_8);
                    writeShort(out, text.length);
                    out.write(text, 0, text.length);
                    break;
            }
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Reads the points of a message in the layout above (already Base64 decoded).
     */
    public static List<TBAttribute> getPoints(byte[] data) {
        List<TBAttribute> points = new ArrayList<>();
        ByteBuffer buffer = ByteBuffer.wrap(data);
        while (buffer.hasRemaining()) {
            int index = buffer.get() & 0xff;
            DataTypeEnum type = DataTypeEnum.getByValue(buffer.get() & 0xff);
            Object value;
            switch (type) {
                case BYTE:
                    value = buffer.get() & 0xff;
                    break;
                case SHORT:
                    value = buffer.getShort() & 0xffff;
                    break;
                case SIGNED_SHORT:
                    value = (int) buffer.getShort();
                    break;
                case INT:
                    value = buffer.getInt();
                    break;
                default: // VARCHAR
                    byte[] text = new byte[buffer.getShort() & 0xffff];
                    buffer.get(text);
                    value = new String(text, StandardCharsets.UTF_8);
            }
            points.add(TBAttribute.newTBAttribute(index, type, value));
        }
        return points;
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value >> 8);
        out.write(value);
    }
}
