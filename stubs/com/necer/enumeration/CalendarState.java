// Stand-in for com.necer.enumeration.CalendarState of NCalendar (com.necer.ncalendar:ncalendar, not served).
package com.necer.enumeration;

public enum CalendarState {
    WEEK,
    MONTH
}
