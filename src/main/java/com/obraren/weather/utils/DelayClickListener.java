/*
 * Tab click listener that ignores repeated clicks on the same view within MIN_CLICK_DELAY_TIME
 * milliseconds and otherwise moves the tab layout's view pager to the position stored in the
 * clicked view's tag. The last view and click time are held between calls.
 */
package com.obraren.weather.utils;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.view.ScrollTabClickListener;
import com.obraren.weather.view.viewpager.CommonViewPager;

public abstract class DelayClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    public long lastClickTime;
    public View lastView;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        boolean isClickView = false;
        // A click on a different view always passes and restarts timing; on the same view, clicks
        // at 0 and 600 ms give 600, which is not over 1000, so the second click is ignored.
        if (lastView != v) {
            lastClickTime = System.currentTimeMillis();
            lastView = v;
        } else {
            long currentTime = System.currentTimeMillis();
            long time = currentTime - lastClickTime;

            // A negative gap, from a clock set backwards, also passes; a gap of exactly 1000 ms is
            // still ignored.
            if (time < 0 || time > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
            } else {
                // lastClickTime is not moved for an ignored click, so after clicks at 0 and 600 ms
                // a click at 1100 ms passes.
                isClickView = true;
            }
        }

        if (!isClickView) {
            // 切换到被点击标签对应的页面
            ScrollTabClickListener listener = (ScrollTabClickListener) this;
            // The clicked view's tag must hold an Integer page index, or the cast fails.
            int position = (Integer) v.getTag();
            CommonViewPager pager = listener.tabLayout.viewPager;
            if (pager != null) {
                pager.setCurrentItem(position);
            }
        }
        // Tracking runs for ignored clicks as well as accepted ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
