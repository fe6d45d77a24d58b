package unnamed

import kotlin.jvm.JvmField

/**
 * Cancels the attached continuation when the job it is registered on is invoked.
 */
class ChildContinuation(
    job: Job,
    @JvmField val continuation: CancellableContinuation<*>
) : CancelHandler<Job>(job) {
    override fun invoke(cause: Throwable?) {
        val cancellationCause = continuation.getContinuationCancellationCause(job)
        var postponed = false
        // reusable continuations may postpone the cancellation
        if (continuation.resumeMode == 2) {
            val dispatched = continuation.delegate as? DispatchedContinuation<*>
            if (dispatched != null) {
                postponed = dispatched.postponeCancellation(cancellationCause)
            }
        }
        if (!postponed) {
            continuation.cancel(cancellationCause)
            continuation.detachChildIfNonReusable()
        }
    }

    override fun toString(): String = "ChildContinuation[$continuation]"
}
