/*
 * Defines a context key for a subtype element that keeps a reference to its base key and a cast
 * function for elements.
 */
package unnamed

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin

@ExperimentalStdlibApi
@SinceKotlin("1.3")
public abstract class TypedKey<B : ExecutionContext.Element, E : B> public constructor(
    baseKey: ExecutionContext.Key<B>,
    @JvmField public val safeCast: SingleArgFunction<ExecutionContext.Element, E>
) : ExecutionContext.Key<E> {
    /**
     * A TypedKey built on another TypedKey stores that key's base. If B wraps A and A wraps K, B's
     * baseKey is K.
     */
    @JvmField
    public val baseKey: ExecutionContext.Key<*> = if (baseKey is TypedKey<*, *>) baseKey.baseKey else baseKey
}
