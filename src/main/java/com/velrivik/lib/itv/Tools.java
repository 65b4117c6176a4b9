package com.velrivik.lib.itv;

/**
 * Byte helpers. Multi-byte numbers are big-endian.
 */
public class Tools {

    /**
     * Lower-case hex, two digits per byte: {0x0A, 0xFF} gives "0aff".
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 0x0f, 16));
            builder.append(Character.forDigit(b & 0x0f, 16));
        }
        return builder.toString();
    }

    /**
     * Same text as bytesToHexString.
     */
    public static String byteToHex(byte[] bytes) {
        return bytesToHexString(bytes);
    }

    /**
     * The float whose 4 bytes start at index, big-endian (IEEE 754).
     */
    public static float getFloat(byte[] bytes, int index) {
        int bits = (bytes[index] & 0xff) << 24
                | (bytes[index + 1] & 0xff) << 16
                | (bytes[index + 2] & 0xff) << 8
                | (bytes[index + 3] & 0xff);
        return Float.intBitsToFloat(bits);
    }

    /**
     * The unsigned 2-byte number starting at index, big-endian: {0x03, 0x20} gives 800.
     */
    public static int byte2Int21(byte[] bytes, int index) {
        return (bytes[index] & 0xff) << 8 | (bytes[index + 1] & 0xff);
    }
}
