/*
 * Keeps a WeatherFragment's selected index and page indicator in step with its ViewPager.
 * onPageSelected acts only when the fragment has a fragment map, is not detached and the pager's
 * current item differs from selectedIndex. It then stores the new index, copies the callback
 * position into the static WeatherFragment.fetchCount and updates the indicator. Scroll callbacks
 * do nothing.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obraren.tools.fragment.BaseFragment;
import com.obraren.weather.R;
import com.obraren.weather.WeatherFragment;
import com.obraren.weather.adapter.MainSectionsPagerAdapter;

import java.util.Objects;

public class WeatherPageChangeListener implements ViewPager.OnPageChangeListener {
    
    public final WeatherFragment fragment;

    public WeatherPageChangeListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }
    
    //当前页面变化 onPageSelected 位置选中
    @Override
    public void onPageSelected(int i) {
        if (null != fragment.fragmentMap && !this.fragment.isDetached()) {
            int page = this.fragment.viewPager.getCurrentItem();

            Fragment listBaseFragment = null;
            // Comparing with selectedIndex makes a repeated selection of the same page do nothing.
            if (page != this.fragment.selectedIndex) {
                MainSectionsPagerAdapter pagerAdapter = fragment.pagerAdapter;
                if(pagerAdapter != null)
                    listBaseFragment = pagerAdapter.getItem(fragment.selectedIndex);
                if (listBaseFragment instanceof BaseFragment) {
                    Objects.requireNonNull((BaseFragment) listBaseFragment);
                }
                this.fragment.selectedIndex = page;
                // fetchCount takes the callback's position i, while selectedIndex takes
                // getCurrentItem().
                WeatherFragment.fetchCount = i;
                listBaseFragment = null;
                pagerAdapter = fragment.pagerAdapter;
                if(pagerAdapter != null)
                    listBaseFragment = pagerAdapter.getItem(page);
                if (listBaseFragment instanceof BaseFragment) {
                    Objects.requireNonNull((BaseFragment) listBaseFragment);
                }
                int index;
                // A page past the last indicator child goes to updateIndicator. Otherwise the
                // selected child gets one drawable and every other child gets the second, so page
                // 2 of 4 lights only the third child.
                if (page >= this.fragment.indicatorLayout.getChildCount()) {
                    this.fragment.updateIndicator(page, page);
                } else {
                    for(index = 0; index < this.fragment.indicatorLayout.getChildCount(); ++index) {
                        this.fragment.indicatorLayout.getChildAt(index).setBackgroundResource(index == page ? R.drawable.corner_12_solid_ffffff : R.drawable.corner_12_solid_66ffffff);
                    }
                }
            }
        }
    }
    @Override
    public void onPageScrolled(int i, float v, int i1) {}
    @Override
    public void onPageScrollStateChanged(int i) {}
}
