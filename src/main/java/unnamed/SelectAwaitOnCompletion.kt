/*
 * Completes a select clause when the awaited coroutine's job finishes. The job node hook and the
 * cancellation hook both lead to one path. If the select can still be won, a failed job resumes it
 * with the failure cause. Otherwise the block is started with the unboxed job result.
 */
package unnamed

class SelectAwaitOnCompletion<T, R>(
    coroutine: BaseCoroutine,
    @JvmField val select: SelectInstance<R>,
    @JvmField val block: TwoArgFunction<T, ContinuationHandle<in R>, Any?>
) : JobNode<BaseCoroutine>(coroutine) {
    /**
     * The cause is cast to Throwable?, so anything else passed in throws ClassCastException.
     */
    override fun invoke(cause: Any?): Any? {
        onCancellation(cause as Throwable?)
        return UnitValue.INSTANCE
    }

    override fun onCancellation(cause: Throwable?) {
        // When trySelect returns false, the handler does nothing.
        if (select.trySelect()) {
            val state = job.state
            // a failed job resumes the select with its exception, otherwise the block gets the job's result
            if (state is CompletedFailure) {
                select.resumeSelectWithException(state.cause)
            } else {
                // The block receives the unboxed state and uses the select's completion as its
                // continuation.
                DelayKt.startCoroutineCancellable(block, JobStates.unboxState(state), select.completion, null, 4)
            }
        }
    }
    override fun toString(): String = "SelectAwaitOnCompletion[$select]"
}
