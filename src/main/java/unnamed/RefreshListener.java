/*
 * Pull-to-refresh listener tied to at most one fragment: each constructor fills one fragment field
 * or none, and onRefresh reloads whichever field is set.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.obraren.littleweather.page.fragment.GreatCityWeatherFragment;
import com.obraren.weather.health.HealthWearClothFragment;

/**
 * 下拉刷新回调：刷新所在页面的数据（无页面时由子类处理）
 */
public class RefreshListener implements OnRefreshListener {
    public final GreatCityWeatherFragment cityWeatherFragment;
    public final HealthWearClothFragment wearClothFragment;

    /**
     * Form with no fragment: onRefresh here then does nothing, so a subclass has to override it.
     */
    public RefreshListener() {
        this.cityWeatherFragment = null;
        this.wearClothFragment = null;
    }

    public RefreshListener(GreatCityWeatherFragment fragment) {
        this.cityWeatherFragment = fragment;
        this.wearClothFragment = null;
    }

    public RefreshListener(HealthWearClothFragment fragment) {
        this.cityWeatherFragment = null;
        this.wearClothFragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // City weather is checked first, but each constructor leaves the other field null, so at
        // most one branch runs.
        if (cityWeatherFragment != null) {
            cityWeatherFragment.loadPageData();
        } else if (wearClothFragment != null) {
            wearClothFragment.lazyFetchData();
        }
    }
}
