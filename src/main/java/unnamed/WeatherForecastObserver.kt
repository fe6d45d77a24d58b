/*
 * Switches the fragment's adapter between updating its ad scene and pausing inserted ads, based on
 * an observed string.
 */
package unnamed

import androidx.lifecycle.Observer
import com.obraren.weather.fragment.Weather15DayFragment

internal class WeatherForecastObserver(private val fragment: Weather15DayFragment) : Observer<String?> {

    override fun onChanged(state: String?) {
        val weatherState = state
        // Only a match while user-visible updates ads; any other value, null included, pauses
        // them, and a missing adapter does nothing.
        if (StringDecoder.decode("") == weatherState && fragment.isUserVisible) {
            fragment.weatherAdapter?.updateAdScene()
        } else {
            fragment.weatherAdapter?.pauseInsertAds()
        }
    }
}
