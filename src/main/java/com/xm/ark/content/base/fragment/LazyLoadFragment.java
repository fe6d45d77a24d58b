/*
 * Abstract Fragment base that defers data loading until the fragment is both laid out and visible
 * to the user. The visibility decisions are delegated to a LazyLoadProxyFragment, which calls back
 * into this class's onVisible, onInvisible and lazyFetchData. The view-created and
 * activity-created callbacks are tracked with separate flags because they may arrive in either
 * order; whichever arrives second marks the proxy prepared. Lifecycle callbacks are also forwarded
 * to the analytics tracking helper.
 */
package com.xm.ark.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * @description 实现Fragment的懒加载机制，具体使用方式如下：
 * <p>
 * 1、Fragment继承此类；
 * 2、视情况需要，可独立处理用户可见时和用户不可见时的逻辑，对应的函数为onVisible()和onInvisible()；
 * 3、若无特殊操作，其它的方法和正常使用一样。
 */
public abstract class LazyLoadFragment extends Fragment {

    /**
     * Both flags start false. proxy.onActivityCreated runs only from whichever callback sets the
     * second flag, when both are true.
     */
    public boolean viewCreated = false;
    public boolean activityCreated = false;


    /**
     * Anonymous proxy that routes the proxy's abstract callbacks back to this fragment's abstract
     * methods. It is built by the field initializer, so it exists before any lifecycle callback
     * uses it.
     */
    public LazyLoadProxyFragment proxy = new LazyLoadProxyFragment(this) {

        @Override
        public void onVisible() {
            LazyLoadFragment.this.onVisible();
        }

        @Override
        public void onInvisible() {
            LazyLoadFragment.this.onInvisible();
        }

        @Override
        public void lazyFetchData() {
            LazyLoadFragment.this.lazyFetchData();
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        if (viewCreated) {
            proxy.onActivityCreated();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // When the hint is already true, proxy.onResume calls setUserVisibleHint(true) again,
        // which goes back through the override below. As a result onVisible fires on every resume
        // of a visible, prepared fragment, and the first-load check is retried once preparation
        // has happened.
        proxy.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (activityCreated) {
            proxy.onActivityCreated();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Fragment可见时执行此函数
     */
    @Keep
    public abstract void onVisible();

    /**
     * Fragment不可见时执行此函数
     */
    @Keep
    public abstract void onInvisible();

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super must run first: the proxy reads getUserVisibleHint() rather than the argument, so
        // it needs the new value already stored.
        super.setUserVisibleHint(isVisibleToUser);
        proxy.setUserVisibleHint();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 在这里实现Fragment数据的缓加载
     */

    @Keep
    public abstract void lazyFetchData();
}
