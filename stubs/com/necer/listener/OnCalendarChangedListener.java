// Stand-in for com.necer.listener.OnCalendarChangedListener of NCalendar (not served): hears the selected date change of a calendar.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * Hears the calendar's selected date change
 */
public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar calendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
