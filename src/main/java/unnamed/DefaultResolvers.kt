/*
 * Shared coroutine dispatchers: FIRST is Dispatchers.Default, SECONDARY is Dispatchers.IO.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

/**
 * 默认的协程调度器：FIRST 做计算，SECONDARY 做读写数据库、文件等阻塞操作
 */
object DefaultResolvers {
    val FIRST = Dispatchers.Default

    val SECONDARY = Dispatchers.IO
}
