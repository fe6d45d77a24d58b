package unnamed

public interface SuspendingIterator<out T> {

    /**
     * Returns the next object in the iteration.
     */
    public operator fun next(): T

    /**
     * Checks whether the iterator has a next element, suspending if needed.
     *
     * @return `true` if iterator has next element and `false` otherwise.
     */
    public suspend operator fun hasNext(): Boolean
}
