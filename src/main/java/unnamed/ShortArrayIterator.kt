/*
 * Keeps a position in a ShortArray; hasNext stays true while index is less than the array size.
 */
package unnamed

import kotlin.jvm.JvmField

public class ShortArrayIterator(@JvmField public val array: ShortArray): kb1() {
    @JvmField
    public var index: Int = 0

    override fun hasNext(): Boolean = index < array.size

}
