package com.quavafen.wallpaper.realpage.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quavafen.wallpaper.realpage.home.LazyHomeInnerFrg;
import com.quavafen.wallpaper.realpage.home.LazyHomeSecInnerFrg;
import com.quavafen.wallpaper.realpage.home.LazyHomeTab;

import java.util.List;

/**
 * 一个壁纸 Tab 下的分类页：每个分类一页
 */
public class LazyHomeInnerAdapter extends FragmentStateAdapter {
    public final List<LazyHomeTab> tabs;
    public final LazyHomeInnerFrg fragment;

    public LazyHomeInnerAdapter(Context context, List<LazyHomeTab> tabs, LazyHomeInnerFrg fragment) {
        super(fragment);
        this.tabs = tabs;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return LazyHomeSecInnerFrg.newInstance(tabs.get(position), fragment.type);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
