/*
 * Drawing job that fills a square at the canvas origin, with sides of length size, using the given
 * paint. For example, a size of 12 fills the rectangle from (0,0) to (12,12).
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.obraren.weather.view.shadow.ShadowRelativeLayout;

public final class ShadowDrawTask implements Runnable {
    public final Canvas canvas;
    public final Float size;
    public final Paint paint;

    public ShadowDrawTask(Canvas canvas, Float size, Paint paint) {
        this.canvas = canvas;
        this.size = size;
        this.paint = paint;
    }

    @Override
    public final void run() {
        Canvas canvas = this.canvas;
        Float size = this.size;
        Paint paint = this.paint;
        float shadowSize = ShadowRelativeLayout.defaultShadowSize;
        float origin = (float) 0;
        canvas.drawRect(origin, origin, size.floatValue(), size.floatValue(), paint);
    }
}
