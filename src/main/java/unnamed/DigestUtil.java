/*
 * Hashes a string with MessageDigest and writes the digest bytes out as text, two table entries
 * per byte; it returns null when hashing fails.
 */
package unnamed;

import java.security.MessageDigest;

public class DigestUtil {

    /**
     * Sixteen entries, indexed by the value of one 4-bit half of a byte, 0 through 15.
     */
    public static final String[] HEX_DIGITS = { StringDecoder.decode("AQ=="), StringDecoder.decode("AA=="), StringDecoder.decode("Aw=="), StringDecoder.decode("Ag=="),
            StringDecoder.decode("BQ=="), StringDecoder.decode("BA=="), StringDecoder.decode("Bw=="), StringDecoder.decode("Bg=="),
            StringDecoder.decode("CQ=="), StringDecoder.decode("CA=="), StringDecoder.decode("UA=="), StringDecoder.decode("Uw=="),
            StringDecoder.decode("Ug=="), StringDecoder.decode("VQ=="), StringDecoder.decode("VA=="), StringDecoder.decode("Vw==") };

    /**
     * 下面这个函数用于将字节数组换成成16进制的字符串
     */
    public static String toHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            int n = b[i];
            // Java bytes are signed, so negative values are shifted into 0..255. For example, -1
            // becomes 255 and gives d1 = 15 and d2 = 15, while 60 gives d1 = 3 and d2 = 12.
            if (n < 0) {
                n = 256 + n;
            }
            int d1 = n / 16;
            int d2 = n % 16;
            resultSb.append(HEX_DIGITS[d1] + HEX_DIGITS[d2]);
        }
        return resultSb.toString();
    }

    // 返回经过摘要后的字符串，出错时返回null
    public static String digest2(String strInput) {
        String digestString = null;
        try {
            String strTemp = new String(strInput);
            MessageDigest mdInst = MessageDigest.getInstance(StringDecoder.decode("fHUH"));
            // getBytes() with no argument encodes with the platform default charset, so for
            // non-ASCII input the digest can differ from one platform to another.
            byte[] btInput = strTemp.getBytes();
            digestString = toHexString(mdInst.digest(btInput));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digestString;
    }

}
