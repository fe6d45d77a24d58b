package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
interface DelayedTaskScheduler {
    /**
     * Schedules resume of the given [continuation] after a specified delay [timeMillis].
     */
    fun scheduleResumeAfterDelay(timeMillis: Long, continuation: ResumableContinuation<in UnitValue>)

    /**
     * Schedules invocation of a specified [block] after a specified delay [timeMillis] in the
     * given [context] and returns a [Disposable2] handle for it.
     */
    fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext2): Disposable2
}
