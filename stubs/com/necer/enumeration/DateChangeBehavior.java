// Stand-in for com.necer.enumeration.DateChangeBehavior of NCalendar (com.necer.ncalendar:ncalendar, not served).
package com.necer.enumeration;

/**
 * Why the selected date changed: the first show, a jump by code, a page turn, a tap on a day of the month,
 * a tap on a day of the month before or after
 */
public enum DateChangeBehavior {
    INITIALIZE,
    API,
    PAGE,
    CLICK,
    CLICK_PAGE
}
