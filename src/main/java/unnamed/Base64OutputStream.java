package unnamed;

import com.baidu.tts.loopj.Base64DataException;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * base64编码时使用的Buffer流
 *
 * @see FilterOutputStream
 */
public class Base64OutputStream extends FilterOutputStream {
    public static byte[] EMPTY_BUFFER = new byte[0];

    public final Base64Coder encoder;
    public final int flags;

    public byte[] buffer = null;
    public int bufferOffset = 0;


    public Base64OutputStream(OutputStream out, int flags) {
        super(out);

        this.flags = flags;
        encoder = new Base64Encoder(flags, null);
    }

    /**
     * Flushes this output stream and forces any buffered output bytes
     * to be encoded out to the stream.
     * If this output stream has been created without the 0x10 flag
     * the underlying stream is also closed, otherwise it is only flushed.
     *
     * @throws IOException if encoding or closing fails
     */
    @Override
    public void close() throws IOException {
        IOException ex = null;
        try {
            if (bufferOffset > 0) {
                encodeChunk(buffer, 0, bufferOffset, false);
                bufferOffset = 0;
            }

            // finish writing final block
            encodeChunk(EMPTY_BUFFER, 0, 0, true);
        } catch (IOException e) {
            ex = e;
        }

        try {
            if ((flags & 0x10) == 0) {
                out.close();
            } else {
                out.flush();
            }
        } catch (IOException e) {
            if (ex == null) {
                ex = e;
            }
        }

        if (ex != null) {
            throw ex;
        }
    }

    /**
     * Encodes and writes a chunk of bytes.
     *
     * @param inData buffer with data to write
     * @param inOffset offset in buffer to begin writing at
     * @param inLength number of bytes to write
     * @param finish true if this is the final chunk
     */
    public final void encodeChunk(byte[] inData, int inOffset, int inLength, boolean finish) throws IOException {
        byte[] buffer = encoder.output;
        int maxSize = encoder.encodedSize(inLength);
        if ((buffer == null) || (buffer.length < maxSize)) {
            buffer = new byte[maxSize];
        }
        encoder.output = buffer;
        if (!encoder.process(inData, inOffset, inLength, finish)) {
            throw new Base64DataException("bad base-64");
        }
        out.write(encoder.output, 0, encoder.outputLength);
    }

    /**
     * Writes a single byte to this output stream. Bytes are collected
     * in a buffer, which is encoded and sent to the underlying stream
     * once it is full.
     */
    @Override
    public void write(int oneByte) throws IOException {
        if (buffer == null) {
            buffer = new byte[1024];
        }
        if (bufferOffset >= buffer.length) {
            encodeChunk(buffer, 0, bufferOffset, false);
            bufferOffset = 0;
        }
        buffer[bufferOffset++] = (byte) oneByte;
    }

    @Override
    public void write(byte[] inputData, int inOffset, int inLength) throws IOException {
        if (inLength <= 0) {
            return;
        }

        if (bufferOffset > 0) {
            encodeChunk(buffer, 0, bufferOffset, false);
            bufferOffset = 0;
        }
        encodeChunk(inputData, inOffset, inLength, false);
    }
}
