/*
 * Each call to iterator() builds a fresh inner iterator over a new source iterator. Its state is
 * -1 (not looked yet), 1 (result ready) or 0 (done), and hasNext and next call computeNext only
 * while state is -1.
 */
package unnamed

/**
 * Yields elements of [sequence] as long as [predicate] holds; stops at the first element that fails it.
 */
internal class FilteredSequence<T>(
        private val sequence: ItemList<T>,
        private val predicate: AdCallbackHolder<T, Boolean>) : ItemList<T> {
    override fun iterator(): Iterator<T> = FilteredIterator()

    private inner class FilteredIterator : Iterator<T> {
        private val source = sequence.iterator()
        private var result: T? = null
        private var state = -1

        private fun computeNext() {
            if (source.hasNext()) {
                val temp = source.next()
                if (predicate(temp)) {
                    state = 1
                    result = temp
                    return
                }
            }
            // State 0 is never reset, so with x < 3 over 1, 2, 5, 3 the output is 1, 2 and the
            // trailing 3 is never tested.
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state == -1)
                computeNext()
            if (state == 0) throw NoSuchElementException()
            val value = result
            // Clearing result and state makes the following call pull a new element.
            result = null
            state = -1

            @Suppress("UNCHECKED_CAST")
            return value as T
        }

    }
}
