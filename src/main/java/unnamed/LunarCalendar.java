package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The Chinese lunar date of a day (1900-01-31 to the end of lunar 2100) and the stem and branch of its hour
 */
public class LunarCalendar {

    /**
     * One entry a lunar year from 1900 to 2100: bits 15 to 4 are months 1 to 12 (1 = 30 days, 0 = 29 days),
     * bits 3 to 0 the leap month (0: none), bit 16 the length of the leap month (1 = 30 days)
     */
    public static final int[] LUNAR_INFO = {
            0x04bd8,0x04ae0,0x0a570,0x054d5,0x0d260,0x0d950,0x16554,0x056a0,0x09ad0,0x055d2, // 1900-1909
            0x04ae0,0x0a5b6,0x0a4d0,0x0d250,0x1d255,0x0b540,0x0d6a0,0x0ada2,0x095b0,0x14977, // 1910-1919
            0x04970,0x0a4b0,0x0b4b5,0x06a50,0x06d40,0x1ab54,0x02b60,0x09570,0x052f2,0x04970, // 1920-1929
            0x06566,0x0d4a0,0x0ea50,0x16a95,0x05ad0,0x02b60,0x186e3,0x092e0,0x1c8d7,0x0c950, // 1930-1939
            0x0d4a0,0x1d8a6,0x0b550,0x056a0,0x1a5b4,0x025d0,0x092d0,0x0d2b2,0x0a950,0x0b557, // 1940-1949
            0x06ca0,0x0b550,0x15355,0x04da0,0x0a5b0,0x14573,0x052b0,0x0a9a8,0x0e950,0x06aa0, // 1950-1959
            0x0aea6,0x0ab50,0x04b60,0x0aae4,0x0a570,0x05260,0x0f263,0x0d950,0x05b57,0x056a0, // 1960-1969
            0x096d0,0x04dd5,0x04ad0,0x0a4d0,0x0d4d4,0x0d250,0x0d558,0x0b540,0x0b6a0,0x195a6, // 1970-1979
            0x095b0,0x049b0,0x0a974,0x0a4b0,0x0b27a,0x06a50,0x06d40,0x0af46,0x0ab60,0x09570, // 1980-1989
            0x04af5,0x04970,0x064b0,0x074a3,0x0ea50,0x06b58,0x05ac0,0x0ab60,0x096d5,0x092e0, // 1990-1999
            0x0c960,0x0d954,0x0d4a0,0x0da50,0x07552,0x056a0,0x0abb7,0x025d0,0x092d0,0x0cab5, // 2000-2009
            0x0a950,0x0b4a0,0x0baa4,0x0ad50,0x055d9,0x04ba0,0x0a5b0,0x15176,0x052b0,0x0a930, // 2010-2019
            0x07954,0x06aa0,0x0ad50,0x05b52,0x04b60,0x0a6e6,0x0a4e0,0x0d260,0x0ea65,0x0d530, // 2020-2029
            0x05aa0,0x076a3,0x096d0,0x04afb,0x04ad0,0x0a4d0,0x1d0b6,0x0d250,0x0d520,0x0dd45, // 2030-2039
            0x0b5a0,0x056d0,0x055b2,0x049b0,0x0a577,0x0a4b0,0x0aa50,0x1b255,0x06d20,0x0ada0, // 2040-2049
            0x14b63,0x09370,0x049f8,0x04970,0x064b0,0x168a6,0x0ea50,0x06b20,0x1a6c4,0x0aae0, // 2050-2059
            0x092e0,0x0d2e3,0x0c960,0x0d557,0x0d4a0,0x0da50,0x05d55,0x056a0,0x0a6d0,0x055d4, // 2060-2069
            0x052d0,0x0a9b8,0x0a950,0x0b4a0,0x0b6a6,0x0ad50,0x055a0,0x0aba4,0x0a5b0,0x052b0, // 2070-2079
            0x0b273,0x06930,0x07337,0x06aa0,0x0ad50,0x14b55,0x04b60,0x0a570,0x054e4,0x0d160, // 2080-2089
            0x0e968,0x0d520,0x0daa0,0x16aa6,0x056d0,0x04ae0,0x0a9d4,0x0a2d0,0x0d150,0x0f252, // 2090-2099
            0x0d520  // 2100
    };

