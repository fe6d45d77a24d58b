/*
 * Reacts to a calendar date change by storing the chosen date in the activity's view model and in
 * currentDate. It then shows the action image only when that date formats differently from the
 * activity's formattedDate, and hides it otherwise.
 */
package unnamed;

import android.view.View;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.obraren.calendar.LiveCalendarActivity;

import org.joda.time.LocalDate;

public class CalendarDateChangeListener implements OnCalendarChangedListener {
    public final LiveCalendarActivity activity;

    public CalendarDateChangeListener(LiveCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarChange(BaseCalendar calendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
        activity.calendarViewModel.setSelectedDate(localDate);
        activity.currentDate = localDate.toDate();
        localDate.getDayOfMonth();
        // The check formats the currentDate set just above, so moving these lines would compare
        // the previous selection.
        if (!activity.formatDate(activity.currentDate).equals(activity.formattedDate)) {
            activity.actionImage.setVisibility(View.VISIBLE);
        } else {
            activity.actionImage.setVisibility(View.GONE);
        }
    }
}
