package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.charset.Charset;

/**
 * Skeleton implementation of {@link Hasher} that implements the byte array and string methods in terms of
 * {@link #putBytes(byte[], int, int)}.
 */
@CanIgnoreReturnValue
public abstract class AbstractByteHasher implements Hasher {

    @Override
    public abstract Hasher putBytes(byte[] bytes, int offset, int length);

    public Hasher putBytes(byte[] bytes) {
        return putBytes(bytes, 0, bytes.length);
    }

    @Override
    public HashCode hash(byte[] input) {
        return putBytes(input);
    }

    @Override
    public Hasher putString(CharSequence input, Charset charset) {
        return putBytes(input.toString().getBytes(charset));
    }

    public abstract Hasher putChar(char c);

}
