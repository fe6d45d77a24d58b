/*
 * Coroutine that creates its body's continuation when it is constructed, with itself as both
 * receiver and completion, and runs the body only from onStart.
 */
package unnamed

import kotlin.Result

/**
 * Coroutine whose body is created up front and only started in [onStart].
 */
class ScopedCoroutine(
        parentContext: CoroutineContext2,
        block: CoroutineBlock<CoroutineScopeBase, Continuation2<Unit>, Any?>
) : AbstractCoroutine(parentContext, false) {
    @JvmField val continuation: Continuation2<Unit> = CoroutineHelpers.createCoroutineUnintercepted(block, this, this)

    override fun onStart() {
        try {
            DispatchedHelpers.resumeCancellableWith(CoroutineHelpers.intercepted(continuation), Result.success(Unit), null, 2)
        } catch (e: Throwable) {
            resumeWith(Result.failure(e))
        }
    }
}
