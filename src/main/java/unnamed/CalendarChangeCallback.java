package unnamed;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * Hears the calendar's selected date change
 */
public interface CalendarChangeCallback {
    void onDateChanged(BaseCalendar calendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