    public static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    public static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    public static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    // days from 1900-01-01 to 1900-01-31, the first day of lunar 1900
    public static final int FIRST_LUNAR_DAY = 30;

    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    // the month is the leap month that follows month lunarMonth
    public boolean leap;

    public final String timeGan;
    public final String timeZhi;

    public LunarCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int days = daysSince1900(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        int offset = days - FIRST_LUNAR_DAY;
        int year = 1900;
        while (year < 2100 && offset >= yearDays(year)) {
            offset -= yearDays(year);
            year++;
        }
        int leapMonth = leapMonth(year);
        int month = 1;
        boolean isLeap = false;
        while (true) {
            if (offset < monthDays(year, month)) {
                break;
            }
            offset -= monthDays(year, month);
            if (month == leapMonth) {
                if (offset < leapDays(year)) {
                    isLeap = true;
                    break;
                }
                offset -= leapDays(year);
            }
            month++;
        }
        lunarYear = year;
        lunarMonth = month;
        lunarDay = offset + 1;
        leap = isLeap;

        // the two-hour period: 23:00 to 1:00 is zi, and from 23:00 it counts as the next day's
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int zhi = (hour + 1) / 2 % 12;
        // 1900-01-01 was a jia-xu day, the 11th of the sixty
        int dayGan = (days + 10 + (hour == 23 ? 1 : 0)) % 10;
        timeGan = GAN[(dayGan % 5 * 2 + zhi) % 10];
        timeZhi = ZHI[zhi];
    }

    public String getTimeGan() {
        return timeGan;
    }

    public String getTimeZhi() {
        return timeZhi;
    }

    // days from 1900-01-01 to the given day (month 0-based)
    public static int daysSince1900(int year, int month, int day) {
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(1900, Calendar.JANUARY, 1);
        long start = utc.getTimeInMillis();
        utc.set(year, month, day);
        return (int) ((utc.getTimeInMillis() - start) / DAY_MILLIS);
    }

    /**
     * The leap month of a lunar year, 0 if it has none
     */
    public static int leapMonth(int year) {
        return LUNAR_INFO[year - 1900] & 0xf;
    }

    /**
     * The days of the leap month of a lunar year, 0 if it has none
     */
    public static int leapDays(int year) {
        if (leapMonth(year) == 0) {
            return 0;
        }
        return (LUNAR_INFO[year - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    /**
     * The days of month 1 to 12 of a lunar year
     */
    public static int monthDays(int year, int month) {
        return (LUNAR_INFO[year - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    public static int yearDays(int year) {
        int sum = 0;
        for (int month = 1; month <= 12; month++) {
            sum += monthDays(year, month);
        }
        return sum + leapDays(year);
    }

    /**
     * The solar day (at midnight) of a lunar date
     */
    public static Date toSolar(int year, int month, int day, boolean leap) {
        int offset = 0;
        for (int y = 1900; y < year; y++) {
            offset += yearDays(y);
        }
        for (int m = 1; m < month; m++) {
            offset += monthDays(year, m);
            if (m == leapMonth(year)) {
                offset += leapDays(year);
            }
        }
        if (leap) {
            offset += monthDays(year, month);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(1900, Calendar.JANUARY, 31);
        calendar.add(Calendar.DAY_OF_MONTH, offset + day - 1);
        return calendar.getTime();
    }

    /**
     * The name of a lunar month: 正月 to 腊月, 闰 before a leap month
     */
    public static String monthName(int month, boolean leap) {
        return (leap ? "闰" : "") + MONTH_NAMES[month - 1] + "月";
    }

    /**
     * The name of a lunar day: 初一 to 三十
     */
    public static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DAY_UNITS[(day - 1) % 10];
    }
}
