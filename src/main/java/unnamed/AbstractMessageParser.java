/*
 * Parses protobuf-style messages from an InputStream, either as a whole stream (parseFrom) or as
 * one length-prefixed record (parseDelimitedFrom). parseFrom wraps the stream in a
 * CodedInputStream and hands it to parsePartialFrom, which the subclass or interface provides. It
 * then checks that reading stopped at the true end of input. parseDelimitedFrom first decodes a
 * varint length and limits the stream to that many bytes before calling parseFrom. Both paths end
 * in checkInitialized, which rejects messages whose required fields are unset.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public abstract class AbstractMessageParser<MessageType extends MessageLite> implements MessageParser<MessageType> {
    static {
        // 确保空扩展注册表已初始化
        ExtensionRegistry emptyRegistry = ExtensionRegistry.EMPTY;
    }

    /**
     * A null message passes through unchanged. An uninitialized one is turned into an
     * InvalidProtocolBufferException that carries the partial message. AbstractMessageLite
     * instances build their own exception; other messages get a generic
     * UninitializedMessageException.
     */
    public final MessageType checkInitialized(MessageType message) throws InvalidProtocolBufferException {
        if (message != null && !message.isInitialized()) {
            throw (
                    (message instanceof AbstractMessageLite ?
                            ((AbstractMessageLite) message)
                                    .newUninitializedMessageException() :
                            new UninitializedMessageException(message))
                            .asInvalidProtocolBufferException()
                            .setUnfinishedMessage(message));
        }
        return message;
    }

    public MessageType parseFrom(InputStream input, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException {
        CodedInputStream codedInput = new CodedInputStream(input);
        MessageType message = (MessageType) parsePartialFrom(
                codedInput, extensionRegistry);
        try {
            // A last tag of 0 means the parser stopped at end of input and not at an end-group
            // tag. On failure, the partly parsed message is attached to the exception.
            codedInput.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(message);
        }
        return message;
    }

    public Object parseDelimitedFrom(InputStream input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        MessageType message;
        parse:
        {
            int size;
            try {
                size = input.read();
                // An empty stream yields a null result, which checkInitialized lets through
                // unchanged.
                if (size == -1) {
                    message = null;
                    break parse;
                }
                // 消息长度以 varint 编码，逐字节解析
                if ((size & 0x80) != 0) {
                    size &= 0x7F;
                    int offset = 7;
                    varint:
                    while (true) {
                        // Offset reaches 35 after five bytes. Later bytes cannot fit in an int, so
                        // up to offset 64 they are read and dropped. Ten bytes without a
                        // terminating byte are reported as a malformed varint.
                        if (offset >= 32) {
                            // 丢弃 64 位 varint 的高位字节
                            for (; offset < 64; offset += 7) {
                                int nextByte = input.read();
                                if (nextByte == -1) {
                                    throw InvalidProtocolBufferException.truncatedMessage();
                                }
                                if ((nextByte & 0x80) == 0) {
                                    break varint;
                                }
                            }
                            throw InvalidProtocolBufferException.malformedVarint();
                        }
                        int nextByte = input.read();
                        if (nextByte == -1) {
                            throw InvalidProtocolBufferException.truncatedMessage();
                        }
                        size |= (nextByte & 0x7F) << offset;
                        if ((nextByte & 0x80) == 0) {
                            break;
                        }
                        offset += 7;
                    }
                }
            } catch (IOException e) {
                // Stream read errors are rethrown as the protobuf exception type so callers handle
                // a single exception kind.
                throw new InvalidProtocolBufferException(e.getMessage());
            }

            // The limited stream lets parseFrom read at most size bytes, so its end-of-input check
            // matches the end of this record.
            InputStream limitedInput = new AbstractMessageLite.AbstractMessageBuilder.LimitedInputStream(input, size);
            message = parseFrom(limitedInput, extensionRegistry);
        }
        checkInitialized(message);
        return message;
    }
}
