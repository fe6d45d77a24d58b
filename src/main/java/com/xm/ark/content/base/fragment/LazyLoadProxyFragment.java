/*
 * Holds the lazy-load state for one fragment and decides when to call onVisible, onInvisible and
 * lazyFetchData, based on the fragment's user-visible hint and on whether onActivityCreated has
 * marked it prepared. lazyFetchData runs at most once per proxy, because isFirst is never set back
 * to true.
 */
package com.xm.ark.content.base.fragment;

import androidx.fragment.app.Fragment;

public abstract class LazyLoadProxyFragment {

    public Fragment fragment;

    /**
     * 是否首次加载数据
     */
    public Boolean isFirst = true;

    /**
     * 是否准备就绪(view是否被创建)
     */
    public Boolean isPrepared = false;

    /**
     * 是否用户可见
     */
    public Boolean userVisible = false;

    public LazyLoadProxyFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fragment可见时执行此函数
     */
    public abstract void onVisible();

    /**
     * Fragment不可见时执行此函数
     */
    public abstract void onInvisible();

    public abstract void lazyFetchData();

    public void onActivityCreated() {
        isPrepared = true;
    }

    public void onResume() {
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
    }

    public void setUserVisibleHint() {
        // Example: when the hint turns true before preparation, userVisible is recorded but
        // nothing else runs; a later onResume re-sends the hint, and then onVisible and
        // lazyFetchData both run. A false hint calls onInvisible even if the fragment was never
        // prepared.
        if (fragment.getUserVisibleHint()) {
            userVisible = true;
            if (isPrepared) {
                onVisible();
            }

            if (isPrepared && userVisible && isFirst) {
                lazyFetchData();
                isFirst = false;
            }
        } else {
            userVisible = false;
            onInvisible();
        }
    }
}
