/*
 * Home screen. onCreate connects the tab view, the error view's refresh button and the loading
 * overlay. It then observes viewModel.tabBeans through MainTabsObserver and requests the tabs. A
 * task posted for five seconds later calls runScheduledTask, which loads an interstitial only when
 * the loader is idle. Tab selection maps a bean to a pager index, and onDestroy cancels the
 * pending task.
 */
package com.quavafen.template.module.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obraren.tools.bean.MainTabBean;
import com.quavafen.template.R;
import com.quavafen.template.module.main.adapter.MainSectionsPagerAdapter;
import com.quavafen.template.module.main.view.MainTabView;
import com.quavafen.template.module.main.view.NoSlideViewPager;
import com.xm.ark.adcore.ad.view.CommonErrorView;

import java.util.List;

import unnamed.InterstitialAdLoader;
import unnamed.MainActivityClickListener;
import unnamed.MainActivityRunnable;
import unnamed.MainTabListener;
import unnamed.MainTabsObserver;
import unnamed.StringDecoder;

/**
 * 首页：底部 Tab 与对应的页面，Tab 列表来自 MainViewModel
 */
public class MainActivity extends AppCompatActivity implements MainTabListener {

    /**
     * 进入首页后多久加载插屏广告
     */
    public static final long SCHEDULED_TASK_DELAY = 5000L;

    /**
     * Static, so the value outlives any one activity instance; MainTabPageChangeListener writes it
     * on every page change.
     */
    public static int currentTabIndex;

    /**
     * Not assigned in this class; it must be non-null before onMainTabSelected runs.
     */
    public List<MainTabBean> tabBeans;
    public List<Fragment> fragments;
    public MainSectionsPagerAdapter pageAdapter;
    public MainViewModel viewModel;
    public final InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader();
    /**
     * Bound to the main looper, so the delayed task runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MainActivityRunnable scheduledTask = new MainActivityRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        MainTabView tabView = findViewById(R.id.tab_view);
        tabView.tabListener = this;
        CommonErrorView errorView = findViewById(R.id.error_view);
        errorView.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadTabs();
            }
        });
        findViewById(R.id.loading_view).setOnClickListener(MainActivityClickListener.INSTANCE);

        // The observer is tied to this activity's lifecycle, so results arriving after destroy are
        // not delivered.
        viewModel.tabBeans.observe(this, new MainTabsObserver(this, viewModel));
        viewModel.loadTabs();
        handler.postDelayed(scheduledTask, SCHEDULED_TASK_DELAY);
    }

    /**
     * Swaps the error view for the loading view before requesting again; the new list arrives
     * through the same observer.
     */
    public void reloadTabs() {
        findViewById(R.id.error_view).setVisibility(View.GONE);
        findViewById(R.id.loading_view).setVisibility(View.VISIBLE);
        viewModel.loadTabs();
    }

    /**
     * 定时任务：加载插屏广告
     */
    public void runScheduledTask() {
        // The idle check keeps a second load from starting while one is in progress.
        if (interstitialAdLoader.idle) {
            interstitialAdLoader.loadAd(this, StringDecoder.decode(""));
        }
    }

    @Override
    public void onMainTabSelected(@NonNull MainTabBean bean) {
        // indexOf compares with equals. A bean not in the list gives -1, and the page does not
        // change.
        int index = tabBeans.indexOf(bean);
        if (index >= 0) {
            NoSlideViewPager viewPager = findViewById(R.id.view_pager);
            // false jumps directly with no scroll animation.
            viewPager.setCurrentItem(index, false);
        }
    }

    @Override
    public void invoke() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, an activity closed within five seconds would still run the interstitial
        // load.
        handler.removeCallbacks(scheduledTask);
    }
}
