/*
 * Parser contract that reads a message of the given type from an input, possibly only partly, and
 * resolves extensions through a registry.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public interface MessageParser<MessageType> {
    MessageType parsePartialFrom(MessageInput input, ExtensionLookup registry) throws InvalidProtocolBufferException;
}
