/*
 * Stand-in for the vendor's native framing library (libtbencrypt behind JniEncrypt), which frames
 * and unframes the messages of the local-network (LAN) link between the app and a robot and keeps
 * the per-host session key table. The real library is native code that no registry serves; this
 * class does the same job in plain Java.
 */
package com.velrivik.tbencrypt;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Frames LAN messages and keeps one session key per host.
 * <p>
 * A host is any string naming the other end of a link; the app uses the robot's "ip_port" (e.g.
 * "192.0.2.7_10086"), a robot names the phone the same way from its own side.
 * <p>
 * Frame = 43-byte head + body, all numbers big-endian:
 * <pre>
 * offset size field
 *  0      4   magic 0xA5 0x5A 0xC3 0x3C
 *  4      1   version 1
 *  5      1   flags: bit 0 (0x01) = pk frame (key exchange, body in clear); other bits 0
 *  6      4   body length N
 * 10     16   IV of the body (AES/CBC); all zero in a pk frame
 * 26     16   MD5 of the plain payload
 * 42      1   head check: XOR of bytes 0..41
 * 43      N   body
 * </pre>
 * Body: a pk frame carries the payload as it is. Any other frame carries the payload encrypted
 * with AES-128/CBC/PKCS5Padding under the host's session key, with a fresh random IV per frame.
 * The AES key is the MD5 of the UTF-8 bytes of the key string the robot handed out.
 * <p>
 * Key table: a pk frame whose payload is a JSON object with a non-empty string "key" installs
 * that string as the session key of the host, on whichever side frames it (createProtocol, the
 * robot answering cmd 0) or unframes it (analyseProtocol, the app reading that answer). A later
 * key for the same host replaces the earlier one.
 * <p>
 * Failures (no key for a non-pk frame, a bad head, a body that does not decrypt or whose MD5
 * differs) give an empty array, never null.
 * <p>
 * getInstance() is the app's table. Another party in the same process (a robot stand-in) keeps
 * its own table with new JniEncrypt(), so the app clearing its keys does not touch the robot's.
 */
public class JniEncrypt {

    private static final int HEAD_LENGTH = 43;
    private static final byte[] MAGIC = {(byte) 0xA5, (byte) 0x5A, (byte) 0xC3, (byte) 0x3C};
    private static final int VERSION = 1;
    private static final int FLAG_PK = 0x01;
    private static final int OFFSET_LENGTH = 6;
    private static final int OFFSET_IV = 10;
    private static final int OFFSET_MD5 = 26;
    private static final int OFFSET_CHECK = 42;

    private static volatile JniEncrypt instance;

    private final Map<String, String> keys = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static JniEncrypt getInstance() {
        if (instance == null) {
            synchronized (JniEncrypt.class) {
                if (instance == null) {
                    instance = new JniEncrypt();
                }
            }
        }
        return instance;
    }

    public JniEncrypt() {
    }

    /**
     * Starts with an empty key table.
     */
    public void init(Context context) {
        keys.clear();
    }

    /**
     * Drops every key.
     */
    public void release() {
        keys.clear();
    }

    /**
     * Frames the first len bytes of msg for host. pk frames go in clear (and install a "key" they
     * carry); other frames need a key for host and give an empty array without one.
     */
    public byte[] createProtocol(byte[] msg, int len, String host, boolean pk) {
        byte[] payload = Arrays.copyOf(msg, len);
        byte[] iv = new byte[16];
        byte[] body;
        if (pk) {
            body = payload;
            storeKey(host, payload);
        } else {
            String key = keys.get(host);
            if (key == null) {
                return new byte[0];
            }
            random.nextBytes(iv);
            try {
                body = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(payload);
            } catch (GeneralSecurityException e) {
                return new byte[0];
            }
        }
        ByteBuffer frame = ByteBuffer.allocate(HEAD_LENGTH + body.length);
        frame.put(MAGIC);
        frame.put((byte) VERSION);
        frame.put((byte) (pk ? FLAG_PK : 0));
        frame.putInt(body.length);
        frame.put(iv);
        frame.put(md5(payload));
        frame.put((byte) 0);
        frame.put(body);
        byte[] bytes = frame.array();
        bytes[OFFSET_CHECK] = check(bytes);
        return bytes;
    }

    /**
     * Unframes one frame from the first len bytes of data, received from host, and returns the
     * plain payload. A pk frame carrying a "key" installs it for host.
     */
    public byte[] analyseProtocol(byte[] data, int len, String host) {
        if (len < HEAD_LENGTH
                || !Arrays.equals(MAGIC, Arrays.copyOfRange(data, 0, MAGIC.length))
                || data[4] != VERSION
                || data[OFFSET_CHECK] != check(data)) {
            return new byte[0];
        }
        int bodyLength = ByteBuffer.wrap(data, OFFSET_LENGTH, 4).getInt();
        if (bodyLength < 0 || bodyLength > len - HEAD_LENGTH) {
            return new byte[0];
        }
        boolean pk = (data[5] & FLAG_PK) != 0;
        byte[] body = Arrays.copyOfRange(data, HEAD_LENGTH, HEAD_LENGTH + bodyLength);
        byte[] payload;
        if (pk) {
            payload = body;
        } else {
            String key = keys.get(host);
            if (key == null) {
                return new byte[0];
            }
            byte[] iv = Arrays.copyOfRange(data, OFFSET_IV, OFFSET_IV + 16);
            try {
                payload = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(body);
            } catch (GeneralSecurityException e) {
                return new byte[0];
            }
        }
        if (!Arrays.equals(md5(payload), Arrays.copyOfRange(data, OFFSET_MD5, OFFSET_MD5 + 16))) {
            return new byte[0];
        }
        if (pk) {
            storeKey(host, payload);
        }
        return payload;
    }

    public boolean isKey(String key) {
        return keys.containsKey(key);
    }

    public void removeKey(String key) {
        keys.remove(key);
    }

    public void removeAllKey() {
        keys.clear();
    }

    private void storeKey(String host, byte[] payload) {
        try {
            String key = new JSONObject(new String(payload, StandardCharsets.UTF_8)).optString("key");
            if (!key.isEmpty()) {
                keys.put(host, key);
            }
        } catch (JSONException e) {
            // not a JSON object: nothing to install
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(md5(key.getBytes(StandardCharsets.UTF_8)), "AES"),
                new IvParameterSpec(iv));
        return cipher;
    }

    private static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte check(byte[] head) {
        byte check = 0;
        for (int i = 0; i < OFFSET_CHECK; i++) {
            check ^= head[i];
        }
        return check;
    }
}
