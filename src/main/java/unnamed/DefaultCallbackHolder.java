/*
 * Holds one shared CallbackBase instance that adds no members of its own.
 */
package unnamed;

public final class DefaultCallbackHolder implements CallbackBase{
    public static final DefaultCallbackHolder instance = new DefaultCallbackHolder();
}
