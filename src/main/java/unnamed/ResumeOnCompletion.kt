/*
 * A job node that resumes the continuation with Unit once the job completes. It ignores any
 * failure cause.
 */
package unnamed

import kotlin.Result
import org.jetbrains.annotations.Nullable

class ResumeOnCompletion(job: Job, val continuation: Continuation2<Unit>) : JobNode<Job>(job) {
    override fun onCompletion(@Nullable cause: Throwable?) {
        continuation.resumeWith(Result.success(Unit))
    }

    override fun toString(): String = "ResumeOnCompletion[${continuation}]"
}
