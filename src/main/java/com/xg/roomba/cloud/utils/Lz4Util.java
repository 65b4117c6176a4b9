package com.xg.roomba.cloud.utils;

import net.jpountz.lz4.LZ4Factory;
import net.jpountz.lz4.LZ4FastDecompressor;

/**
 * LZ4 block decompression (raw blocks, no frame header) for map data.
 */
public class Lz4Util {

    /**
     * @param src    one compressed LZ4 block
     * @param srcLen the exact length of the decompressed data
     * @return the decompressed bytes, srcLen long
     */
    public static byte[] decompressorByte(byte[] src, int srcLen) {
        LZ4FastDecompressor decompressor = LZ4Factory.fastestInstance().fastDecompressor();
        return decompressor.decompress(src, srcLen);
    }
}
