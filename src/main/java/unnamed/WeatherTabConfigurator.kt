/*
 * Labels the tabs of a tab layout mediator from weather page data. Each tab's text is the
 * formatted date of the 15-day forecast entry at its position.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obraren.weather.model.bean.WeatherPageDataBean

class WeatherTabConfigurator(@JvmField val pageData: WeatherPageDataBean) : TabLayoutMediator.TabConfigurationStrategy {
    
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A null forecast list or a null entry passes a null date to formatTabLabel.
        tab.text = StatsTracker.formatTabLabel(pageData.forecast15DayWeathers?.get(position)?.date)
    }
}
