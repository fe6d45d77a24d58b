/*
 * An immutable range record in which start and end bound a half-open range [start, end), offset
 * tracks a current position, and baseOffset is stored alongside. The private no-argument form
 * builds the all-zero default with isDefault set. Every other instance has isDefault false.
 */
package unnamed;

public class RangeSpec {
    public final boolean unbounded;
    public final long start;
    public final long end;
    public final long offset;
    public final long baseOffset;
    public final boolean isDefault;

    private RangeSpec() {
        start = end = baseOffset = offset = 0;
        unbounded = false;
        isDefault = true;
    }

    private RangeSpec(long start, long offset, long end, long baseOffset) {
        this(start, offset, end, baseOffset, false);
    }

    /**
     * Note the argument order: offset comes between start and end.
     */
    public RangeSpec(long start, long offset, long end, long baseOffset, boolean unbounded) {
        // An unbounded spec must have both start and end at 0.
        if ((0 != start || 0 != end) && unbounded) {
            throw new IllegalArgumentException();
        }
        this.start = start;
        this.offset = offset;
        this.end = end;
        this.baseOffset = baseOffset;
        this.unbounded = unbounded;
        this.isDefault = false;
    }

    @Override
    public String toString() {
        return FileHelper.format("range[%d, %d) current offset[%d]", start, end, offset);
    }
}
