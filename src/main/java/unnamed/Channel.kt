package unnamed

/**
 * Channel that can both send and receive elements.
 */
public interface Channel<E> : SendChannel<E>, ReceiveChannel<E> {
    public companion object Factory {
        // buffer size read from a system property, 64 by default
        public val DEFAULT_BUFFER = SystemProps.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646)
    }
}
