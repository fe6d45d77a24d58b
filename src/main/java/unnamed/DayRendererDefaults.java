package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.painter.CalendarPainter;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import org.joda.time.LocalDate;

/**
 * The default drawing of a CalendarPainter: a date outside the calendar's range is its day number in light grey
 */
public final class DayRendererDefaults {

    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.LTGRAY);
    }

    private DayRendererDefaults() {
    }

    public static void drawDefault(CalendarPainter renderer, Canvas canvas, RectF rect, LocalDate date) {
        paint.setTextSize(PxUtils.dip2px(24));
        canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(), rect.centerY(), paint);
    }
}
