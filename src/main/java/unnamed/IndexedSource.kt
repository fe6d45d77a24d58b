/*
 * Extends ItemList with slice, which returns another ItemList for an Int.
 */
package unnamed

open interface IndexedSource<T> : ItemList<T> {
    fun slice(n: Int): ItemList<T>
}
