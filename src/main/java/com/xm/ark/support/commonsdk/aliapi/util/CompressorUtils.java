/*
 * Turns Base64 text into a UTF-8 string by decoding it and streaming the bytes through GZIP
 * decompression into memory; read errors give null.
 */
package com.xm.ark.support.commonsdk.aliapi.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * 服务端下发的压缩串：Base64 解码后 GZIP 解压
 */
public final class CompressorUtils {

    private CompressorUtils() {
    }

    public static String decompress(String compressed) {
        // Base64.decode throws IllegalArgumentException on malformed input, which the IOException
        // handler below does not catch.
        byte[] data = Base64.decode(compressed, Base64.DEFAULT);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int n;
            // Copies 1024-byte chunks until read signals end of stream by returning -1.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
