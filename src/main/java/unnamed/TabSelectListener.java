/*
 * Moves the wallpaper home fragment's ViewPager to the page of the tab that was just selected;
 * unselecting and reselecting a tab do nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.quavafen.wallpaper.databinding.FragmentLazyHomeBinding;
import com.quavafen.wallpaper.realpage.home.LazyHomeFragment;

/**
 * 壁纸首页顶部 Tab 切换：直接切到对应页（页面不允许手势滑动）
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final LazyHomeFragment fragment;

    public TabSelectListener(LazyHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Passing false to setCurrentItem jumps straight to the page with no scroll animation, because
     * the pager is only driven from here.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((FragmentLazyHomeBinding) fragment.getBinding()).viewPager.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
