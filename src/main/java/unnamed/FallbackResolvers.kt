/*
 * Exposes Dispatchers.Default as one shared DEFAULT value.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

/**
 * 不用默认调度器时的后备调度器
 */
object FallbackResolvers {
    val DEFAULT = Dispatchers.Default
}
