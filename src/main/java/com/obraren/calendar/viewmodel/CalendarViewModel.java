/*
 * Turns one LocalDate into a CalendarBean and publishes it on calendarLiveData. The solar fields
 * come from java.util.Calendar and the lunar names, month and day from LunarCalendar. The year,
 * month and day stem-branch names are computed here. calendarLiveData stays null until init or
 * setSelectedDate runs.
 */
package com.obraren.calendar.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obraren.weather.model.bean.CalendarBean;

import org.joda.time.LocalDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.LunarCalendar;

/**
 * 日历页：选中日期的公历、农历与干支信息
 */
public class CalendarViewModel extends ViewModel {

    public MutableLiveData<CalendarBean> calendarLiveData;

    /**
     * 初始选中今天
     */
    public void init(Context context) {
        setSelectedDate(LocalDate.now());
    }

    public void setSelectedDate(LocalDate localDate) {
        if (calendarLiveData == null) {
            calendarLiveData = new MutableLiveData<>();
        }
        calendarLiveData.setValue(buildCalendarBean(localDate.toDate()));
    }

    private static CalendarBean buildCalendarBean(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        LunarCalendar lunar = new LunarCalendar(date);

        CalendarBean bean = new CalendarBean();
        bean.setYear(calendar.get(Calendar.YEAR));
        bean.setMonth(calendar.get(Calendar.MONTH) + 1);
        bean.setWeekOfYear(calendar.get(Calendar.WEEK_OF_YEAR));
        // Locale.CHINA gives Chinese weekday names whatever the device language.
        bean.setDayWeek(new SimpleDateFormat("EEEE", Locale.CHINA).format(date));
        // Year 4 has index 0. For example, lunar year 2024 gives 2020, which is 40 after mod 60:
        // stem 0, branch 4.
        bean.setLunarYear(ganZhi(lunar.lunarYear - 4) + "年");
        bean.setLunarMonth(LunarCalendar.monthName(lunar.lunarMonth, lunar.leap));
        bean.setLunarDay(LunarCalendar.dayName(lunar.lunarDay));
        bean.setMonthInGanZhi(monthGanZhi(lunar.lunarYear, lunar.lunarMonth) + "月");
        int days = LunarCalendar.daysSince1900(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // 1900-01-01 为甲戌日，六十甲子中的第 11 个
        bean.setDayInGanZhi(ganZhi(days + 10) + "日");
        return bean;
    }

    /**
     * 六十甲子中第 index 个（从 0 起）的干支
     */
    private static String ganZhi(int index) {
        // Double mod keeps negative indexes in 0–59, e.g. −1 becomes 59.
        int i = ((index % 60) + 60) % 60;
        // Stem and branch advance together, so only the 60 pairs with matching parity occur.
        return LunarCalendar.GAN[i % 10] + LunarCalendar.ZHI[i % 12];
    }

    /**
     * 农历月的干支：正月为寅月，年干为甲、己的年份正月为丙寅（按农历月近似，不按节气）
     */
    private static String monthGanZhi(int lunarYear, int lunarMonth) {
        // The 0-based stem of the lunar year, with the same −4 offset as the year name.
        int yearGan = ((lunarYear - 4) % 10 + 10) % 10;
        // Month 1 gets stem yearGan % 5 * 2 + 2, and each later month adds one. For example,
        // yearGan 1 gives 4 for month 1 and (4 + 11) % 10 = 5 for month 12.
        int gan = (yearGan % 5 * 2 + 2 + lunarMonth - 1) % 10;
        // Month 1 gives branch 2, month 11 gives 0 and month 12 gives 1.
        int zhi = (lunarMonth + 1) % 12;
        return LunarCalendar.GAN[gan] + LunarCalendar.ZHI[zhi];
    }
}
