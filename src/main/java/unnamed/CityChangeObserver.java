/*
 * Reacts to a city string from LiveData by refreshing or releasing the insert ads on the city
 * weather page.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.weather.CityWeatherFragment;

public class CityChangeObserver implements Observer<String> {
    public final CityWeatherFragment fragment;

    public CityChangeObserver(CityWeatherFragment cityWeatherFragment) {
        this.fragment = cityWeatherFragment;
    }

    @Override
    public void onChanged(String str) {
        if (this.fragment.adapter != null) {
            // Ads are refreshed only when the value matches the decoded string and the fragment is
            // the current page. Any other value, or a page that is not current, releases them.
            // Nothing happens while the adapter is null.
            if (StringDecoder.decode("").equals(str) && this.fragment.isCurrentPage) {
                this.fragment.adapter.updateInsertAdCity();
            } else {
                this.fragment.adapter.releaseInsertAds();
            }

        }
    }
}
