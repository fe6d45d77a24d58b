/*
 * Wraps an object array as an ItemList whose iteration walks the array in index order.
 */
package unnamed

class ArrayIterable(@JvmField val array: Array<Any?>) : ItemList {
    override fun iterator(): Iterator<Any?> = array.iterator()
}
