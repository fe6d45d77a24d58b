// Stand-in for com.necer.painter.CalendarPainter of NCalendar (not served): draws each day cell of a calendar.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Draws the day cells of the calendar
 */
public interface CalendarPainter {

    // a date outside the calendar's range
    void onDrawDisableDate(Canvas canvas, RectF rect, LocalDate date);

    // today
    void onDrawToday(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDates);

    // another day of the month shown
    void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDates);

    // a day of the month before or after
    void onDrawLastOrNextMonth(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selectedDates);
}
