package unnamed

import kotlin.PublishedApi

/**
 * Empty builder class.
 */
@PublishedApi
internal class EmptyBuilder<R : Any> : EmptyBuilderBase<R>
