/*
 * Retries finding the city's location when the dialog's retry action fires, counting each attempt
 * on the fragment.
 */
package unnamed;

import com.obraren.weather.WeatherFragment;

public final class WeatherRefreshCallback implements AlertDialog2.Callback {
    public final WeatherFragment fragment;

    public WeatherRefreshCallback(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public final void onRetry() {
        WeatherFragment weatherFragment = this.fragment;
        // The count is raised before startLocation, so that call already sees the current attempt.
        weatherFragment.cityRetryCount++;
        weatherFragment.startLocation();
    }
}
