/*
 * Binds a GreatWeatherFragment as a WeatherCallbacks.Listener; it declares no methods, so any
 * listener methods behave as the interface defines them.
 */
package unnamed;

import com.obraren.littleweather.page.fragment.GreatWeatherFragment;

public final class WeatherFragmentListener implements WeatherCallbacks.Listener {
    public WeatherFragmentListener(GreatWeatherFragment fragment) {
        this.fragment = fragment;
    }
    public final GreatWeatherFragment fragment;


}
