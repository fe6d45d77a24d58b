/*
 * A TabLayout holding one tab per page of the pager adapter. setFragmentAdapter rebuilds the tabs
 * from the page count, selection goes out through tabListener, and icons are loaded with Glide.
 * The colours and beans are stored as fields for whoever styles the tabs.
 */
package com.quavafen.template.module.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.obraren.tools.bean.MainTabBean;
import com.quavafen.template.module.main.adapter.MainSectionsPagerAdapter;

import java.util.List;

import unnamed.MainTabListener;

/**
 * 首页底部 Tab：每个页面一个 Tab，图标与文字由 MainTabBean 决定，选中后交给 tabListener 切换页面
 */
public class MainTabView extends TabLayout {

    public List<MainTabBean> tabBeans;
    public int selectedTabId;
    /**
     * ARGB values: a blue for the selected tab and a grey for the others.
     */
    public int selectedColor = Color.parseColor("#FF3A9BF6");
    public int normalColor = Color.parseColor("#FF999999");
    public MainTabListener tabListener;
    public MainSectionsPagerAdapter pagerAdapter;

    public MainTabView(Context context) {
        super(context);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按页面数建立 Tab
     */
    public void setFragmentAdapter(MainSectionsPagerAdapter adapter) {
        pagerAdapter = adapter;
        // Clearing first makes repeated calls replace the tabs instead of appending; for example,
        // 4 pages give exactly 4 tabs.
        removeAllTabs();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Tabs are added blank here; no text or icon is set in this method.
            addTab(newTab());
        }
    }

    public int getCurrentTabPosition() {
        // TabLayout returns -1 when no tab is selected.
        return getSelectedTabPosition();
    }

    public void loadTabIcon(Context context, ImageView imageView, String url) {
        // DiskCacheStrategy.DATA caches the downloaded original, so icons are not fetched again
        // after a restart.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }
}
