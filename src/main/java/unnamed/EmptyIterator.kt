/*
 * Declares EmptyIterator as an ItemList implementation with no members.
 */
package unnamed

class EmptyIterator : ItemList
