/*
 * Serializable holder for one date's calendar fields, with plain getters and setters and no
 * checks. Any range, such as whether months start at 0 or 1, is whatever the caller stores.
 */
package com.obraren.weather.model.bean;

import java.io.Serializable;

/**
 * 日历页顶部的日期信息（公历、农历、干支）
 */
public class CalendarBean implements Serializable {
    /**
     * No derived state is kept, so setting year or month does not update the lunar or GanZhi
     * fields; each field must be set on its own.
     */
    private int year;
    private int month;
    private int weekOfYear;
    /**
     * The weekday, lunar and GanZhi fields are stored as text and returned exactly as set.
     */
    private String dayWeek;
    private String lunarYear;
    private String lunarMonth;
    private String lunarDay;
    private String monthInGanZhi;
    private String dayInGanZhi;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getWeekOfYear() {
        return weekOfYear;
    }

    public String getDayWeek() {
        return dayWeek;
    }

    public String getLunarYear() {
        return lunarYear;
    }

    public String getLunarMonth() {
        return lunarMonth;
    }

    public String getLunarDay() {
        return lunarDay;
    }

    public String getMonthInGanZhi() {
        return monthInGanZhi;
    }

    public String getDayInGanZhi() {
        return dayInGanZhi;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setWeekOfYear(int weekOfYear) {
        this.weekOfYear = weekOfYear;
    }

    public void setDayWeek(String dayWeek) {
        this.dayWeek = dayWeek;
    }

    public void setLunarYear(String lunarYear) {
        this.lunarYear = lunarYear;
    }

    public void setLunarMonth(String lunarMonth) {
        this.lunarMonth = lunarMonth;
    }

    public void setLunarDay(String lunarDay) {
        this.lunarDay = lunarDay;
    }

    public void setMonthInGanZhi(String monthInGanZhi) {
        this.monthInGanZhi = monthInGanZhi;
    }

    public void setDayInGanZhi(String dayInGanZhi) {
        this.dayInGanZhi = dayInGanZhi;
    }
}
