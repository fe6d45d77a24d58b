/*
 * Settles a weather fragment's location header: it always hides the loading icon and the
 * positioning animation, and the static fetchCount chooses between showing the city name and
 * hiding its layout.
 */
package unnamed;

import android.view.View;

import com.obraren.weather.WeatherFragment;

public final class WeatherViewUpdateTask implements Runnable {
    public final WeatherFragment fragment;

    public WeatherViewUpdateTask(WeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WeatherFragment fragment = this.fragment;
        // Only a count of exactly zero shows the name; any other value, negative ones included,
        // hides the layout instead.
        if (WeatherFragment.fetchCount == 0) {
            fragment.cityNameText.setText(fragment.cityName);
            fragment.loadingIcon.setVisibility(View.GONE);
            fragment.positioningSuccessAnim.setVisibility(View.GONE);
        } else {
            fragment.cityNameLayout.setVisibility(View.GONE);
            fragment.loadingIcon.setVisibility(View.GONE);
            fragment.positioningSuccessAnim.setVisibility(View.GONE);
        }
    }
}
