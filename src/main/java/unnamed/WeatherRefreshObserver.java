/*
 * On any change, whatever the value, removes all views from the fragment's view pager and asks the
 * weather view model to load the cities again.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.littleweather.page.fragment.GreatWeatherFragment;

public class WeatherRefreshObserver implements Observer<Object> {
    public final GreatWeatherFragment fragment;

    public WeatherRefreshObserver(GreatWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        fragment.viewPager.removeAllViews();
        fragment.weatherViewModel.loadCities();
    }
}
