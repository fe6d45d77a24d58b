/*
 * Redraws the city indicator dots from the shared city list whenever the observed value changes;
 * the value itself is not read.
 */
package unnamed

import androidx.lifecycle.Observer
import com.obraren.littleweather.page.fragment.GreatWeatherFragment
import com.obraren.littleweather.page.holder.GreatIndicatorHolder

/**
 * 城市列表变化后重画城市指示点
 */
class IndicatorCallback(@JvmField val holder: GreatIndicatorHolder) : Observer<String> {
    override fun onChanged(value: String?) {
        val cities = GreatWeatherFragment.cityInfoList
        // A null or empty city list leaves the indicators unchanged; otherwise the current
        // selected index is kept.
        if (cities != null && cities.isNotEmpty()) {
            holder.setIndicators(cities.size, holder.selectedIndex)
        }
    }
}
