package unnamed

import com.obraren.weather.fragment.Weather15DayFragment

/**
 * 15日天气页面重新加载数据
 */
class Weather15DayListener(val fragment: Weather15DayFragment) : ResultCallback6 {
    override fun onUpdate(event: Event) {
        fragment.loadWeatherData()
    }
}
