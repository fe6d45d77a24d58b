/*
 * Three notification switches stored as ints. A new instance has every switch at 0.
 */
package com.obraren.weather.model.bean;

/**
 * 推送开关（1 开，0 关）
 */
public class PushSwitchBean {

    public int weatherNotify;

    public int calenderNotify;

    public int holidayCountdownNotify;
}
