/*
 * A context element that holds a Throwable. Its companion object is its key, so all instances
 * share a single key.
 */
package unnamed

import kotlin.jvm.JvmField

public class ThrowableContextElement(
    @JvmField public val exception: Throwable
): CoroutineContext2.Element2 {
    override val key: CoroutineContext2.Key2<*>
        get() = Key

    companion object Key : CoroutineContext2.Key2<ThrowableContextElement>
}
