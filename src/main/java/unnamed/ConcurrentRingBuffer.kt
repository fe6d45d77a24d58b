package unnamed

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.jvm.JvmField

/**
 * Lock-free bounded queue segment.
 *
 * State layout: head in bits 0..29, tail in bits 30..59, frozen flag in bit 60, closed flag in bit 61.
 */
class ConcurrentRingBuffer<E : Any>(@JvmField val capacity: Int, @JvmField val singleConsumer: Boolean) {

    companion object {
        @JvmField val removedMarker = SentinelToken("REMOVE_FROZEN")

        @JvmField val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConcurrentRingBuffer::class.java, Any::class.java, "_next")
        @JvmField val STATE_UPDATER = AtomicLongFieldUpdater.newUpdater(ConcurrentRingBuffer::class.java, "_state")
    }

    @JvmField val mask = capacity - 1
    @Volatile private var _next: Any? = null
    @Volatile private var _state = 0L

    @JvmField var array = AtomicReferenceArray<Any?>(capacity)

    init {
        check(mask <= 0x3fffffff)
        check(capacity and mask == 0)
    }


    class IndexMarker(@JvmField val index: Int)


    /**
     * Marks this buffer as closed. Returns false if it was already frozen.
     */
    fun close(): Boolean {
        while (true) {
            val state = _state
            if (state and 0x2000000000000000L != 0L) return true
            if (state and 0x1000000000000000L != 0L) return false
            if (STATE_UPDATER.compareAndSet(this, state, state or 0x2000000000000000L)) return true
        }
    }


    fun isEmpty(): Boolean {
        val state = _state
        return (state and 0x3fffffffL).toInt() == (state and 0xfffffffc0000000L shr 30).toInt()
    }


    /**
     * Returns 0 when the element was added, 1 when the buffer is full or frozen, 2 when it is closed.
     */
    fun tryAddLast(element: E): Int {
        while (true) {
            val state = _state
            // Check if frozen or closed
            if (state and 0x3000000000000000L != 0L) return if (state and 0x2000000000000000L != 0L) 2 else 1
            val head = (state and 0x3fffffffL).toInt()
            val tail = (state and 0xfffffffc0000000L shr 30).toInt()
            if ((tail + 2) and mask == head and mask) return 1
            if (!singleConsumer && array[tail and mask] != null) {
                // Retry only while the queue is large and the consumer is making progress
                if (capacity >= 1024 && ((tail - head) and 0x3fffffff) <= capacity shr 1) {
                    continue
                }
                return 1
            }
            val nextTail = (tail + 1) and 0x3fffffff
            if (STATE_UPDATER.compareAndSet(this, state, (state and 0xfffffffc0000000L.inv()) or (nextTail.toLong() shl 30))) {
                array[tail and mask] = element
                // help moving the element into the buffers that replaced this frozen one
                var next = this
                while (next._state and 0x1000000000000000L != 0L) {
                    next = next.allocateNext()
                    val marker = next.array[next.mask and tail]
                    if (marker is IndexMarker && marker.index == tail) {
                        next.array[next.mask and tail] = element
                    } else {
                        break
                    }
                }
                return 0
            }
        }
    }


    fun size(): Int {
        val state = _state
        val tail = (state and 0xfffffffc0000000L shr 30).toInt()
        val head = (state and 0x3fffffffL).toInt()
        return (tail - head) and 0x3fffffff
    }


    /**
     * Freezes this buffer and returns the buffer of double capacity that continues it.
     */
    fun allocateNext(): ConcurrentRingBuffer<E> {
        while (true) {
            var state = _state
            if (state and 0x1000000000000000L == 0L) {
                // need to freeze current before allocating next
                val frozenState = state or 0x1000000000000000L
                if (!STATE_UPDATER.compareAndSet(this, state, frozenState)) {
                    continue
                }
                state = frozenState
            }
            while (true) {
                @Suppress("UNCHECKED_CAST")
                val next = _next as ConcurrentRingBuffer<E>?
                if (next != null) return next
                val newBuffer = ConcurrentRingBuffer<E>(capacity * 2, singleConsumer)
                var index = (state and 0x3fffffffL).toInt()
                val tail = (state and 0xfffffffc0000000L shr 30).toInt()
                while (index and mask != tail and mask) {
                    // slots already cleared by a consumer are replaced with a marker
                    val element = array[index and mask] ?: IndexMarker(index)
                    newBuffer.array[newBuffer.mask and index] = element
                    index++
                }
                newBuffer._state = state and 0x1000000000000000L.inv()
                NEXT_UPDATER.compareAndSet(this, null, newBuffer)
            }
        }
    }


    /**
     * Returns the first element, null when there is none, or [removedMarker] when this buffer is frozen.
     */
    fun tryRemoveFirst(): Any? {
        var element: Any? = null
        var nextHead = 0L
        while (true) {
            val state = _state
            if (state and 0x1000000000000000L != 0L) return removedMarker // frozen -- cannot modify
            val head = (state and 0x3fffffffL).toInt()
            if ((state and 0xfffffffc0000000L shr 30).toInt() and mask == head and mask) return null // empty
            val current = array[head and mask]
            if (current == null) {
                if (singleConsumer) return null
                continue
            }
            if (current is IndexMarker) return null
            // Tentatively remove it
            nextHead = ((head + 1) and 0x3fffffff).toLong()
            if (STATE_UPDATER.compareAndSet(this, state, (state and 0x3fffffffL.inv()) or nextHead)) {
                array.set(head and mask, null) // We've got it!
                return current
            }
            if (singleConsumer) {
                element = current
                break
            }
        }
        // The buffer was frozen concurrently: finish the removal in the buffer that replaced it
        var next = this
        while (true) {
            val nextState = next._state
            val head = (nextState and 0x3fffffffL).toInt()
            if (nextState and 0x1000000000000000L != 0L) {
                next = next.allocateNext()
            } else if (STATE_UPDATER.compareAndSet(next, nextState, (nextState and 0x3fffffffL.inv()) or nextHead)) {
                next.array[next.mask and head] = null
                return element
            }
        }
    }
}
