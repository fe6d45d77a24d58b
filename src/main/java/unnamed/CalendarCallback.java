/*
 * Stores the confirmed picker date on the activity and formats it with the activity's own
 * formatter. It then tells whichever calendar view is showing to jump to that date. calendarState
 * is read on every click, so the jump goes to the week view or the month view as it stands at that
 * moment.
 */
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
        // The date is stored before the jump, so the activity's currentDate already holds the
        // picked day when the calendar reacts.
        activity.currentDate = date;
        String formatDate = activity.formatDate(date);
        if (activity.calendarView.calendarState == CalendarState.WEEK) {
            activity.calendarView.weekCalendar.jumpDate(formatDate);
        } else {
            activity.calendarView.monthCalendar.jumpDate(formatDate);
        }
    }
}
