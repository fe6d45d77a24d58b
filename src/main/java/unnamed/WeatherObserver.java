/*
 * On any change of the observed value, clears the fragment's pager views and asks its view model
 * to load cities again; the emitted value itself is ignored.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.weather.WeatherFragment;

public class WeatherObserver implements Observer<Object> {
    public final WeatherFragment fragment;

    public WeatherObserver(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public void onChanged(Object obj) {
        // The old pages are removed before the reload begins.
        fragment.viewPager.removeAllViews();
        fragment.viewModel.loadCities();
    }
}
