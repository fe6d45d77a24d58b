/*
 * Wraps a ViewPager inside a RelativeLayout. Every constructor inflates the pager layout into this
 * view and keeps the pager found there, and the public methods pass the offscreen limit and
 * current-item calls straight to that pager.
 */
package com.obraren.weather.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.obraren.weather.R;

/**
 * @Description 自定义左右滑动ViewPager
 */
public class CommonViewPager<T> extends RelativeLayout {

    /**
     * Assigned by initView from every constructor, so it is non-null once construction returns;
     * each forwarding method depends on that.
     */
    public ViewPager viewPager;
    public CommonViewPagerAdapter adapter;

    public CommonViewPager(@NonNull Context context) {
        super(context);
        initView();
    }

    public CommonViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonViewPager(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOffscreenPageLimit(int count) {
        viewPager.setOffscreenPageLimit(count);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int index) {
        viewPager.setCurrentItem(index);
    }

    private void setIndicatorVisible(boolean isVisible) {

    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Declared final, so subclasses cannot override a method that the constructors call.
     */
    public final void initView() {
        // With a root and attachToRoot true, inflate returns this layout itself, and findViewById
        // searches the children just added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_view_pager_layout, this, true);
        viewPager = view.findViewById(R.id.common_view_pager);
    }


}
