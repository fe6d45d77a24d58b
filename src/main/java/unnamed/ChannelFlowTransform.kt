/*
 * Runs a flow stage that derives values of type T from an upstream ValueFlow of S; each subclass
 * supplies the work in collectInternal. With capacity -3, collect calls that work directly in the
 * collector's coroutine when the added context changes nothing, or changes it without changing the
 * dispatcher. Every other case goes through ChannelFlow's channel path, which reaches collectTo
 * and sends each value into the producer scope.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.UndispatchedContextCollector
import kotlinx.coroutines.internal.threadContextElements

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.JvmField

abstract class ChannelFlowTransform<S, T>(
    @JvmField
    val upstream: ValueFlow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    abstract suspend fun collectInternal(collector: ValueCollector<T>)

    override suspend fun collect(collector: ValueCollector<T>) {
        // Fast-path: capacity -3 means no channel of its own is needed
        if (capacity == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext + context // compute resulting collect context
            if (newContext == collectContext) // ignore if equal to current (have equals implementation)
                return collectInternal(collector)
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) { // same dispatcher
                val emitContext = coroutineContext
                // Wraps the collector so its emits run back in emitContext, the collector's own
                // context, while collectInternal runs under newContext; SendingCollector and
                // DiscardingCollector are passed through unwrapped.
                val undispatchedCollector =
                    if (collector !is SendingCollector<*> && collector !is DiscardingCollector)
                        UndispatchedContextCollector(collector, emitContext)
                    else
                        collector
                // Switches to newContext without a dispatch, installing its thread context
                // elements.
                withContextUndispatched(newContext, undispatchedCollector, threadContextElements(newContext)) {
                    collectInternal(it)
                }
                return
            }
        }
        // Reached when capacity is not -3 or the dispatcher differs, so values travel through a
        // channel.
        super.collect(collector)
    }

    override suspend fun collectTo(scope: ProducerScope<T>) =
        collectInternal(SendingCollector(scope))

    override fun toString(): String = "$upstream -> ${super.toString()}"
}
