/*
 * Hooks the pull-to-refresh gesture to the fragment's weather reload.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obraren.weather.CityWeatherFragment;

/**
 * 城市天气页下拉刷新：重新加载天气
 */
public class CityWeatherRefreshListener implements OnRefreshListener {
    public final CityWeatherFragment fragment;

    public CityWeatherRefreshListener(CityWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refreshLayout argument is unused, and this listener does not finish the refresh
        // itself.
        fragment.loadWeatherData();
    }
}
