/*
 * Loads a city's weather page and shows it in a vertical list through GreatDayAdapter, with
 * pull-to-refresh and no load-more. lazyFetchData picks the city, registers for events, wires up
 * the refresh layout and the list, then shows the loading dialog and calls fetchWeather.
 * fetchWeather sends the request, and on success hands the result and pageIndex to the adapter and
 * redraws. Both the success and the failure callback end the refresh and hide the dialog.
 * setUserVisibleHint and onPause attach or detach the adapter's insert ads, and dataLoaded keeps
 * the visibility path from refetching before lazyFetchData has built the adapter.
 */
package com.obraren.littleweather.page.fragment

import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.PermissionUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.quavafen.template.R
import com.obraren.littleweather.page.adatper.GreatDayAdapter
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.model.bean.WeatherPageDataBean
import unnamed.StatisticsReporter2
import unnamed.AppConstants
import unnamed.AppLogger
import unnamed.StringConstants2
import unnamed.EventRegistry
import unnamed.FragmentCallback
import unnamed.FragmentRefreshListener
import unnamed.StringDecryptor
import unnamed.WeatherApiClient
import unnamed.WidgetPreferences

class GreatDaysFragment : LayoutBaseFragment() {
    /**
     * Mirrors the last visibility hint; onPause also clears it.
     */
    private var userVisible: Boolean = false
    private val tag = StringDecryptor.decrypt("") 
    private var cityName: String? = null
    private var adCode: String? = null
    /**
     * Stays empty until a cached location matches adCode; fetchWeather fills it at most once.
     */
    private var latitude: String = ""
    private var longitude: String = ""

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var pageIndex = 0

    private var adapter: GreatDayAdapter? = null

    override fun getLayoutId(): Int {
        return com.solnetor.server.ctsbroach.R.layout.fu2n
    }

    /**
     * Set at the start of lazyFetchData, so a visibility change before the first lazy load neither
     * refetches nor touches ads.
     */
    private var dataLoaded = false
    override fun lazyFetchData() {
        dataLoaded = true
        // Uses the non-null assertion, so arguments must be set before the first lazy load. A
        // missing key falls back to DEFAULT_INDEX, which is 0.
        pageIndex = arguments!!.getInt(StringDecryptor.decrypt(""), DEFAULT_INDEX)
        // With the permission granted, cached city values fill adCode and cityName only where they
        // are still null or empty. Without it, both are replaced by fixed constants.
        if (PermissionUtils.isGranted(StringDecryptor.decrypt(""))) {
            if (adCode.isNullOrEmpty()) {
                adCode = WidgetPreferences.cachedAdCode(context)
            }
            if (cityName.isNullOrEmpty()) {
                cityName = WidgetPreferences.cachedCityName(context)
            }
        } else {
            adCode = StringConstants2.keyF
            cityName = StringConstants2.keyD
        }
        EventRegistry.register(StringDecryptor.decrypt(""), this, FragmentCallback(this))
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.apply {
            setEnableLoadMore(false)
            setOnRefreshListener(FragmentRefreshListener(this@GreatDaysFragment))
        }

        view?.findViewById<RecyclerView>(R.id.content_recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // Built after the city is chosen, so the adapter starts with the final names; null
            // values become empty strings.
            adapter = GreatDayAdapter(childFragmentManager, requireActivity(), cityName ?: "", adCode ?: "").also {
                this@GreatDaysFragment.adapter = it
            }
        }
        // Shown before the request; each callback in fetchWeather hides it again.
        showLoadingDialog()
        fetchWeather()
        StatisticsReporter2.reportEvent(
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), AppConstants.defaultSource
        )
    }

    override fun onPause() {
        super.onPause()
        Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + cityName + StringDecryptor.decrypt("") )
        adapter?.detachInsertAds()
        userVisible = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + cityName + StringDecryptor.decrypt("") + isVisibleToUser + StringDecryptor.decrypt("") )
        userVisible = isVisibleToUser
        // On becoming visible after the first load, the city is reset to the constant pair.
        // Weather is fetched again only when that changes the previous cityName, and the adapter's
        // cityId is updated first so the redraw uses it.
        if (userVisible) {
            if (dataLoaded) {
                val temCityName = cityName
                cityName = StringConstants2.keyD
                adCode = StringConstants2.keyF
                if (temCityName != cityName) {
                    adapter?.cityId = cityName ?: ""
                    fetchWeather()
                }

                adapter?.attachInsertAds()
            }
        } else {
            // Ads are detached on both hiding and pausing, so each return to view must reattach
            // them.
            adapter?.detachInsertAds()
        }
    }

    fun fetchWeather() {
        AppLogger.d(tag, GreatDaysFragment::class.java.simpleName + StringDecryptor.decrypt("") + adCode + StringDecryptor.decrypt("") + cityName)
        // The cached location is checked only while latitude is empty. It is taken only if adCode
        // contains the cached adCode; for example, the adCode "110105" accepts a cached "110105".
        if (TextUtils.isEmpty(latitude)) {
            val cacheLatLon = WidgetPreferences.cachedLocation(requireContext())
            if (cacheLatLon != null && adCode?.contains(cacheLatLon.adCode) == true) {
                latitude = cacheLatLon.latitude
                longitude = cacheLatLon.longitude
            }
        }
        AppLogger.d(tag, GreatDaysFragment::class.java.simpleName + StringDecryptor.decrypt("") + adCode + StringDecryptor.decrypt("") + latitude + StringDecryptor.decrypt("") + longitude)
        WeatherApiClient.getInstance().fetchWeatherPage(adCode, 2,
            object : IResponse<WeatherPageDataBean?> {
                override fun onSuccess(weatherPageDataBean: WeatherPageDataBean?) {
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                    hideLoadingDialog()
                    adapter?.apply {
                        // A null result leaves the adapter's previous data and index untouched,
                        // and notifyDataSetChanged runs only when a result arrived.
                        if (weatherPageDataBean != null) {
                            currentDayIndex = this@GreatDaysFragment.pageIndex
                            weatherPageData = weatherPageDataBean
                            if (CollectionUtils.isNotEmpty(weatherPageDataBean.forecast15DayWeathers)) {
                                val data = weatherPageDataBean.forecast15DayWeathers[pageIndex]
                            }
                            notifyDataSetChanged()
                        }
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                    hideLoadingDialog()
                }
            })
    }

}
