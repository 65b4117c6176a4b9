package com.velrivik.lib.mina.codec.impl;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Codec of the encrypted LAN frames. Frames travel already built (head + body): the encoder
 * writes a byte[] as it is, the decoder cuts whole frames out of the TCP stream. A frame is a
 * head of headLength bytes, holding the body length as a 4-byte big-endian int at lengthOffset,
 * followed by the body.
 */
public class AESCFactory implements ProtocolCodecFactory {
    private static final Md5 MD5 = new Md5();

    private final ProtocolEncoder encoder = new ProtocolEncoderAdapter() {
        @Override
        public void encode(IoSession session, Object message, ProtocolEncoderOutput out) {
            out.write(IoBuffer.wrap((byte[]) message));
        }
    };
    // The decoder keeps the unfinished bytes in the session, so one instance serves all sessions.
    private final ProtocolDecoder decoder = new CumulativeProtocolDecoder() {
        @Override
        protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) {
            if (in.remaining() < headLength) {
                return false;
            }
            int frameLength = headLength + in.getInt(in.position() + lengthOffset);
            if (in.remaining() < frameLength) {
                return false;
            }
            byte[] frame = new byte[frameLength];
            in.get(frame);
            out.write(frame);
            return true;
        }
    };
    private final int headLength;
    private final int lengthOffset;

    public AESCFactory(int headLength, int lengthOffset) {
        this.headLength = headLength;
        this.lengthOffset = lengthOffset;
    }

    public static Md5 getMd5() {
        return MD5;
    }

    @Override
    public ProtocolEncoder getEncoder(IoSession session) {
        return encoder;
    }

    @Override
    public ProtocolDecoder getDecoder(IoSession session) {
        return decoder;
    }

    /**
     * MD5摘要
     */
    public static class Md5 {

        /**
         * The MD5 of the UTF-8 bytes of text as 32 lower-case hex digits.
         */
        public String encryptMD5(String text) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
                StringBuilder builder = new StringBuilder(digest.length * 2);
                for (byte b : digest) {
                    builder.append(Character.forDigit((b >> 4) & 0x0f, 16));
                    builder.append(Character.forDigit(b & 0x0f, 16));
                }
                return builder.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
