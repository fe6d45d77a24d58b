/*
 * Streams bytes into Base64 text, with flags that choose padding, line wrapping, CRLF line ends
 * and the URL-safe alphabet. Each encode call writes into the inherited buffer from index zero and
 * sets pos to the number of bytes written. Input that does not fill a 3-byte group is held in
 * tailBuffer between calls. The call with finish set emits the last partial group and the closing
 * newline.
 */
package unnamed;

public class Base64Encoder extends CoderBase {
    public static final byte[] STANDARD_ENCODE_TABLE = {
            'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z',
            'a','b','c','d','e','f','g','h','i','j','k','l','m','n','o','p','q','r','s','t','u','v','w','x','y','z',
            '0','1','2','3','4','5','6','7','8','9','+','/'};

    public static final byte[] URL_SAFE_ENCODE_TABLE = {
            'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z',
            'a','b','c','d','e','f','g','h','i','j','k','l','m','n','o','p','q','r','s','t','u','v','w','x','y','z',
            '0','1','2','3','4','5','6','7','8','9','-','_'};
    public final boolean breakLines;
    /**
     * Either STANDARD_ENCODE_TABLE or URL_SAFE_ENCODE_TABLE; each 6-bit value is used as an index
     * into it.
     */
    public final byte[] alphabet;
    public final boolean lineCrlf;
    public final boolean padded;
    public final byte[] tailBuffer;
    /**
     * Count of held bytes, from 0 to 2; they become the first bytes of the next group.
     */
    public int tailCount;
    /**
     * Groups left before a line break: 19 groups of 4 characters give 76-character lines. It is -1
     * when wrapping is off, so decrementing never reaches zero.
     */
    public int lineRemaining;

    /**
     * Flag bits: 1 drops '=' padding, 2 turns wrapping off, 4 ends lines with CR LF, 8 selects the
     * URL-safe alphabet. The buffer starts null and must be assigned before encode, which writes
     * through it.
     */
    public Base64Encoder(int flags, byte[] output) {
        this.padded = ((flags & 1) == 0);
        this.breakLines = ((flags & 2) == 0)? true : false;
        this.lineCrlf = ((flags & 4) != 0)? true : false;
        this.alphabet = ((flags & 8) == 0)? STANDARD_ENCODE_TABLE : URL_SAFE_ENCODE_TABLE;

        this.tailCount = 0;
        this.lineRemaining = this.breakLines? 19: -1;

        this.tailBuffer = new byte[2];
        this.buffer = null;
    }

    /**
     * The buffer must hold every byte written: four per full group, line breaks, and on finish up
     * to four more characters plus a closing newline.
     */
    @Override public boolean encode(byte[] input, int offset, int len, boolean finish) {
        final byte[] alphabet = this.alphabet;
        final byte[] output = this.buffer;

        int value = -1;

        int lineRemaining = this.lineRemaining;
        int op = 0;
        int p = offset;
        int inputEnd = len + offset;

        // complete a group left over from the previous call
        switch(tailCount) {
            // One held byte plus two new ones complete a group. With fewer input bytes nothing is
            // consumed here and value stays -1, so nothing is emitted.
            case 1:
                if (p + 2 <= inputEnd) {
                    value = (tailBuffer[0] & 255) << 16 | (input[p++] & 255) << 8 |
                            input[p++] & 255;
                    tailCount = 0;
                }
                break;

            case 2:
                if (p + 1 <= inputEnd) {
                    value = (tailBuffer[0] & 255) << 16 | (tailBuffer[1] & 255) << 8 |
                            input[p++] & 255;
                    tailCount = 0;
                }
                break;
        }

        if (-1 != value) {
            output[op++] = alphabet[(value >> 18) & 63];
            output[op++] = alphabet[(value >> 12) & 63];
            output[op++] = alphabet[(value >> 6) & 63];
            output[op++] = alphabet[value & 63];
            if (--lineRemaining == 0) {
                if (lineCrlf) output[op++] = ((byte) (13));
                output[op++] = ((byte) (10));
                lineRemaining = 19;
            }
        }

        for (; p + 3 <= inputEnd; p += 3) {
            value = (input[p] & 255) << 16 | (input[p + 1] & 255) << 8 | input[p + 2] & 255;
            output[op++] = alphabet[value >> 18 & 63];
            output[op++] = alphabet[value >> 12 & 63];
            output[op++] = alphabet[value >> 6 & 63];
            output[op++] = alphabet[value & 63];
            if (--lineRemaining == 0) {
                if (lineCrlf) output[op++] = ((byte) (13));
                output[op++] = ((byte) (10));
                lineRemaining = 19;
            }
        }

        if (finish) {
            // Subtracting tailCount counts held bytes as if they were still unread, so this tests
            // whether exactly one byte remains in total, whether held or in the input.
            if (p - tailCount == inputEnd-1) {
                int t = 0;
                if (tailCount > 0) {
                    value = tailBuffer[t++];
                } else {
                    value = input[p++];
                }

                // Eight bits shifted left by 4 give 12 bits for two characters. For 'M' (77), 1232
                // yields indexes 19 and 16, giving "TQ", then "==" when padded.
                value = (value & 255) << 4;
                tailCount -= t;
                output[op++] = alphabet[value >> 6 & 63];
                output[op++] = alphabet[value & 63];
                if (padded) {
                    output[op++] = ((byte) (61));
                    output[op++] = ((byte) (61));
                }
                if (breakLines) {
                    if (lineCrlf) output[op++] = ((byte) (13));
                    output[op++] = ((byte) (10));
                }
            } else if (p - tailCount == inputEnd-2) {
                int t = 0;
                if (tailCount > 1) {
                    value = tailBuffer[t++];
                } else {
                    value = input[p++];
                }

                // Two bytes give 16 bits, shifted to 18 for three characters. For "Ma", the value
                // is 79236 and the indexes are 19, 22 and 4, giving "TWE" plus one '=' when
                // padded.
                value = (value & 255) << 10;
                if (tailCount > 0) {
                    value |= (tailBuffer[t++] & 255) << 2;
                } else {
                    value |= (input[p++] & 255) << 2;
                }

                tailCount -= t;
                output[op++] = alphabet[value >> 12 & 63];
                output[op++] = alphabet[value >> 6 & 63];
                output[op++] = alphabet[value & 63];
                if (padded) output[op++] = ((byte) (61));
                if (breakLines) {
                    if (lineCrlf) output[op++] = ((byte) (13));
                    output[op++] = ((byte) (10));
                }

            } else if (breakLines && op > 0 && 19 != lineRemaining) {
                // With no partial group left, a line that is still open gets its newline. An empty
                // result or a line that has just been broken gets none.
                if (lineCrlf) output[op++] = ((byte) (13));
                output[op++] = ((byte) (10));
            }
        } else {
            // keep the remaining bytes for the next call
            if (p == inputEnd - 1) {
                // Leftover bytes are appended after any bytes already held; this keeps tailCount
                // at 2 or less.
                tailBuffer[tailCount++] = input[p];
            } else if (p == inputEnd - 2) {
                tailBuffer[tailCount++] = input[p];
                tailBuffer[tailCount++] = input[p+1];
            }
        }

        // Saving the local countdown lets line wrapping continue correctly across calls.
        pos = op;
        this.lineRemaining = lineRemaining;
        return true;
    }

    /**
     * Size estimate for len input bytes; for example, 3 bytes give 24/5 + 10 = 14.
     */
    @Override public int encodedSize(int len) {
        return 8*len / 5 + 10;
    }
}
