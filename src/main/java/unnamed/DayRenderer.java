package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Draws the day cells of the calendar
 */
public interface DayRenderer {

    // a date outside the calendar's range
    void drawDefault(Canvas canvas, RectF rect, LocalDate date);

    // today
    void drawSelectedDay(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDates);

    // another day of the month shown
    void drawStrokeDay(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDates);

    // a day of the month before or after
    void drawOutlinedDay(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDates);
}
