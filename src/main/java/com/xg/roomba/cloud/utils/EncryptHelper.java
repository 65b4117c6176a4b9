/*
 * Wraps standard JDK crypto: AES in ECB mode with PKCS5 padding for byte arrays, plus MD5 and
 * SHA-1 digests as hex text or raw bytes.
 */
package com.xg.roomba.cloud.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description:加密助手
 */
public class EncryptHelper {
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final String EncryptAlg = "AES";

    /**
     * The key must be a valid AES length (16, 24 or 32 bytes) or this returns null. Output is
     * padded up to a multiple of 16 bytes, so 20 input bytes give 32.
     */
    public static byte[] aesEncrypt(byte[] sSrc, byte[] sKey) {

        try {
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            SecretKeySpec skeySpec = new SecretKeySpec(sKey, EncryptAlg);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(sSrc);
            return encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    public static byte[] aesDecrypt(byte[] sSrc, byte[] sKey) {
        try {
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            SecretKeySpec skeySpec = new SecretKeySpec(sKey, EncryptAlg);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(sSrc);
            return encrypted;
        } catch (Exception ex) {
            // A wrong key, bad padding or input that is not a multiple of 16 bytes yields null
            // without any log.
            return null;
        }
    }

    /**
     * Encodes with the platform default charset and returns 32 uppercase hex characters,
     * left-padded with zeros.
     */
    public static String stringToMD5(String plainText) {
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("md5").digest(
                    plainText.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有这个md5算法！");
        }
        String md5code = new BigInteger(1, secretBytes).toString(16);
        while (md5code.length() < 32) {
            md5code = "0" + md5code;
        }
        return md5code.toUpperCase();
    }

    /**
     * 计算MD5的值
     *
     * @param s 待计算的字符串
     * @return md5摘要字节
     */
    public static byte[] string2MD5(String s) {
        MessageDigest digest;
        byte bytes[];
        try {
            digest = MessageDigest.getInstance("md5");
            // Returns the raw 16-byte digest. The text is encoded as US-ASCII, so each non-ASCII
            // character is hashed as '?'.
            bytes = digest.digest(s.getBytes("US-ASCII"));
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

        return bytes;
    }


    public static String SHA1_Encrypt(String decript) {
        try {
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("SHA-1");
            digest.update(decript.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            // 字节数组转换为 十六进制 数
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a negative byte into 0–255, and a single-digit result
                // gets a leading zero, so 0x0f becomes "0f" and the output is always 40
                // characters.
                String shaHex = Integer.toHexString(aMessageDigest & 0xFF);
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }
            return hexString.toString().toLowerCase();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
