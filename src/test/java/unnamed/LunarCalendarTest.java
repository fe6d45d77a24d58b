/*
 * Builds LunarCalendar from Gregorian dates and checks the lunar year, month, day and leap flag,
 * the static leapMonth lookup, and the stem and branch of the hour. day() builds a local-time date
 * at a whole hour.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** The lunar dates that the calendar and almanac pages show. */
public class LunarCalendarTest {

    private static Date day(int year, int month, int dayOfMonth, int hour) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, so seconds and milliseconds do not come from the current
        // time. The month is shifted because Calendar months start at 0: day(2024, 2, 10, 12) is
        // noon on 10 February.
        c.clear();
        c.set(year, month - 1, dayOfMonth, hour, 0);
        return c.getTime();
    }

    private static void assertLunar(LunarCalendar lunar, int year, int month, int dayOfMonth, boolean leap) {
        assertEquals(year, lunar.lunarYear);
        assertEquals(month, lunar.lunarMonth);
        assertEquals(dayOfMonth, lunar.lunarDay);
        assertEquals(leap, lunar.leap);
    }

    @Test
    public void springFestivalsAreTheFirstOfTheFirstMonth() {
        assertLunar(new LunarCalendar(day(2024, 2, 10, 12)), 2024, 1, 1, false);
        assertLunar(new LunarCalendar(day(2025, 1, 29, 12)), 2025, 1, 1, false);
        // One day before the 2025 festival, the date still falls in lunar year 2024: month 12, day
        // 29.
        assertLunar(new LunarCalendar(day(2025, 1, 28, 12)), 2024, 12, 29, false);
    }

    @Test
    public void leapMonthsFollowTheirMonth() {
        // In 2020, 22 May is day 30 of the regular fourth month. 23 May opens the leap fourth
        // month, so the month stays 4 and leap becomes true.
        assertEquals(4, LunarCalendar.leapMonth(2020));
        assertLunar(new LunarCalendar(day(2020, 5, 22, 12)), 2020, 4, 30, false);
        assertLunar(new LunarCalendar(day(2020, 5, 23, 12)), 2020, 4, 1, true);
        assertLunar(new LunarCalendar(day(2023, 4, 19, 12)), 2023, 2, 29, true);
        // 2024 has no leap month, reported as 0.
        assertEquals(0, LunarCalendar.leapMonth(2024));
    }

    @Test
    public void aLateHourBelongsToTheNextDaysFirstPeriod() {
        LunarCalendar midnight = new LunarCalendar(day(2000, 1, 1, 0));
        assertEquals("壬", midnight.getTimeGan());
        assertEquals("子", midnight.getTimeZhi());
        // 23:00 on 31 December 1999 gets the same stem and branch as midnight on 1 January 2000.
        LunarCalendar lateEvening = new LunarCalendar(day(1999, 12, 31, 23));
        assertEquals("壬", lateEvening.getTimeGan());
        assertEquals("子", lateEvening.getTimeZhi());
    }
}
