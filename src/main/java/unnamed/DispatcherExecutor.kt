package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

class DispatcherExecutor : Executor {
    override fun execute(runnable: Runnable) {
        val context = EmptyCoroutineContext
        // no dispatcher is held here, so every call fails
        throw NullPointerException()
    }

    override fun toString(): String = throw NullPointerException()
}
