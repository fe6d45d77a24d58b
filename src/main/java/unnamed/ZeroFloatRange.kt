/*
 * A fixed Float range from 0 to 0; any two instances are equal, hashCode works out to 0 * 31 + 0 =
 * 0, and toString gives 0.0..0.0.
 */
package unnamed

class ZeroFloatRange : ClosedValueRange<Float> {
    override val start: Float get() = 0f
    override val endInclusive: Float get() = 0f

    override fun equals(other: Any?): Boolean = other is ZeroFloatRange && start == other.start && endInclusive == other.endInclusive

    override fun hashCode(): Int = start.hashCode().times(31).plus(endInclusive.hashCode())

    override fun toString(): String = "$start..$endInclusive"
}
