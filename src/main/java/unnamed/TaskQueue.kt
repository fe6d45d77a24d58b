package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Concurrent queue for tasks: a ring [buffer] of 128 slots plus a single
 * [lastScheduledTask] slot for the most recently added non-fair task.
 */
class TaskQueue {
    /**
     * The main tasks' buffer.
     */
    @JvmField
    val buffer = AtomicReferenceArray<Task?>(128)

    /**
     * Single slot holding the most recently added non-fair task.
     */
    @Volatile
    private var lastScheduledTask: Any? = null

    @Volatile
    private var producerIndex = 0
    @Volatile
    private var consumerIndex = 0

    @Volatile
    private var blockingTasksInBuffer = 0

    /**
     * Tries stealing a blocking task from [victim]'s buffer into this queue; falls back to
     * stealing [victim]'s last scheduled blocking task.
     *
     * Returns `-1` when a task was stolen, `-2` when there is nothing to steal, or the time
     * to wait before the last scheduled task may be stolen.
     */
    fun trySteal(victim: TaskQueue): Long {
        var consumer = victim.consumerIndex
        val producer = victim.producerIndex
        val victimBuffer = victim.buffer
        while (true) {
            if (consumer != producer) {
                val bufferIndex = consumer and 0x7f
                if (victim.blockingTasksInBuffer != 0) {
                    val task = victimBuffer.get(bufferIndex)
                    if (task != null) {
                        val isBlocking = task.taskContext.mode == 1
                        if (isBlocking && victimBuffer.compareAndSet(bufferIndex, task, null)) {
                            blockingTasksInBufferUpdater.decrementAndGet(victim)
                            add(task, false)
                            return -1L
                        }
                    }
                    consumer++
                    continue
                }
            }
            return tryStealLastScheduled(victim, true)
        }
    }

    /**
     * Appends the task to [buffer]. Returns the task if the buffer is full, otherwise `null`.
     */
    fun offerToBuffer(task: Task): Task? {
        if (task.taskContext.mode == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this)
        }
        if (size == 127) return task
        val index = producerIndex and 0x7f
        // wait until the consumer has cleared the slot
        while (buffer[index] != null) Thread.yield()
        buffer.lazySet(index, task)
        producerIndexUpdater.incrementAndGet(this)
        return null
    }

    /**
     * Adds the task to the queue. If [fair] is `true`, then the task is put into [buffer],
     * otherwise the task will be put into [lastScheduledTask].
     *
     * Returns the task that could not be added to [buffer]
     * (either the one that was passed to this function, or the one previously in [lastScheduledTask]).
     */
    fun add(task: Task, fair: Boolean): Task? {
        if (fair) return offerToBuffer(task)
        // Put the task in the `lastScheduledTask` slot
        val previous = lastScheduledTaskUpdater.getAndSet(this, task) as Task? ?: return null
        // There was some task, add it to the buffer (and this may fail, so return the task that couldn't be added to the buffer)
        return offerToBuffer(previous)
    }

    /** Number of tasks in [buffer]. */
    val size: Int
        get() = producerIndex - consumerIndex

    /**
     * Takes the task from [lastScheduledTask] if there is one, otherwise the next task from [buffer].
     */
    fun pollTask(): Task? {
        val task = lastScheduledTaskUpdater.getAndSet(this, null) as Task?
        return task ?: pollBuffer()
    }

    /**
     * Tries stealing [victim]'s last scheduled task into this queue.
     * If [blockingOnly] is `true`, only a blocking task is taken.
     */
    fun tryStealLastScheduled(victim: TaskQueue, blockingOnly: Boolean): Long {
        while (true) {
            val task = victim.lastScheduledTask as Task? ?: return -2L
            if (blockingOnly && task.taskContext.mode != 1) return -2L
            // A task submitted too recently cannot be stolen yet: report the remaining time
            val time = SchedulerConfig.clock.nanoTime() - task.submissionTime
            val stealDelay = SchedulerConfig.stealDelayNanos
            if (time < stealDelay) return stealDelay - time
            // If CAS has failed, the slot has changed meanwhile -> try again
            if (!lastScheduledTaskUpdater.compareAndSet(victim, task, null)) continue
            add(task, false)
            return -1L
        }
    }

    val fullSize: Int
        get() = if (lastScheduledTask != null) size + 1 else size

    /** Removes and returns the next task from [buffer], or `null` if it is empty. */
    fun pollBuffer(): Task? {
        while (true) {
            val tailLocal = consumerIndex
            if (tailLocal - producerIndex == 0) return null
            val index = tailLocal and 0x7f
            if (consumerIndexUpdater.compareAndSet(this, tailLocal, tailLocal + 1)) {
                val value = buffer.getAndSet(index, null) ?: continue
                if (value.taskContext.mode == 1) {
                    blockingTasksInBufferUpdater.decrementAndGet(this)
                }
                return value
            }
        }
    }

    companion object {
        private val lastScheduledTaskUpdater: AtomicReferenceFieldUpdater<TaskQueue, Any> =
            AtomicReferenceFieldUpdater.newUpdater(TaskQueue::class.java, Any::class.java, "lastScheduledTask")
        private val producerIndexUpdater: AtomicIntegerFieldUpdater<TaskQueue> =
            AtomicIntegerFieldUpdater.newUpdater(TaskQueue::class.java, "producerIndex")
        private val consumerIndexUpdater: AtomicIntegerFieldUpdater<TaskQueue> =
            AtomicIntegerFieldUpdater.newUpdater(TaskQueue::class.java, "consumerIndex")
        private val blockingTasksInBufferUpdater: AtomicIntegerFieldUpdater<TaskQueue> =
            AtomicIntegerFieldUpdater.newUpdater(TaskQueue::class.java, "blockingTasksInBuffer")
    }
}
