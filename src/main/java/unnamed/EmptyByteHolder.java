/*
 * Holds a shared zero-length byte array, plus interfaces for enums identified by an int number and
 * for mapping a number back to such an enum.
 */
package unnamed;

import java.nio.ByteBuffer;

public class EmptyByteHolder {
    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    public interface EnumLite {
        int getNumber();
    }

    public interface EnumLiteMap<T extends EnumLite> {
        T findByNumber(int i);
    }
}
