package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * 协程调度器（见 ResolverHolder）
 */
typealias Resolver = CoroutineDispatcher
