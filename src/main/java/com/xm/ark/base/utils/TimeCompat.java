/*
 * Clock access and a same-calendar-day check in the device's time zone.
 */
package com.xm.ark.base.utils;

import java.util.Calendar;

/**
 * 时间工具
 */
public class TimeCompat {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 两个时间戳是否在（本地时区的）同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Year and day-of-year must both match: 23:59 and 00:01 of the next day differ, and day 10
        // of two different years differs too.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
