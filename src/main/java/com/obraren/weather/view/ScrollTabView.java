/*
 * One date tab: a vertical pair of centered text views, weekday above date. setTabState parses the
 * day's date, writes both labels, then applies the selected or plain look; bindTab just forwards
 * to it.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.weather.model.bean.Forecast15DayBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ScrollTabLayout 中的一个日期标签：星期 + 日期，选中时高亮
 */
public class ScrollTabView extends LinearLayout {

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    public TextView weekView;
    public TextView dateView;
    public boolean selectedTab;

    public ScrollTabView(Context context) {
        this(context, null);
    }

    public ScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        weekView = new TextView(context);
        weekView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        weekView.setGravity(Gravity.CENTER);
        addView(weekView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        dateView = new TextView(context);
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        dateView.setGravity(Gravity.CENTER);
        addView(dateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 绑定一天的数据并设置选中状态
     */
    public void bindTab(Forecast15DayBean bean, boolean selected) {
        // Same as setTabState, so a null bean only changes the look.
        setTabState(bean, selected);
    }

    /**
     * @param bean     为空时只切换选中状态
     * @param selected 是否选中
     */
    public void setTabState(Forecast15DayBean bean, boolean selected) {
        if (bean != null) {
            String date = bean.date;
            Date day = null;
            // An empty or null date skips parsing and falls through to the raw-text branch below.
            if (!TextUtils.isEmpty(date)) {
                try {
                    // A fresh formatter in the default locale on each call. parse(String) may stop
                    // before the end of the text, so a string that starts with a yyyy-MM-dd date
                    // still parses.
                    day = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(date);
                } catch (ParseException e) {
                    // For a string such as "today", the exception is only printed and day stays
                    // null.
                    e.printStackTrace();
                }
            }
            if (day != null) {
                // EEE gives the locale's short weekday name, and MM/dd gives the two-digit month
                // and day.
                weekView.setText(new SimpleDateFormat("EEE", Locale.getDefault()).format(day));
                dateView.setText(new SimpleDateFormat("MM/dd", Locale.getDefault()).format(day));
            } else {
                // Fallback: the raw text goes in the weekday slot, and the date line is blanked so
                // nothing stale from an earlier bind stays visible.
                weekView.setText(date);
                dateView.setText("");
            }
        }
        selectedTab = selected;
        int textColor = selected ? Color.WHITE : Color.parseColor("#333333");
        weekView.setTextColor(textColor);
        weekView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        dateView.setTextColor(selected ? Color.WHITE : Color.parseColor("#999999"));
        // Selected tabs get a blue fill with 8dp rounded corners. Clearing the background on
        // unselect removes the fill from a tab that was selected before.
        if (selected) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#3A9BF6"));
            background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    getResources().getDisplayMetrics()));
            setBackground(background);
        } else {
            setBackground(null);
        }
    }
}
