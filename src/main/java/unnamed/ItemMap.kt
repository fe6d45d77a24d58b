/*
 * Holds a map from integer keys to ItemEntry values.
 */
package unnamed

class ItemMap(@JvmField val items: Map<Int, ItemEntry>)
