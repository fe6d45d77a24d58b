/*
 * Walks a LongArray from front to back and throws NoSuchElementException once index reaches
 * array.size.
 */
package unnamed

class LongArrayIterator(@JvmField val array: LongArray) : LongCursor() {

    @JvmField var index = 0

    override fun hasNext() = index < array.size

    override fun nextLong(): Long {
        if (!hasNext()) throw NoSuchElementException()
        return array[index++]
    }
}
