/*
 * Fills data with the stem-branch strings of a day's twelve double hours. It samples the day at
 * hours 0, 2, …, 22 and asks LunarCalendar for the time stem and branch of each. data is created
 * on first load, and the suitable and avoid getters only pass on getYi and getJi.
 */
package com.obraren.calendar.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.LunarCalendar;

/**
 * 黄历详情：某天十二个时辰的干支，以及宜忌
 */
public class CalendarDetailViewModel extends ViewModel {

    public MutableLiveData<TimeLuckBean> data;

    /**
     * 计算 date 这天十二个时辰（子时起）的干支
     */
    public void loadData(Date date) {
        if (data == null) {
            data = new MutableLiveData<>();
        }
        Calendar calendar = Calendar.getInstance();
        // A null date means today.
        calendar.setTime(date != null ? date : new Date());
        // Zeroing minutes, seconds and milliseconds makes each sample fall exactly on the even
        // hour set in the loop.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        TimeLuckBean bean = new TimeLuckBean();
        bean.childList = new ArrayList<>();
        for (int hour = 0; hour < 24; hour += 2) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            LunarCalendar lunar = new LunarCalendar(calendar.getTime());
            bean.childList.add(lunar.getTimeGan() + lunar.getTimeZhi());
        }
        // LiveData.setValue must run on the main thread.
        data.setValue(bean);
    }

    /**
     * 这天的“宜”；项目中没有黄历宜忌数据，为空
     */
    public String getYi(Date date) {
        return "";
    }

    /**
     * 这天的“忌”；项目中没有黄历宜忌数据，为空
     */
    public String getJi(Date date) {
        return "";
    }

    public String getSuitableText(Date date) {
        return getYi(date);
    }

    public String getAvoidText(Date date) {
        return getJi(date);
    }

    /**
     * 十二时辰的干支
     */
    public static class TimeLuckBean {
        public List<String> childList;
    }
}
