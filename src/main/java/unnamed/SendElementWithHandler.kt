/*
 * A send element that hands its element to onUndeliveredElement when it is undelivered or removed;
 * any exception the callback raises is passed to the exception handler of the continuation's
 * context.
 */
package unnamed

import kotlin.jvm.JvmField

import kotlinx.coroutines.internal.UndeliveredElementException

public class SendElementWithHandler<E>(
    element: E,
    cont: CancellableContinuation<Unit>,
    @JvmField
    public val onUndeliveredElement: AdCallbackHolder<E, Unit>
) : SendElement<E>(element, cont) {
    override fun undeliverElement() {
        val context = cont.context
        // failures of the handler are reported to the continuation's context
        val exception: UndeliveredElementException? =
            callUndeliveredElementCatchingException(onUndeliveredElement, element, null)
        if (exception != null) {
            handleCoroutineException(context, exception)
        }
    }

    /**
     * The callback runs only when super.remove() succeeds; a false result returns without touching
     * the element.
     */
    override fun remove(): Boolean {
        if (!super.remove()) return false
        undeliverElement()
        return true
    }
}
