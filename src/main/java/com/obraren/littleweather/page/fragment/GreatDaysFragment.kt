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
import unnamed.AnalyticsTracker
import unnamed.AppConstants
import unnamed.AppLogger
import unnamed.DefaultLocation
import unnamed.EventRegistry
import unnamed.FragmentCallback
import unnamed.FragmentRefreshListener
import unnamed.StringDecryptor
import unnamed.TextMatcher
import unnamed.WeatherRepository
import unnamed.WidgetPreferences

class GreatDaysFragment : LayoutBaseFragment() {
    private var userVisible: Boolean = false
    private val tag = StringDecryptor.decrypt("") 
    private var cityName: String? = null
    private var adCode: String? = null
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

    private var dataLoaded = false
    override fun lazyFetchData() {
        dataLoaded = true
        pageIndex = arguments!!.getInt(StringDecryptor.decrypt(""), DEFAULT_INDEX)
        if (PermissionUtils.isGranted(StringDecryptor.decrypt(""))) {
            if (adCode.isNullOrEmpty()) {
                adCode = WidgetPreferences.cachedAdCode(context)
            }
            if (cityName.isNullOrEmpty()) {
                cityName = WidgetPreferences.cachedCityName(context)
            }
        } else {
            adCode = DefaultLocation.CODE
            cityName = DefaultLocation.NAME
        }
        EventRegistry.register(StringDecryptor.decrypt(""), this, FragmentCallback(this))
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.apply {
            O0O00oo(false)
            oOooOOOo = FragmentRefreshListener(this@GreatDaysFragment)
        }

        view?.findViewById<RecyclerView>(R.id.content_recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = GreatDayAdapter(childFragmentManager, activity, cityName, adCode).also {
                this@GreatDaysFragment.adapter = it
            }
        }
        showLoadingDialog()
        fetchWeather()
        AnalyticsTracker.track(
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), AppConstants.defaultSource
        )
    }

    override fun onPause() {
        super.onPause()
        Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + cityName + StringDecryptor.decrypt("") )
        adapter?.pause()
        userVisible = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + cityName + StringDecryptor.decrypt("") + isVisibleToUser + StringDecryptor.decrypt("") )
        userVisible = isVisibleToUser
        if (userVisible) {
            if (dataLoaded) {
                val temCityName = cityName
                cityName = DefaultLocation.NAME
                adCode = DefaultLocation.CODE
                if (temCityName != cityName) {
                    adapter?.cityName = cityName
                    fetchWeather()
                }

                adapter?.resume()
            }
        } else {
            adapter?.pause()
        }
    }

    private fun fetchWeather() {
        AppLogger.d(tag, GreatDaysFragment::class.java.simpleName + StringDecryptor.decrypt("") + adCode + StringDecryptor.decrypt("") + cityName)
        if (TextUtils.isEmpty(latitude)) {
            val cacheLatLon = WidgetPreferences.cachedLocation(requireContext())
            if (cacheLatLon != null && TextMatcher.contains(adCode, cacheLatLon.adCode, false, 2)) {
                latitude = cacheLatLon.latitude
                longitude = cacheLatLon.longitude
            }
        }
        AppLogger.d(tag, GreatDaysFragment::class.java.simpleName + StringDecryptor.decrypt("") + adCode + StringDecryptor.decrypt("") + latitude + StringDecryptor.decrypt("") + longitude)
        WeatherRepository.getInstance().requestWeather(adCode, 2,
            object : IResponse<WeatherPageDataBean?> {
                override fun onSuccess(weatherPageDataBean: WeatherPageDataBean?) {
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.o00OOO0()
                    hideLoadingDialog()
                    adapter?.apply {
                        if (weatherPageDataBean != null) {
                            pageIndex = this@GreatDaysFragment.pageIndex
                            weatherBean = weatherPageDataBean
                            if (CollectionUtils.isNotEmpty(weatherPageDataBean.forecast15DayWeathers)) {
                                val data = weatherPageDataBean.forecast15DayWeathers[pageIndex]
                            }
                            notifyDataSetChanged()
                        }
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.o00OOO0()
                    hideLoadingDialog()
                }
            })
    }

}
