// Stand-in for com.necer.entity.CalendarDate of NCalendar (com.necer.ncalendar:ncalendar, not served).
package com.necer.entity;

/**
 * What a calendar cell shows under its day number
 */
public class CalendarDate {

    public Lunar lunar;

    public String solarHoliday;

    public String lunarHoliday;

    public String solarTerm;
}
