/*
 * Retry callback for a dialog: each retry adds one to the fragment's retryCount before requesting
 * the location again, so the count is already updated when the request starts.
 */
package unnamed;

import com.obraren.littleweather.page.fragment.GreatWeatherFragment;

public final class WeatherRefreshListener implements AlertDialog2.Callback {
    public final GreatWeatherFragment fragment;

    public WeatherRefreshListener(GreatWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRetry() {
        GreatWeatherFragment fragment = this.fragment;
        fragment.retryCount++;
        fragment.requestLocation();
    }
}
