package com.quavafen.wallpaper.realpage.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quavafen.wallpaper.realpage.home.LazyHomeFragment;
import com.quavafen.wallpaper.realpage.home.LazyHomeInnerFrg;

/**
 * 壁纸首页的 Tab 页：每个标题一页
 */
public class LazyHomeAdapter extends FragmentStateAdapter {
    public final LazyHomeFragment fragment;

    public LazyHomeAdapter(LazyHomeFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return LazyHomeInnerFrg.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return fragment.getTabTitles().length;
    }
}
