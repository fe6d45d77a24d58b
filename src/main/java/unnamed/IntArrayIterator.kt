/*
 * Iterates an IntArray front to back, throwing NoSuchElementException once past the end.
 */
package unnamed

class IntArrayIterator(private val array: IntArray) : IntIteratorBase() {
    private var index = 0
    override fun hasNext() = index < array.size

    override fun nextInt(): Int {
        if (!hasNext()) throw NoSuchElementException()
        return array[index++]
    }
}
