/*
 * Click handler for the news back button: it finds the CityWeatherFragment whose page index
 * matches the pager's current item, scrolls its list to the top, then shows the home title bar and
 * tracks the click.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.CityWeatherFragment;
import com.obraren.weather.WeatherFragment;

/**
 * 资讯返回按钮：当前城市的天气页回到顶部并显示首页标题栏
 */
public final class BackNewsClickListener implements View.OnClickListener {
    public final WeatherFragment fragment;

    public BackNewsClickListener(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int current = fragment.viewPager.getCurrentItem();
        // Every child fragment is checked, so each match scrolls; if none matches, only the title
        // bar changes.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof CityWeatherFragment && ((CityWeatherFragment) child).getPageIndex() == current) {
                ((CityWeatherFragment) child).getRecyclerView().scrollToPosition(0);
            }
        }
        fragment.showHomeTitle();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
