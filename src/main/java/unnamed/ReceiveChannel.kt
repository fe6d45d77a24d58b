/*
 * Declares the receiving side of a channel of E. It includes a closed-for-receive flag, receive
 * and nullable-receive clauses as decoders, and a suspending iterator. It also has a non-blocking
 * poll, two receive functions that take a continuation handle and return an untyped result, and
 * cancel with an optional cause.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlin.internal.LowPriorityInOverloadResolution
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

interface ReceiveChannel<E> {
    val isClosedForReceive: Boolean

    val onReceive: Decoder<E>

    /**
     * This differs from onReceive only in yielding E?, which makes room for a null result.
     */
    val onReceiveOrNull: Decoder<E?>

    public operator fun iterator(): SuspendingIterator<E>

    /**
     * When E is itself nullable, a null result cannot be told apart from a received null element.
     */
    fun poll(): E?

    @InternalCoroutinesApi
    fun receiveOrClosed(continuation: ContinuationHandle<in ValueOrClosed<out E>>): Any?

    @ObsoleteCoroutinesApi
    @LowPriorityInOverloadResolution
    @Deprecated(
        message = "Deprecated in favor of receiveOrClosed and receiveOrNull extension",
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith("receiveOrNull", "kotlinx.coroutines.channels.receiveOrNull")
    )
    /**
     * Like receiveOrClosed, this takes a continuation handle and returns Any?, but the
     * continuation accepts a plain E instead of a ValueOrClosed wrapper.
     */
    fun receiveDeprecated(continuation: ContinuationHandle<in E>): Any?
    fun cancel(cause: CancellationException?)
}
