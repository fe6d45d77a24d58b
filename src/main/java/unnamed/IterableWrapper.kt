/*
 * Exposes an ItemList as an Iterable by forwarding iterator() to it.
 */
package unnamed

class IterableWrapper(val delegate: ItemList) : Iterable<Any> {
    override fun iterator(): Iterator<Any> = delegate.iterator()
}
