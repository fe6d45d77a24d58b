/*
 * Per-day tally of how many times each kind of scheduled weather push has gone out: morning,
 * afternoon, night, warning, rainfall, today's dressing and tomorrow's dressing. It is a plain
 * Serializable holder, so it can be stored and read back whole.
 */
package com.obraren.weather.model.bean;

import java.io.Serializable;

/**
 * 定时天气推送：当天各类推送已推送的次数
 */
public class TimeWeatherPushBean implements Serializable {
    /**
     * 计数所属的日期
     */
    private long timestamp;
    /**
     * Each count starts at 0 on a new instance and changes only through its setter.
     */
    private int morningWeatherPushCount;
    private int afternoonWeatherPushCount;
    private int nightWeatherPushCount;
    private int warningWeatherPushCount;
    private int rainfallWeatherPushCount;
    private int dayDressPushCount;
    private int tomorrowDressPushCount;

    /**
     * Stored as a long; whoever sets it decides its unit and time zone.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public int getMorningWeatherPushCount() {
        return morningWeatherPushCount;
    }

    public int getAfternoonWeatherPushCount() {
        return afternoonWeatherPushCount;
    }

    public int getNightWeatherPushCount() {
        return nightWeatherPushCount;
    }

    public int getWarningWeatherPushCount() {
        return warningWeatherPushCount;
    }

    public int getRainfallWeatherPushCount() {
        return rainfallWeatherPushCount;
    }

    public int getDayDressPushCount() {
        return dayDressPushCount;
    }

    public int getTomorrowDressPushCount() {
        return tomorrowDressPushCount;
    }

    /**
     * Only stores the value. The counters are not cleared here, so moving to a new day leaves the
     * old counts in place until their setters are called.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setMorningWeatherPushCount(int morningWeatherPushCount) {
        this.morningWeatherPushCount = morningWeatherPushCount;
    }

    public void setAfternoonWeatherPushCount(int afternoonWeatherPushCount) {
        this.afternoonWeatherPushCount = afternoonWeatherPushCount;
    }

    public void setNightWeatherPushCount(int nightWeatherPushCount) {
        this.nightWeatherPushCount = nightWeatherPushCount;
    }

    public void setWarningWeatherPushCount(int warningWeatherPushCount) {
        this.warningWeatherPushCount = warningWeatherPushCount;
    }

    public void setRainfallWeatherPushCount(int rainfallWeatherPushCount) {
        this.rainfallWeatherPushCount = rainfallWeatherPushCount;
    }

    public void setDayDressPushCount(int dayDressPushCount) {
        this.dayDressPushCount = dayDressPushCount;
    }

    public void setTomorrowDressPushCount(int tomorrowDressPushCount) {
        this.tomorrowDressPushCount = tomorrowDressPushCount;
    }
}
