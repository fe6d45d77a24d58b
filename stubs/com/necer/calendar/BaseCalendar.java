// Stand-in for com.necer.calendar.BaseCalendar of NCalendar (com.necer.ncalendar:ncalendar, not served): a plain month grid.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.Collections;
import java.util.List;

/**
 * Six weeks from Sunday around the month of the selected date, each day drawn by the painter. A tap picks a day
 * (a day of the month before or after turns to that month), a swipe turns the month, and every change of the
 * selected date goes to the listener.
 */
public class BaseCalendar extends View {

    // the dates the calendar offers, as NCalendar's defaults
    public static final LocalDate START_DATE = new LocalDate(1901, 1, 1);
    public static final LocalDate END_DATE = new LocalDate(2099, 12, 31);

    public CalendarPainter calendarPainter;
    public OnCalendarChangedListener onCalendarChangedListener;
    public LocalDate selectedDate = new LocalDate();
    public final RectF cellRect = new RectF();
    public final int touchSlop;
    public float downX;
    public float downY;

    public BaseCalendar(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.onCalendarChangedListener = onCalendarChangedListener;
        // the listener hears the date that shows first
        post(new Runnable() {
            @Override
            public void run() {
                selectDate(selectedDate, DateChangeBehavior.INITIALIZE);
            }
        });
    }

    /**
     * Shows and selects the date given as yyyy-MM-dd
     */
    public void jumpDate(String formatDate) {
        selectDate(new LocalDate(formatDate), DateChangeBehavior.API);
    }

    public final void selectDate(LocalDate date, DateChangeBehavior behavior) {
        selectedDate = date;
        invalidate();
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date, behavior);
        }
    }

    // the Sunday on or before the first day of the month shown
    public final LocalDate firstCellDate() {
        // Weeks always start on Sunday in this stub, while NCalendar lets the first day of the
        // week be set.
        LocalDate firstDay = selectedDate.withDayOfMonth(1);
        return firstDay.minusDays(firstDay.getDayOfWeek() % 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : width * 6 / 7;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (calendarPainter == null) {
            return;
        }
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        LocalDate today = new LocalDate();
        List<LocalDate> selectedDates = Collections.singletonList(selectedDate);
        LocalDate first = firstCellDate();
        for (int i = 0; i < 42; i++) {
            LocalDate date = first.plusDays(i);
            float left = (i % 7) * cellWidth;
            float top = (i / 7) * cellHeight;
            cellRect.set(left, top, left + cellWidth, top + cellHeight);
            if (date.isBefore(START_DATE) || date.isAfter(END_DATE)) {
                calendarPainter.onDrawDisableDate(canvas, cellRect, date);
            } else if (date.getMonthOfYear() != selectedDate.getMonthOfYear()) {
                calendarPainter.onDrawLastOrNextMonth(canvas, cellRect, date, selectedDates);
            } else if (date.equals(today)) {
                calendarPainter.onDrawToday(canvas, cellRect, date, selectedDates);
            } else {
                calendarPainter.onDrawCurrentMonthOrWeek(canvas, cellRect, date, selectedDates);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // A swipe in this stub moves the selection by one month and redraws the same view,
                // while NCalendar's calendar is a ViewPager whose month pages scroll.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    // swipe left: next month, swipe right: month before
                    LocalDate date = selectedDate.plusMonths(dx < 0 ? 1 : -1);
                    if (!date.isBefore(START_DATE) && !date.isAfter(END_DATE)) {
                        selectDate(date, DateChangeBehavior.PAGE);
                    }
                } else if (Math.abs(dy) <= touchSlop) {
                    int column = Math.min(6, Math.max(0, (int) (event.getX() / (getWidth() / 7f))));
                    int row = Math.min(5, Math.max(0, (int) (event.getY() / (getHeight() / 6f))));
                    LocalDate date = firstCellDate().plusDays(row * 7 + column);
                    if (!date.isBefore(START_DATE) && !date.isAfter(END_DATE)) {
                        selectDate(date, date.getMonthOfYear() == selectedDate.getMonthOfYear()
                                ? DateChangeBehavior.CLICK : DateChangeBehavior.CLICK_PAGE);
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
