/*
 * Reloads the tools page's weather on each city change, and skips the reload while the fragment is
 * not attached to an activity.
 */
package unnamed

import androidx.lifecycle.Observer
import com.obraren.littleweather.page.fragment.GreatUtilsFragment

/**
 * 城市变化后刷新工具页的天气
 */
class GreatUtilsEventObserver(@JvmField val fragment: GreatUtilsFragment) : Observer<String> {
    override fun onChanged(value: String?) {
        if (fragment.isAdded) {
            fragment.loadWeatherData()
        }
    }
}
