/*
 * Lets a Future be disposed by cancelling it without interrupting a task already running.
 */
package unnamed

import java.util.concurrent.Future

internal class DisposableFutureHandle(private val future: Future<*>) : Disposable2 {
    override fun dispose() { future.cancel(false) }
    override fun toString(): String = AdLogFormatter.start("DisposableFutureHandle[").append(future).append(']').toString()
}
