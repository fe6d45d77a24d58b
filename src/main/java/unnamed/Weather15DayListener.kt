/*
 * Pull-to-refresh listener that reloads the 15-day fragment's weather data.
 */
package unnamed

import com.obraren.weather.fragment.Weather15DayFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 15日天气页面重新加载数据
 */
class Weather15DayListener(val fragment: Weather15DayFragment) : OnRefreshListener {
    /**
     * The refreshLayout argument is not used.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadWeatherData()
    }
}
