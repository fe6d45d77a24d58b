/*
 * Builds the 15-day pager once, from the first successful reply. It creates one day page per
 * forecast entry, and each page gets its index through its arguments.
 */
package unnamed

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.solnetor.server.ctsbroach.R
import com.obraren.littleweather.page.fragment.GreatDaysFragment
import com.obraren.littleweather.page.fragment.GreatDaysFrgAdapter
import com.obraren.littleweather.page.fragment.GreatDaysOutSideFragment
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.model.bean.WeatherPageDataBean
import com.xm.ark.support.functions.widget.Logger

/**
 * 15天页：每个预报日一页
 */
class GreatDaysWeatherCallback(@JvmField val fragment: GreatDaysOutSideFragment) : IResponse<WeatherPageDataBean?> {

    override fun onSuccess(data: WeatherPageDataBean?) {
        // Returns early on null data, a missing forecast list, a missing view or pager, an adapter
        // that is already set, or an empty list. The adapter check stops later replies from
        // rebuilding the pages.
        val days = data?.forecast15DayWeathers ?: return
        val pager = fragment.view?.findViewById<ViewPager2>(R.id.view_pager) ?: return
        if (pager.adapter != null || days.isEmpty()) {
            return
        }
        val pages = ArrayList<GreatDaysFragment>()
        for (i in days.indices) {
            val page = GreatDaysFragment()
            // The position i in the forecast list is the only argument a page receives.
            page.arguments = Bundle().apply { putInt(StringDecryptor.decrypt(""), i) }
            pages.add(page)
        }
        // The adapter is set before the current item is selected. With 15 pages this opens on
        // index 1; a single page opens on index 0.
        pager.adapter = GreatDaysFrgAdapter(fragment, pages)
        // 默认显示今天（第一天是昨天）
        pager.setCurrentItem(if (pages.size > 1) 1 else 0, false)
    }

    override fun onFailure(code: String?, msg: String?) {
        // Failure only logs code and message joined together; the pager is left as it was.
        Logger.log(StringDecoder.decode(""), code + msg)
    }
}
