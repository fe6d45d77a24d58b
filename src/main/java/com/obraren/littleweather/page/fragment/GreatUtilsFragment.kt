/*
 * Shows a weather list for one city inside a pull-to-refresh layout, loading data lazily on the
 * first fetch and again when the city changes. lazyFetchData settles the city, subscribes to a
 * LiveDataBus event, wires up the refresh layout and the list, then calls loadWeatherData, which
 * is also the reload path used when the tab becomes visible. Each load asks WeatherApiClient for
 * the city's page and, on success, puts the result into GreatUtilsAdapter and redraws the whole
 * list. Both outcomes end the refresh animation and close the loading dialog.
 */
package com.obraren.littleweather.page.fragment

import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnetor.server.ctsbroach.R
import com.blankj.utilcode.util.PermissionUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.quavafen.template.R.id
import com.obraren.littleweather.page.adatper.GreatUtilsAdapter
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.model.bean.WeatherPageDataBean
import unnamed.GreatUtilsEventObserver
import unnamed.GreatUtilsRefreshListener
import unnamed.LiveDataBus
import com.xm.ark.support.functions.widget.Logger as Logger3
import unnamed.SharedPrefsStore
import unnamed.StringConstants2
import unnamed.StringDecoder
import unnamed.WeatherApiClient

class GreatUtilsFragment : LayoutBaseFragment() {

    var visibleToUser = false

    /**
     * True once lazyFetchData has run; before that, becoming visible does not trigger a reload.
     */
    var dataFetched = false

    val logTag: String = StringDecoder.decode("")

    var weatherAdapter: GreatUtilsAdapter? = null

    /**
     * 城市名
     */
    var cityName: String? = null

    /**
     * 城市编号
     */
    var adCode: String? = null

    /**
     * 经纬度
     */
    var latitude: String = ""
    var longitude: String = ""
    var position = 0

    override fun lazyFetchData() {
        dataFetched  =true
        // Read from the arguments under a decoded key, defaulting to tabIndex (0) when the key is
        // absent.
        position = arguments?.getInt(StringDecoder.decode(""), GreatUtilsFragment.tabIndex)!!
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            if (adCode.isNullOrEmpty()) {
                adCode = SharedPrefsStore.getStringSetting(context)
            }
            if (cityName.isNullOrEmpty()) {
                cityName = SharedPrefsStore.getUserString(context)
            }
        } else {
            cityName = StringConstants2.keyD
            adCode = StringConstants2.keyF
        }
        LiveDataBus.observeString(
            StringDecoder.decode(""),
            this,
            GreatUtilsEventObserver(
                this
            )
        )

        //下拉刷新
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            ?.apply {
                //不需要加载功能
                setEnableLoadMore(false)
                setOnRefreshListener(GreatUtilsRefreshListener(this@GreatUtilsFragment))
            }
        //列表
        view?.findViewById<RecyclerView>(R.id.content_recycler_view)
            ?.apply {
                val linearLayoutManager = LinearLayoutManager(this.context)
                //设置为垂直布局，这也是默认的
                linearLayoutManager.orientation = RecyclerView.VERTICAL;
                layoutManager = linearLayoutManager
                // The adapter receives the city name and code as they are at this point, with
                // empty strings in place of null.
                weatherAdapter = GreatUtilsAdapter(
                    childFragmentManager,
                    requireActivity(),
                    cityName ?: "",
                    adCode ?: ""
                )
                adapter = weatherAdapter
            }

        // The dialog shown here is hidden by either response callback, so every fetch must end in
        // one of them to clear it.
        showLoadingDialog()
        loadWeatherData()
    }

    fun loadWeatherData() {
        Logger3.debug(
            logTag, GreatUtilsFragment::class.java.simpleName + StringDecoder.decode("") +
                adCode + StringDecoder.decode("") + cityName
        )
        // Coordinates are filled once from the stored location, and only if its adCode matches
        // this fragment's. For example, a stored location with the same code as adCode supplies
        // both values, while a different code leaves them empty. Once latitude is set, this block
        // is skipped on later loads.
        if (TextUtils.isEmpty(latitude)) {
            val currentLocation = SharedPrefsStore.getLocation(requireContext())
            if (currentLocation != null
                && adCode.equals(currentLocation.adCode)
            ) {
                latitude = currentLocation.latitude
                longitude = currentLocation.longitude
            }
        }
        val s = java.lang.StringBuilder()
        s.append(GreatUtilsFragment::class.java.simpleName)
            .append(StringDecoder.decode(""))
            .append(adCode)
            .append(StringDecoder.decode(""))
            .append(latitude)
            .append("")
            .append(longitude)
        Logger3.debug(logTag, s.toString())
        // Only adCode goes into the request; the coordinates are used just for logging.
        WeatherApiClient.getInstance().fetchWeatherPage(
            adCode, 2, object :
                IResponse<WeatherPageDataBean?> {
                // On failure the adapter keeps its previous data; only the refresh spinner and the
                // dialog are cleared.
                override fun onFailure(code: String?, msg: String?) {
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                    hideLoadingDialog()
                }

                override fun onSuccess(dataBean: WeatherPageDataBean?) {
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                    hideLoadingDialog()
                    weatherAdapter?.apply {
                        // This return leaves onSuccess, so a null body leaves the adapter's data
                        // and display untouched.
                        if (dataBean == null) return
                        weatherPageData = dataBean
                        notifyDataSetChanged()
                    }
                }
            })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e(
            StringDecoder.decode(""), StringDecoder.decode("") + cityName
                    + StringDecoder.decode("") + isVisibleToUser + StringDecoder.decode("")
        )
        this.visibleToUser = isVisibleToUser
        if (isVisibleToUser) {//如果tag可见
            // Each time the tab becomes visible after the first fetch, the name and code are reset
            // to the StringConstants2 values, and data reloads only if the name differs from
            // before. For example, a tab showing another city switches and reloads, while a tab
            // already on the default city does nothing.
            if (dataFetched) {
                val oldCityName = cityName
                cityName = StringConstants2.keyD
                adCode = StringConstants2.keyF
                // 城市发生变化时才刷新数据
                if (oldCityName != cityName) {
                    weatherAdapter?.apply {
                        this.cityId = this@GreatUtilsFragment.cityName ?: ""
                    }
                    loadWeatherData()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + cityName + StringDecoder.decode(""))
        // Clears the visibility flag so the fragment counts as hidden while paused.
        visibleToUser = false
    }


    override fun getLayoutId(): Int {
        return R.layout.rptt
    }

    companion object {
        const val tabIndex = 0
    }
}
