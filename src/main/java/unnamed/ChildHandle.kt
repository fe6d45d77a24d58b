/*
 * Ties a child BaseCoroutine to a ChildJob parent: invoke and cancelChild both ask the parent to
 * cancel the handled job and drop the cause, while handleException passes exceptions to that job's
 * childCancelled.
 */
package unnamed

import kotlin.jvm.JvmField

internal class ChildHandle(e: BaseCoroutine, @JvmField val parent: ChildJob) : CancelHandler<BaseCoroutine>(e), ExceptionHandlerInternal {

    override fun invoke(cause: Throwable?) {
        cancelChild(cause)
    }

    override fun handleException(exception: Throwable): Boolean = job.childCancelled(exception)

    override fun cancelChild(cause: Throwable?) {
        parent.cancelChildJob(job)
    }

    override fun toString(): String = AdLogFormatter.start("ChildHandle[").append(parent).append(']').toString()
}
