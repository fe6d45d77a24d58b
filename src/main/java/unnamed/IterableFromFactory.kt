package unnamed

/**
 * An iterable whose iterators are created by [iteratorFactory] and wrapped in an [ItemIterator].
 */
class IterableFromFactory<T>(private val iteratorFactory: DelayFun2<Iterator<T>>) : Iterable<IndexedItem<T>> {
    override fun iterator(): Iterator<IndexedItem<T>> = ItemIterator(iteratorFactory.invoke())
}
