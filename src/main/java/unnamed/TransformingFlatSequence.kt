/*
 * Lazily flattens a sequence: each source element is transformed, the result is turned into an
 * iterator, and those iterators are drained in order, skipping empty ones.
 */
package unnamed

class TransformingFlatSequence<T, R, E>(
    private val sequence: ItemList<T>,
    private val transformer: DownloadCallback<T, R>,
    private val iterator: DownloadCallback<R, Iterator<E>>
) : ItemList<E> {

    override fun iterator(): Iterator<E> = FlatIterator()

    private inner class FlatIterator : Iterator<E> {

        val sourceIterator = sequence.iterator()
        var itemIterator: Iterator<E>? = null

        override fun hasNext(): Boolean {
            return advance()
        }

        override fun next(): E {
            if (!advance()) throw NoSuchElementException()
            return itemIterator!!.next()
        }


        /** Moves to the next non-empty item iterator; returns false once the source is exhausted. */
        private fun advance(): Boolean {
            val current = itemIterator
            // A drained iterator is dropped so that the loop below fetches the next source
            // element.
            if (current != null && !current.hasNext()) itemIterator = null

            while (itemIterator == null) {
                if (!sourceIterator.hasNext()) return false

                val element = sourceIterator.next()
                // Both callbacks run once per source element, only after the previous inner
                // iterator has run out, so even hasNext can trigger them.
                val nextItemIterator = iterator.invoke(transformer.invoke(element))

                if (nextItemIterator.hasNext()) {

                    itemIterator = nextItemIterator

                    break
                }

            }
            return true
        }
    }

}
