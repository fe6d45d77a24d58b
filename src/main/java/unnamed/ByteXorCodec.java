/*
 * Scrambles a byte array with a repeating key and a nibble swap, then reads the result as UTF-8
 * text.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public class ByteXorCodec {
    /**
     * Works in place, so the caller's data array is overwritten. The key must be non-empty when
     * data is not. Example: byte 0x12 with key byte 0x01 XORs to 0x13, then swaps to 0x31.
     */
    public static String xorSwapNibbles(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int j = 0;

        for (int i = 0; i < dataLen; i++, j++) {

            if (j >= keyLen) {

                j = 0;

            }

            // 对字节与量字节密钥讲异或数据改变
            data[i] = (byte) (data[i] ^ key[j]);

            // 交换高4位与低4位
            data[i] = (byte) ((((data[i] >> 4) & 0xf) | ((data[i] << 4) & 0xf0)));
        }

        return new String(data, StandardCharsets.UTF_8);

    }
}
