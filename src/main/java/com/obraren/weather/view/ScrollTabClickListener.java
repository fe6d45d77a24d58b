/*
 * A DelayClickListener subclass that keeps a fixed reference to the ScrollTabLayout it serves.
 */
package com.obraren.weather.view;

import com.obraren.weather.utils.DelayClickListener;

/**
 * 日期标签的点击：防抖后切换到标签对应的页面（见 DelayClickListener）
 */
public class ScrollTabClickListener extends DelayClickListener {
    public final ScrollTabLayout tabLayout;

    public ScrollTabClickListener(ScrollTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
