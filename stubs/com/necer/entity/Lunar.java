// Stand-in for com.necer.entity.Lunar of NCalendar (com.necer.ncalendar:ncalendar, not served).
package com.necer.entity;

public class Lunar {

    // the lunar text drawn under a day number
    public String lunarOnDrawStr;
}
