/*
 * Keeps the bottom tabs in step with the pager. On each page change it records the position in
 * MainActivity.currentTabIndex and selects the matching tab in the activity's MainTabView; scroll
 * callbacks are left empty.
 */
package com.quavafen.template.module.main;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obraren.tools.bean.MainTabBean;
import com.quavafen.template.R;
import com.quavafen.template.module.main.view.MainTabView;

import java.util.List;

/**
 * 页面切换后记下当前页，并让底部 Tab 跟随
 */
public class MainTabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;
    public final List<MainTabBean> tabBeans;

    public MainTabPageChangeListener(MainActivity activity, List<MainTabBean> tabBeans) {
        this.activity = activity;
        this.tabBeans = tabBeans;
    }

    @Override
    public void onPageSelected(int position) {
        // Written before the tab is touched, so the shared index is current even when no tab
        // exists at that position.
        MainActivity.currentTabIndex = position;
        MainTabView tabView = activity.findViewById(R.id.tab_view);
        TabLayout.Tab tab = tabView.getTabAt(position);
        // Skipped when the tab is already selected, so a page change started from that tab does
        // not select it a second time.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
