/*
 * Computes MD5 digests of strings and files as 32-character hex text, returning null when hashing
 * fails. MD5Encode hashes a string's bytes in the platform default charset. It turns each digest
 * byte into two entries of the hexDigits table through byteArrayToHexString and byteToHexString.
 * getMd5ByFile memory-maps the whole file and formats the digest with String.format instead of the
 * table.
 */
package com.xm.ark.base.utils.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

import unnamed.StringDecoder;

public class Md5Utils {

    /**
     * Sixteen entries, indexed by nibble value 0 to 15.
     */
    private final static String hexDigits[] = {
            StringDecoder.decode("AQ=="), StringDecoder.decode("AA=="), StringDecoder.decode("Aw=="),
            StringDecoder.decode("Ag=="), StringDecoder.decode("BQ=="), StringDecoder.decode("BA=="),
            StringDecoder.decode("Bw=="), StringDecoder.decode("Bg=="),
            StringDecoder.decode("CQ=="), StringDecoder.decode("CA=="), StringDecoder.decode("UA=="),
            StringDecoder.decode("Uw=="), StringDecoder.decode("Ug=="),
            StringDecoder.decode("VQ=="), StringDecoder.decode("VA=="), StringDecoder.decode("Vw==") };

    /**
     * Hashes the platform-default-charset bytes, so the same text can give different digests under
     * different default charsets. A null argument throws inside the try block, so the method
     * returns null.
     */
    public static String MD5Encode(String a) {
        String s = null;
        try {
            s = new String(a);
            MessageDigest alga = MessageDigest.getInstance(StringDecoder.decode("fHUH"));
            alga.update(s.getBytes());
            byte[] digesta = alga.digest();
            s = byteArrayToHexString(digesta);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return s;
    }

    /**
     * Maps a signed byte onto 0 to 255, then splits it into high and low nibbles. For example, -1
     * becomes 255, giving indexes 15 and 15, and 58 gives 3 and 10.
     */
    private static String byteToHexString(byte b) {
        int n = b;
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * Maps the whole file read-only and hashes it in one update. The %032x format restores leading
     * zeros that BigInteger drops, so the output is always 32 characters. A missing or unreadable
     * file gives null, and the stream is closed in finally either way.
     */
    public static String getMd5ByFile(File file) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0,
                    file.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode("fHUH"));
            md5.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md5.digest());
            value = String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }
}
