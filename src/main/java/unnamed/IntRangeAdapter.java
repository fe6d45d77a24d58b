/*
 * Maps item positions to consecutive integers, so position p yields the boxed value start + p.
 */
package unnamed;

/**
 * 连续整数区间 [start, end] 的适配器, 越界位置返回 0
 */
public class IntRangeAdapter implements ItemAdapter {
    public int start;
    public int end;

    public IntRangeAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Object getItem(int position) {
        // For start 5 and end 7, the count is 3, position 1 returns 6 and position 3 returns 0.
        if (!(position < 0) && !(position >= getCount())) {
            return start + position;
        } else {
            return 0;
        }
    }

    @Override
    public int getCount() {
        // If end is below start, for example start 5 and end 3, the count is -1, so every position
        // returns 0.
        return end - start + 1;
    }
}
