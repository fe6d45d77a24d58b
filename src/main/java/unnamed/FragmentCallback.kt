/*
 * Fetches the day page's weather again whenever the observed value changes, but only while the
 * fragment is attached.
 */
package unnamed

import androidx.lifecycle.Observer
import com.obraren.littleweather.page.fragment.GreatDaysFragment

/**
 * 城市变化后重新拉取这一天的天气
 */
class FragmentCallback(@JvmField val fragment: GreatDaysFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (fragment.isAdded) {
            fragment.fetchWeather()
        }
    }
}
