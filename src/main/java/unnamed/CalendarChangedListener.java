/*
 * Pushes each calendar change into the fragment's view model and its selectedDate field. It then
 * shows or hides actionButton by comparing formatted text: the button is visible when the new
 * date's text differs from selectedDateText and gone when they match.
 */
package unnamed;

import android.view.View;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.obraren.calendar.CalendarFragment;

import org.joda.time.LocalDate;

/**
 * The calendar page's date changed: load the new date and show the back-to-today button away from today
 */
public class CalendarChangedListener implements OnCalendarChangedListener {
    public final CalendarFragment fragment;

    public CalendarChangedListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCalendarChange(BaseCalendar calendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
        fragment.viewModel.setSelectedDate(localDate);
        // The Joda LocalDate becomes a java.util.Date here because the fragment's formatDate takes
        // a Date, and that output is what gets compared below.
        fragment.selectedDate = localDate.toDate();
        // The comparison is on strings, so two dates count as equal exactly when formatDate gives
        // them the same text.
        if (!fragment.formatDate(fragment.selectedDate).equals(fragment.selectedDateText)) {
            fragment.actionButton.setVisibility(View.VISIBLE);
        } else {
            fragment.actionButton.setVisibility(View.GONE);
        }
    }
}
