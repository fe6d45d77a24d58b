/*
 * Observes change events of any type and reloads the fragment's page data only when that
 * fragment's pageIndex equals the shared GreatWeatherFragment.selectedCityIndex.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.littleweather.page.fragment.GreatCityWeatherFragment;
import com.obraren.littleweather.page.fragment.GreatWeatherFragment;

public class CityWeatherChangeObserver2 implements Observer<Object> {
    public final GreatCityWeatherFragment fragment;

    public CityWeatherChangeObserver2(GreatCityWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // The event value is ignored, so only the index comparison decides whether the reload
        // happens.
        if (this.fragment.pageIndex == GreatWeatherFragment.selectedCityIndex) {
            this.fragment.loadPageData();
        }
    }
}
