/*
 * Base drawable whose paint is a filled, anti-aliased gray. Subclasses supply draw; alpha and
 * color filters are applied to the shared paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class GrayDrawable extends Drawable {
	
	public Paint paint;
	
	public GrayDrawable() {
		paint = new Paint();
		// 填充
		paint.setStyle(Paint.Style.FILL);
		// 抗锯齿
		paint.setAntiAlias(true);
		// 颜色
		paint.setColor(0xFFAAAAAA);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		// TRANSLUCENT tells the framework that drawn pixels may be partly transparent.
		return PixelFormat.TRANSLUCENT;
	}
}
