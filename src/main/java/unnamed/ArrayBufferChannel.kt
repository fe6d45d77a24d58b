/*
 * Implements a bounded channel buffer as a circular array guarded by a lock. Offers store at index
 * (head + size) and polls take from head. When the buffer was full or empty, elements are handed
 * directly between waiting senders and receivers instead. The array starts with at most 8 slots
 * and grows toward capacity. The overflow policy decides whether a full buffer makes senders wait,
 * drops the new element or overwrites the oldest. A matched sender or receiver is resumed only
 * after the lock is released.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.internal.UndeliveredElementException

/**
 * Channel with array buffer of a fixed [capacity].
 *
 * This implementation uses lock to protect the buffer. Lock is not fair.
 *
 * @param capacity buffer capacity, positive (1 or higher)
 * @param onBufferOverflow controls behaviour when buffer is full
 */
open class ArrayBufferChannel<E>(
    val capacity: Int,
    val onBufferOverflow: BufferOverflow,
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {

    init {
        require(capacity >= 1) { "ArrayChannel capacity must be at least 1, but $capacity was specified" }
    }

    /**
     * Guards buffer, head and every write to size. Queue registration and close checks also take
     * it, so they cannot interleave with buffer updates.
     */
    val lock = ReentrantLock()

    /**
     * Buffer is Channel-owned array that is used to store elements.
     */
    var buffer: Array<Any?> = arrayOfNulls<Any?>(capacity.coerceAtMost(8)).apply { fill(ChannelSymbols.EMPTY) }

    /**
     * Guarded by lock.
     *
     * head points to the slot from where retrieve is done,
     * size specifies number of elements stored in buffer.
     */
    var head = 0

    /**
     * Written only under lock. The lock-free getters isBufferEmpty and isBufferFull read it.
     */
    @Volatile
    var size = 0 // since read outside of lock

    final override val isBufferEmpty: Boolean get() = size == 0
    final override val isBufferAlwaysEmpty: Boolean get() = false
    /**
     * Reports full only under SUSPEND, so with either drop policy senders never wait for space.
     */
    final override val isBufferFull: Boolean get() = size == capacity && onBufferOverflow == BufferOverflow.SUSPEND
    final override val isBufferAlwaysFull: Boolean get() = false

    override val isClosedForReceive: Boolean
        get() {
            lock.withLock {
                return super.isClosedForReceive
            }
        }

    override fun enqueueSend(send: SendRequest): Any? {
        lock.withLock {
            return super.enqueueSend(send)
        }
    }

    override fun enqueueReceiveInternal(receive: ReceiveNode<E>): Boolean {
        lock.withLock {
            return super.enqueueReceiveInternal(receive)
        }
    }

    /**
     * Takes the head element and, if the buffer was full, moves the first waiting sender's element
     * into the freed tail slot. Example: capacity 2, buffer [a, b], head 0. The poll returns a, a
     * waiting sender's c goes to (0 + 2) % 2 = 0 and head becomes 1, so later polls yield b then
     * c.
     */
    override fun pollInternal(): Any? {
        var receive: SendRequest? = null
        val result = lock.withLock {
            val size = this.size
            // With an empty buffer it returns the close cause if closed for send, otherwise
            // POLL_FAILED.
            if (size == 0) return closedForSend.let { result -> if (result === null) ChannelSymbols.POLL_FAILED else result }
            val result = buffer[head]
            buffer[head] = null
            this.size = size - 1
            var resumed: Any? = ChannelSymbols.POLL_FAILED
            // Senders wait only while the buffer is full, so the sender queue is checked only for
            // a poll taken from a full buffer.
            if (size == capacity) {
                loop@ while (true) {
                    val send = takeFirstSendOrPeekClosed() ?: break
                    val token = send.tryResumeSend(null)
                    if (token != null) {
                        resumed = send.pollResult
                        receive = send
                        break@loop
                    }
                    // A sender that could not be resumed has its element handed to
                    // undelivered-element handling, and the next sender is tried.
                    send.undeliveredElement()
                }
            }
            // Only a real element from a sender refills the slot. With no sender, or a closed
            // marker, size stays decremented.
            if (resumed !== ChannelSymbols.POLL_FAILED && resumed !is ChannelClosed<*>) {
                this.size = size // restore size
                buffer[(head + size) % buffer.size] = resumed // put the sender's element at the tail
            }
            head = (head + 1) % buffer.size
            result
        }
        receive?.completeResumeSend()
        return result
    }

    /**
     * Select variant of pollInternal: the sender hand-off and the select claim must succeed
     * together. If the select cannot be claimed, the taken element is put back at head and size is
     * restored.
     */
    override fun pollSelectInternal(select: SelectAttempt<*>): Any? {
        var receive: SendRequest? = null
        val result = lock.withLock {
            val size = this.size
            if (size == 0) return closedForSend.let { result -> if (result === null) ChannelSymbols.POLL_FAILED else result }
            val result = buffer[head]
            buffer[head] = null
            this.size = size - 1
            var resumed: Any? = ChannelSymbols.POLL_FAILED
            if (size == capacity) {
                loop@ while (true) {
                    val offerOp = AbstractChannel.TryPollDesc<E>(queue)
                    // null means a sender was taken and the select claimed, RETRY_ATOMIC repeats
                    // the attempt, and ALREADY_SELECTED means another clause won.
                    val failure = select.performAtomicTrySelect(offerOp)
                    when {
                        failure === null -> {
                            receive = offerOp.result
                            resumed = receive!!.pollResult
                            break@loop
                        }
                        failure === ChannelSymbols.POLL_FAILED -> break@loop
                        failure === AtomicSymbols.RETRY_ATOMIC -> continue@loop
                        failure === SelectSymbols.ALREADY_SELECTED -> {
                            this.size = size // restore size
                            buffer[head] = result // restore head
                            return failure
                        }
                        failure is ChannelClosed<*> -> {
                            receive = failure
                            resumed = failure
                            break@loop
                        }
                        else -> error("performAtomicTrySelect(describeTryOffer) returned $failure")
                    }
                }
            }
            // No element came from a sender, so this select must still be claimed before the head
            // element can be returned.
            if (resumed === ChannelSymbols.POLL_FAILED || resumed is ChannelClosed<*>) {
                if (!select.trySelect()) {
                    this.size = size // restore size
                    buffer[head] = result // restore head
                    return SelectSymbols.ALREADY_SELECTED
                }
            } else {
                this.size = size // restore size
                buffer[(head + size) % buffer.size] = resumed // put the sender's element at the tail
            }
            head = (head + 1) % buffer.size
            result
        }
        receive?.completeResumeSend()
        return result
    }

    /**
     * Returns a closed marker when closed. On a full buffer, SUSPEND gives OFFER_FAILED,
     * DROP_LATEST gives OFFER_SUCCESS without storing the element, and DROP_OLDEST reaches
     * insertElement, which overwrites the oldest. Otherwise the element is buffered or handed to a
     * waiting receiver, whose offerResult is returned.
     */
    override fun offerInternal(element: E): Any {
        var receive: ReceiveRequest<E>? = null
        lock.withLock {
            val size = this.size
            closedForSend?.let { return it } // return when closed
            val overflowResult = when {
                size < capacity -> {
                    // Reserves the slot now; the rendezvous branch undoes this if a receiver takes
                    // the element directly.
                    this.size = size + 1 // tentatively put it into the buffer
                    null
                }
                else -> when (onBufferOverflow) {
                    BufferOverflow.SUSPEND -> ChannelSymbols.OFFER_FAILED
                    BufferOverflow.DROP_OLDEST -> null
                    BufferOverflow.DROP_LATEST -> ChannelSymbols.OFFER_SUCCESS
                }
            }
            if (overflowResult != null) return overflowResult
            if (size == 0) {
                // synchronous rendezvous
                while (true) {
                    receive = takeFirstReceiveOrPeekClosed() ?: break // break when no receiver is waiting
                    if (receive is ChannelClosed<*>) {
                        this.size = size // restore size
                        return receive!!
                    }
                    val token = receive!!.tryResumeReceive(element, null)
                    // A null token means that receiver could not be resumed, so the next is tried;
                    // with none left the element is buffered.
                    if (token != null) {
                        this.size = size // restore size
                        return@withLock
                    }
                }
            }
            insertElement(size, element)
            return ChannelSymbols.OFFER_SUCCESS
        }
        // Reached only through return@withLock after a receiver accepted the element.
        receive!!.completeResumeReceive(element)
        return receive!!.offerResult
    }

    // Guarded by lock
    fun insertElement(size: Int, element: E) {
        // Example: capacity 20 starts with 8 slots. Inserting the ninth element copies the 8 in
        // order from head into 16 slots, fills the rest with EMPTY and resets head to 0. A later
        // growth stops at 20.
        if (size < capacity) {
            if (size >= buffer.size) {
                val newSize =
                    minOf(buffer.size * 2, capacity) // grow the buffer, at most to capacity
                val newBuffer = arrayOfNulls<Any?>(newSize)
                for (i in 0 until size) newBuffer[i] = buffer[(head + i) % buffer.size]
                newBuffer.fill(ChannelSymbols.EMPTY, size, newSize)
                buffer = newBuffer
                head = 0
            }
            buffer[(head + size) % buffer.size] = element
        } else {
            // replace oldest
            buffer[head % buffer.size] = null
            // Once full, the array has capacity slots, so this index equals head. The new element
            // replaces the oldest: [a, b, c] at head 0 becomes [d, b, c] with head 1, read as b,
            // c, d.
            buffer[(head + size) % buffer.size] = element
            head = (head + 1) % buffer.size
        }
    }

    /**
     * Empties the buffer from head, passing each stored non-EMPTY element to onUndeliveredElement
     * and resetting every slot to EMPTY. The exception from each callback is carried into the next
     * call and thrown only after super.onCancelIdempotent has run, so every element is visited
     * first.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCancelIdempotent(wasClosed: Boolean) {
        val onUndeliveredElement = onUndeliveredElement
        var undeliveredElementException: UndeliveredElementException? = null
        lock.withLock {
            repeat(size) {
                val value = buffer[head]
                if (onUndeliveredElement != null && value !== ChannelSymbols.EMPTY) {
                    undeliveredElementException = onUndeliveredElement.callUndeliveredElementCatchingException(value as E, undeliveredElementException)
                }
                buffer[head] = ChannelSymbols.EMPTY
                head = (head + 1) % buffer.size
            }
            size = 0
        }
        super.onCancelIdempotent(wasClosed)
        undeliveredElementException?.let { throw it }
    }

    /**
     * size is read here without the lock.
     */
    override val bufferDebugString: String get() = "(buffer:capacity=$capacity,size=$size)"
}
