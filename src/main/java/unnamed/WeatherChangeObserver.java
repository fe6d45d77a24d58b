/*
 * Observer that treats any change as a signal to reload cities. It ignores the emitted value,
 * marks the fragment's data as loaded and clears its pager first.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.littleweather.page.fragment.GreatWeatherFragment;

public class WeatherChangeObserver implements Observer<Object> {
    public final GreatWeatherFragment fragment;

    public WeatherChangeObserver(GreatWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        fragment.isDataLoaded = true;
        // Removes the existing pages before loadCities, so reloaded cities are not added alongside
        // stale views.
        fragment.viewPager.removeAllViews();
        fragment.weatherViewModel.loadCities();
    }
}
