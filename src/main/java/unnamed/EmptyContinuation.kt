/*
 * Continuation with an empty context that ignores every result it is resumed with.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

internal object EmptyContinuation : Continuation2<Any?> {
    override val context: CoroutineContext2 = EmptyCoroutineContext
    override fun resumeWith(result: Result<Any?>) { }
}
