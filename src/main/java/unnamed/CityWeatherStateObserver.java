/*
 * LiveData observer that reloads a city weather page on every emission, but only when that page's
 * index equals the static WeatherFragment.fetchCount.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.weather.CityWeatherFragment;
import com.obraren.weather.WeatherFragment;

public class CityWeatherStateObserver implements Observer<Object> {
    public final CityWeatherFragment fragment;

    public CityWeatherStateObserver(CityWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object anObject) {
        // The emitted value is ignored; only the index match decides.
        if (this.fragment.getPageIndex() == WeatherFragment.fetchCount) {
            this.fragment.loadWeatherData();
        }
    }
}
