/*
 * A Fragment base that inflates getLayoutId() once and returns that same root view on every later
 * onCreateView. It runs lazyFetchData a single time, once the fragment is both user-visible and
 * past onActivityCreated. The LazyLoader holds the activityCreated, userVisible and firstLoad
 * flags. setUserVisibleHint reads and updates them, then calls onVisible or onInvisible. onResume
 * re-sends a true hint so the check runs again after the activity exists.
 */
package com.obraren.tools.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.FragmentVisibilityHelper;
import com.xm.ark.support.functions.widget.Logger;
import unnamed.StringDecoder;

/**
 * 基类Fragment,只填充一次布局,并在可见时懒加载数据.
 */
public abstract class LayoutBaseFragment extends BaseLoadingFragment {

    public View rootView;
    /**
     * Built with this fragment at construction. onActivityCreated sets its activityCreated flag,
     * and setUserVisibleHint and onResume read its state.
     */
    public LazyLoader lazyLoader = new LazyLoader(this);

    static {
        StringDecoder.decode("");
    }

    public class LazyLoader extends FragmentVisibilityHelper {

        public LazyLoader(Fragment fragment) {
            super(fragment);
        }
    }

    /**
     * 获取当前Fragment 布局
     */
    public abstract int getLayoutId();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set after super. A hint that arrives before this point only records userVisible and does
        // not fetch data or call onVisible.
        lazyLoader.activityCreated = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens only on the first call, since rootViewCreated is never reset here.
        // Later calls return the stored rootView.
        if (!rootViewCreated) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            rootViewCreated = true;
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds the result of the last onVisible or onInvisible call.
     */
    public boolean visible;

    /**
     * 使用该值判断是否View 已经创建
     */
    public boolean rootViewCreated = false;

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies a true hint on resume so the lazy-load path runs once activityCreated is set.
        // An example is a fragment marked visible before onActivityCreated.
        if (lazyLoader.fragment.getUserVisibleHint()) {
            lazyLoader.fragment.setUserVisibleHint(true);
        }
    }

    /**
     * 不可见时调用,并且置 {@code visible} 为false
     */
    public void onInvisible() {
        visible = false;
    }

    /**
     * 可见时调用,并且置 {@code visible} 为 true
     */
    public void onVisible() {
        visible = true;
    }

    public void lazyFetchData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (lazyLoader.fragment.getUserVisibleHint()) {
            lazyLoader.userVisible = true;
            // userVisible was just set, so in practice this tests activityCreated and firstLoad.
            // Clearing firstLoad afterwards limits lazyFetchData to one call.
            if (lazyLoader.activityCreated && lazyLoader.userVisible && lazyLoader.firstLoad) {
                lazyFetchData();
                lazyLoader.firstLoad = false;
            }
            if (lazyLoader.activityCreated) {
                // The log appends the int stored under argumentKey, or -1 when the fragment has no
                // arguments.
                Logger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + (getArguments() != null
                                ? getArguments().getInt(argumentKey) : -1));
                // onVisible fires only after activityCreated is set, while onInvisible fires on
                // any false hint.
                onVisible();
            }
        } else {
            lazyLoader.userVisible = false;
            onInvisible();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    /// Fragment 参数化
    ////////////////////////////////////////////////////////////////////////////////

    public final String argumentKey = StringDecoder.decode("");


}
