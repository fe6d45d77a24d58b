/*
 * Runnable that copies the city location layout's current height into the fragment's scrollRange.
 * The height is 0 until the layout has been measured.
 */
package unnamed;

import com.obraren.weather.WeatherFragment;

public class WeatherFragmentHeightUpdater implements Runnable {
    public final WeatherFragment weatherFragment;

    public WeatherFragmentHeightUpdater(WeatherFragment wf) {
        weatherFragment = wf;
    }

    @Override
    public void run() {
        weatherFragment.scrollRange = weatherFragment.cityLocationLayout.getHeight();
    }
}
