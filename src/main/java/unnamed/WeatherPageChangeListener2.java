/*
 * Handles page changes in the weather fragment's ViewPager. On each change it records the new page
 * as current and stores the selected city index. It then sets two shared StringConstants2 keys for
 * the city shown and refreshes the header. Page 0 takes those values from shared preferences. Any
 * other page takes the name and city code from the fragment's static city list at that index.
 * Scroll callbacks do nothing.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.obraren.littleweather.page.fragment.GreatWeatherFragment;
import com.obraren.tools.fragment.BaseFragment;
import com.obraren.weather.adapter.MainSectionsPagerAdapter;

import java.util.Objects;

public class WeatherPageChangeListener2 implements ViewPager.OnPageChangeListener {
    public final GreatWeatherFragment fragment;

    public WeatherPageChangeListener2(GreatWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Returns early if the fragment map is not ready or the fragment is detached, before the
        // pager or adapter is touched.
        if (fragment.fragmentMap == null || fragment.isDetached()) {
            return;
        }
        int currentItem = fragment.viewPager.getCurrentItem();
        // pendingRequestCount holds the index of the page handled last, so selecting the same page
        // again does nothing.
        if (currentItem == fragment.pendingRequestCount) {
            return;
        }
        MainSectionsPagerAdapter pagerAdapter = fragment.pagerAdapter;
        Fragment previousFragment = null;
        if (pagerAdapter != null) {
            // Looks up the page being left, using the index stored on the previous change.
            previousFragment = pagerAdapter.getItem(fragment.pendingRequestCount);
        }
        if (previousFragment instanceof BaseFragment) {
            Objects.requireNonNull((BaseFragment) previousFragment);
        }

        // Stored now, so the next page change compares against the page that is shown at this
        // point.
        fragment.pendingRequestCount = currentItem;
        // This index is static, so it is shared across GreatWeatherFragment instances, and the
        // city lookups below read it.
        GreatWeatherFragment.selectedCityIndex = position;

        Fragment currentFragment = null;
        if (fragment.pagerAdapter != null) {
            currentFragment = fragment.pagerAdapter.getItem(currentItem);
        }
        if (currentFragment instanceof BaseFragment) {
            Objects.requireNonNull((BaseFragment) currentFragment);
        }

        // Example: selecting page 2 reads cityInfoList.get(2) twice, so the list needs at least
        // three entries or get throws IndexOutOfBoundsException.
        if (position == 0) {
            StringConstants2.keyD = SharedPrefsStore.getUserString(Utils.getApp());
            StringConstants2.keyF = SharedPrefsStore.getStringSetting(Utils.getApp());
        } else {
            StringConstants2.keyD = GreatWeatherFragment.cityInfoList.get(GreatWeatherFragment.selectedCityIndex).getNamecn();
            StringConstants2.keyF = GreatWeatherFragment.cityInfoList.get(GreatWeatherFragment.selectedCityIndex).getCitycode();
        }
        // Called last, after the page index, the city index and both keys have been updated.
        fragment.updateWeatherHeader();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
