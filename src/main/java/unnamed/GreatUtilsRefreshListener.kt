/*
 * Pull-to-refresh on the tools page reloads its weather directly, with no check that the fragment
 * is still attached.
 */
package unnamed

import com.obraren.littleweather.page.fragment.GreatUtilsFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 下拉刷新工具页的天气
 */
class GreatUtilsRefreshListener(@JvmField val fragment: GreatUtilsFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadWeatherData()
    }
}
