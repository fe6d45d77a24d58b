/*
 * Cancellation handler that cancels the wrapped Future without interrupting a thread already
 * running it.
 */
package unnamed

import java.util.concurrent.Future

class CancelFutureOnCancel(private val future: Future<*>) : CancelHandler()  {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
    override fun toString() = "CancelFutureOnCancel[" + future + "]"
}
