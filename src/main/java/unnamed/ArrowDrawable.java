/*
 * Drawable that paints a downward-pointing arrow filling its bounds with the inherited paint. It
 * caches the outline path and rebuilds it only when the width or height changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends GrayDrawable {

    public Path arrowPath;

    public ArrowDrawable() {
        super();
        arrowPath = new Path();
    }

    /**
     * Both start at zero, so 0x0 bounds never trigger a build and the empty path is drawn.
     */
    public int lastWidth = 0;
    public int lastHeight = 0;

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // The path is only rebuilt when the bounds change
        if (lastWidth != width || lastHeight != height) {
            // The shaft width is 30/225 of the bounds width, using integer division. Width 225
            // gives 30, and width 100 gives 13.
            int bodyWidth = 30 * width / 225;
            arrowPath.reset();

            // v1 is the shaft width times sin 45°, and v2 is the shaft width divided by it. They
            // set the slanted head edges and where the shaft joins the head.
            float v1 = (float)(bodyWidth * Math.sin(Math.PI / 4));
            float v2 = (float)(bodyWidth / Math.sin(Math.PI / 4));

            // The outline runs from the bottom tip up the head's left edge, up the shaft, across
            // its top, down the other side, and out to the head's right edge.
            arrowPath.moveTo(width / 2, height);
            arrowPath.lineTo(0, height / 2);
            arrowPath.lineTo(v1, height / 2 - v1);
            arrowPath.lineTo(width / 2 - bodyWidth / 2, height - v2 - bodyWidth / 2);
            arrowPath.lineTo(width / 2 - bodyWidth / 2, 0);
            arrowPath.lineTo(width / 2 + bodyWidth / 2, 0);
            arrowPath.lineTo(width / 2 + bodyWidth / 2, height - v2 - bodyWidth / 2);
            arrowPath.lineTo(width - v1, height / 2 - v1);
            arrowPath.lineTo(width, height / 2);
            arrowPath.close();

            lastWidth = width;
            lastHeight = height;
        }

        canvas.drawPath(arrowPath, paint);
    }
}
