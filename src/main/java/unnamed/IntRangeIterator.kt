/*
 * Hands out integers from first toward last in steps of step, and stops after the element equal to
 * last.
 */
package unnamed

class IntRangeIterator(
    first: Int,
    last: Int,
    step: Int
) : PrimitiveIntIterator() {
    @JvmField
    val step: Int = step

    @JvmField
    val finalElement: Int = last

    @JvmField
    var hasMore: Boolean

    @JvmField
    var nextValue: Int

    init {
        var hasElements = true
        // The range is empty when the step points away from last, for example first 5, last 1,
        // step 1. hasMore then starts false.
        if (if (step > 0) first > last else first < last) {
            hasElements = false
        }
        hasMore = hasElements
        nextValue = if (!hasElements) last else first
    }

    override fun hasNext(): Boolean {
        val hasMore = this.hasMore
        return hasMore
    }

    override fun nextInt(): Int {
        val value = this.nextValue
        // The final element is handed out once, after that the iterator is exhausted
        if (value == this.finalElement) {
            if (!this.hasMore) {
                throw NoSuchElementException()
            }
            this.hasMore = false
        } else {
            // Iteration ends only when a value lands exactly on last, so last must be reachable
            // from first by whole steps. For example, 0 to 6 by 2 ends after 6.
            this.nextValue = this.step + value
        }
        return value
    }
}
