/*
 * Bundles the inputs for one drawing step. Width, height and paint are fixed at construction,
 * while the RandomUtils start and the RectBounds end can be reassigned.
 */
package unnamed;

import android.graphics.Paint;

public class DrawParams {
    public final float width;
    public final float height;
    public final Paint paint;
    public RandomUtils start;
    public RectBounds end;

    public DrawParams(final RandomUtils start, final RectBounds end, final float width, final float height, final Paint paint) {
        this.start = start;
        this.end = end;
        this.width = width;
        this.height = height;
        this.paint = paint;
    }
}
