/*
 * Keeps Dispatchers.Main in one field, and main is a getter that returns that same object.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * 主线程的协程调度器
 */
object MainDispatcher {
    val dispatcher: MainCoroutineDispatcher = Dispatchers.Main

    val main: MainCoroutineDispatcher
        get() = dispatcher
}
