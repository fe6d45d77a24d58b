package unnamed;

import android.view.View;

import com.necer.enumeration.CalendarState;
import com.obraren.calendar.LiveCalendarActivity;

import java.util.Date;

/**
 * The date confirmed in the calendar activity's date picker: the calendar jumps to it
 */
public class CalendarCallback implements DateClickListener {
    public final LiveCalendarActivity activity;

    public CalendarCallback(LiveCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateClick(Date date, View view) {
        activity.currentDate = date;
        String formatDate = activity.formatDate(date);
        if (activity.calendarView.ooO0o0OO == CalendarState.WEEK) {
            activity.calendarView.ooOo0oOO.ooOOOO0o(formatDate);
        } else {
            activity.calendarView.O00O000O.ooOOOO0o(formatDate);
        }
    }
}
