/*
 * Handles a tapped date by saving it on the calendar fragment and moving whichever calendar is
 * showing, week or month, to that date. The date is formatted once for the jump and formatted
 * again for the log entry.
 */
package unnamed;

import android.view.View;

import com.necer.calendar.NCalendar;
import com.necer.enumeration.CalendarState;
import com.obraren.calendar.CalendarFragment;
import com.xm.ark.support.functions.widget.Logger;

import java.util.Date;

/**
 * 日历日期选择监听器
 */
public class CalendarDateListenerImpl implements DateClickListener {
    public final CalendarFragment fragment;

    public CalendarDateListenerImpl(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    @Override
    public void onDateClick(Date date, View view) {
        // The date is stored before the jump, so the fragment already holds the new selection
        // while the calendar moves.
        this.fragment.selectedDate = date;
        String formatDate = this.fragment.formatDate(date);
        // Only the calendar that matches the current state is moved. The hidden one keeps its old
        // position.
        if (this.fragment.calendarView.calendarState == CalendarState.WEEK) {
            this.fragment.calendarView.weekCalendar.jumpDate(formatDate);
        } else {
            this.fragment.calendarView.monthCalendar.jumpDate(formatDate);
        }
        Logger.log(StringDecoder.decode("dV5c"), this.fragment.formatDate(date));
    }
}
