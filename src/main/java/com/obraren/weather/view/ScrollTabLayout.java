/*
 * Horizontally scrolling strip holding a single horizontal LinearLayout, tabContainer. The
 * container's minimum width is set during measuring from the day count in tabData.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.view.viewpager.CommonViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 15天天气顶部可横向滚动的日期标签栏，标签放在 tabContainer 中，点击标签切换 viewPager 的页面
 */
public class ScrollTabLayout extends HorizontalScrollView {

    /**
     * 一屏显示的标签数
     */
    public static final int VISIBLE_TAB_COUNT = 6;

    public LinearLayout tabContainer;
    public List<Forecast15DayBean> tabData = new ArrayList<>();
    public CommonViewPager viewPager;
    public int currentPosition;
    public int tabWidth;

    public ScrollTabLayout(Context context) {
        this(context, null);
    }

    public ScrollTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the container to the full width when its content is narrower,
        // for example when there are fewer days than fit on one screen.
        setFillViewport(true);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A null list or a zero width skips the update and keeps the previous minimum.
        int count = tabData == null ? 0 : tabData.size();
        if (width > 0 && count > 0) {
            // 标签等宽，一屏放 VISIBLE_TAB_COUNT 个，其余横向滚动
            tabContainer.setMinimumWidth(width * count / Math.min(count, VISIBLE_TAB_COUNT));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setViewPager(CommonViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
