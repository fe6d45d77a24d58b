/*
 * Base for lite protobuf-style messages and their builders. The message side holds a hash code
 * slot and builds an UninitializedMessageException for itself. It also writes itself with its
 * serialized size placed ahead of the body. The builder side routes mergeFrom to the subclass's
 * parsePartialFrom. LimitedInputStream caps how many bytes can be taken from a wrapped stream, so
 * readers see end of stream once that budget is used up.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public abstract class AbstractMessageLite implements MessageLite {
    /**
     * Starts at zero; nothing in this class writes it.
     */
    public int memoizedHashCode = 0;

    public UninitializedMessageException newUninitializedMessageException() {
        return new UninitializedMessageException(this);
    }

    public void writeDelimitedTo(OutputStream output) throws IOException {
        int serialized = getSerializedSize();
        // The buffer size is the value CodedOutputStream.ooOo0oOO gives for the payload length,
        // plus the payload length, capped at 4096 below. For example, a 10000-byte message still
        // gets a 4096-byte buffer, while a small message gets one that fits both parts.
        int bufferSize = CodedOutputStream.ooOo0oOO(serialized) + serialized;
        if (bufferSize > 4096) {
            bufferSize = 4096;
        }
        CodedOutputStream codedOutput = CodedOutputStream.newInstance(output, bufferSize);
        // The size value goes out before writeTo emits the body, and ooOOOO0o is called last on
        // the same CodedOutputStream instance.
        codedOutput.oO00OooO(serialized);
        writeTo(codedOutput);
        codedOutput.ooOOOO0o();
    }

    public static abstract class AbstractMessageBuilder<BuilderType extends AbstractMessageBuilder> implements MessageLite.Builder {
        public abstract BuilderType parsePartialFrom(CodedInput codedInput, ExtensionRegistry extensionRegistry) throws IOException;

        @Override
        public MessageLite.Builder mergeFrom(CodedInput input, ExtensionRegistry extensionRegistry) throws IOException {
            // Delegates to the subclass parser and returns the builder it produces, cast to the
            // base builder type.
            return (AbstractMessageBuilder) parsePartialFrom(input, extensionRegistry);
        }

        /** Input stream that stops after a fixed number of bytes. */
        public static final class LimitedInputStream extends FilterInputStream {
            /**
             * Bytes still allowed. Once it reaches zero or below, every read reports end of
             * stream.
             */
            public int remaining;

            public LimitedInputStream(InputStream in, int limit) {
                super(in);
                this.remaining = limit;
            }

            @Override
            public int available() throws IOException {
                return Math.min(super.available(), this.remaining);
            }

            @Override
            public int read() throws IOException {
                int result;
                // End of stream (-1) is returned both when the budget is spent and when the
                // wrapped stream ends. The counter drops only for a byte actually read.
                if (this.remaining <= 0 || (result = this.in.read()) < 0) {
                    return -1;
                }
                this.remaining--;
                return result;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                int result;
                // The request is clipped to the budget. Asking for 100 bytes with 30 left reads at
                // most 30, and remaining then falls by the count actually read.
                if (this.remaining <= 0 || (result = this.in.read(b, off, Math.min(len, this.remaining))) < 0) {
                    return -1;
                }
                this.remaining -= result;
                return result;
            }

            @Override
            public long skip(long n) throws IOException {
                // Skip is clipped the same way, and the budget shrinks by the count the wrapped
                // stream reports as skipped.
                long result = this.in.skip(Math.min(n, (long) this.remaining));
                if (result >= 0) {
                    this.remaining = (int) (((long) this.remaining) - result);
                }
                return result;
            }
        }
    }
}
