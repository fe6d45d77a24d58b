// Stand-in for com.necer.calendar.NCalendar of NCalendar (com.necer.ncalendar:ncalendar, not served): holds one month grid.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.necer.enumeration.CalendarState;

import unnamed.CalendarChangeCallback;
import unnamed.DayRenderer;

public abstract class NCalendar extends FrameLayout {

    // calendarState: this stand-in always shows the month
    public CalendarState ooO0o0OO = CalendarState.MONTH;

    // monthCalendar
    public BaseCalendar O00O000O;

    // weekCalendar: the same grid in this stand-in
    public BaseCalendar ooOo0oOO;

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        O00O000O = new BaseCalendar(context);
        ooOo0oOO = O00O000O;
        addView(O00O000O, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCalendarPainter(DayRenderer calendarPainter) {
        O00O000O.calendarPainter = calendarPainter;
        O00O000O.invalidate();
    }

    public void setOnCalendarChangedListener(CalendarChangeCallback onCalendarChangedListener) {
        O00O000O.setOnCalendarChangedListener(onCalendarChangedListener);
    }
}
