/*
 * Pull-to-refresh on a day page starts a new weather fetch, with no check that the fragment is
 * still attached.
 */
package unnamed

import com.obraren.littleweather.page.fragment.GreatDaysFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 下拉刷新这一天的天气
 */
class FragmentRefreshListener(@JvmField val fragment: GreatDaysFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.fetchWeather()
    }
}
