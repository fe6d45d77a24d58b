/*
 * Any emission, whatever its value, flags the fragment for refresh, clears the pager's views and
 * reloads the cities, in that order.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.weather.WeatherFragment;

public class WeatherFragmentObserver implements Observer<Object> {
    public final WeatherFragment fragment;

    public WeatherFragmentObserver(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        fragment.refreshFlag = true;
        fragment.viewPager.removeAllViews();
        fragment.viewModel.loadCities();
    }
}
