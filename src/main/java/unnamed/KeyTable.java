/*
 * Holds one shared instance created when the class loads; loading also runs the static block,
 * which calls ByteXorCodec.xorSwapNibbles five times with empty arrays.
 */
package unnamed;

import java.util.HashMap;

public class KeyTable {
    public static final KeyTable instance = new KeyTable();

    static {
        ByteXorCodec.xorSwapNibbles(new byte[]{}, new byte[]{});
        ByteXorCodec.xorSwapNibbles(new byte[]{}, new byte[]{});
        ByteXorCodec.xorSwapNibbles(new byte[]{}, new byte[]{});
        ByteXorCodec.xorSwapNibbles(new byte[]{}, new byte[]{});
        ByteXorCodec.xorSwapNibbles(new byte[]{}, new byte[]{});
        new HashMap<>();
    }
}
