/*
 * Job node that passes the completion cause, possibly null, straight to its handler and returns
 * its result.
 */
package unnamed

class InvokeOnCompletion(
    job: Job,
    private val handler: DownloadCallback<Throwable?, Unit>
) : JobNode<Job>(job) {
    override fun invoke(cause: Throwable?) = handler.invoke(cause)
    override fun toString(): String = "InvokeOnCompletion[${InvokeOnCompletion::class.java.simpleName}@${DelayKt.identityHex(this)}]"
}
