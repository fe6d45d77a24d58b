// Stand-in for com.necer.calendar.NCalendar of NCalendar (com.necer.ncalendar:ncalendar, not served): holds one month grid.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.necer.enumeration.CalendarState;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

public abstract class NCalendar extends FrameLayout {

    // this stand-in always shows the month
    public CalendarState calendarState = CalendarState.MONTH;

    public BaseCalendar monthCalendar;

    // the same grid in this stand-in
    public BaseCalendar weekCalendar;

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthCalendar = new BaseCalendar(context);
        weekCalendar = monthCalendar;
        addView(monthCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        monthCalendar.calendarPainter = calendarPainter;
        monthCalendar.invalidate();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        monthCalendar.setOnCalendarChangedListener(onCalendarChangedListener);
    }
}
