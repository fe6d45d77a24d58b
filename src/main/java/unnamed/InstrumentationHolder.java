/*
 * Declares an Instrumentation subclass whose static instance field stays null, and runs a
 * byte-array routine once when the class is initialized.
 */
package unnamed;

import android.app.Instrumentation;

import org.jetbrains.annotations.NotNull;

public final class InstrumentationHolder extends Instrumentation {

    @NotNull
    public static final InstrumentationHolder instance = null;

    static {
        ByteXorCodec.xorSwapNibbles(new byte[]{}, new byte[]{(byte) 0xA6, (byte) 0x64});
    }
}
