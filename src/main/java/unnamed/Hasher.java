/*
 * Accumulates ints, longs, strings, byte ranges and buffers, and hash turns everything fed in into
 * a HashCode. Each put returns a Hasher so calls can be chained, and callers may ignore that
 * return value.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@Beta
@CanIgnoreReturnValue
public interface Hasher extends HashSink {

    Hasher putString(CharSequence charSequence, Charset charset);

    Hasher putInt(int i);

    Hasher putLong(long l);

    HashCode hash();

    Hasher putBytes(byte[] bytes, int off, int len);

    Hasher putBuffer(ByteBuffer buffer);
}
