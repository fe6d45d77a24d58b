package unnamed

import androidx.lifecycle.Observer
import com.obraren.weather.fragment.Weather15DayFragment

internal class WeatherForecastObserver(private val fragment: Weather15DayFragment) : Observer<Any?> {

    override fun onChanged(state: Any?) {
        val weatherState = state as String?
        if (StringDecoder.decode("") == weatherState && fragment.isUserVisible) {
            fragment.weatherAdapter?.updateAdScene()
        } else {
            fragment.weatherAdapter?.pauseInsertAds()
        }
    }
}
