/*
 * Shows a 15-day forecast list for one city. onCreate reads the city, scene and start-position
 * arguments. lazyFetchData resolves the city, styles the action bar, wires pull-to-refresh, builds
 * a DayWeatherAdapter list and then calls loadWeatherData. loadWeatherData fetches the page config
 * from WeatherApiClient, hands it to the adapter and moves the adapter's pager to the selected
 * day. cityCode, cityName, latitude, longitude and selectedPosition are state shared by the
 * request, by setUserVisibleHint and by EventBus PositionEvent messages, which reload or re-page
 * when the city or target day changes.
 */
package com.obraren.weather.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xm.ark.base.common.ad.SceneAdPath
import com.obraren.common.view.CommonActionBar
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.R
import com.obraren.weather.adapter.DayWeatherAdapter
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.model.bean.PageConfigBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BackButtonClickListener
import unnamed.Callback2
import unnamed.EventReporter
import unnamed.EventTracker2
import unnamed.LiveDataBus
import unnamed.PositionEvent
import unnamed.PostLayoutRunnable
import unnamed.SharedPrefsStore
import unnamed.StatsTracker
import unnamed.StringConstants2
import unnamed.StringDecoder
import unnamed.Constants
import com.xm.ark.support.functions.widget.Logger as Logger3
import unnamed.SpanUtils2
import unnamed.Weather15DayListener
import unnamed.WeatherApiClient
import unnamed.WeatherForecastObserver
import unnamed.WeatherFragmentClickListener

/**
 * @Description 15日预测
 */

@Route(path = "/weather/fragment/Weather15DayFragment")
class Weather15DayFragment : LayoutBaseFragment() {

    /**
     * Set from arguments in onCreate, then from stored settings or fixed constants. It is sent as
     * the city key of the page config request and passed to the adapter.
     */
    @JvmField
    var cityCode: String? = null
    @JvmField
    var cityName: String? = null
    @JvmField
    var loadingTask: Callback2<Unit>? = null
    @JvmField
    var isUserVisible = false
    @JvmField
    var sceneSource: String? = null
    @JvmField
    var sceneEntrance: String? = null
    /**
     * Comes from arguments and is false when the key is absent. When true, the action bar back
     * button is restyled and gets a click listener; otherwise it is hidden.
     */
    @JvmField
    var showBackButton = false
    /**
     * Created in lazyFetchData. Until then every adapter call here is skipped by the safe call, so
     * a response or event that arrives earlier has no effect on the list.
     */
    @JvmField
    var weatherAdapter: DayWeatherAdapter? = null
    /**
     * Holds a one-based day index. The pager is set to this value minus one, except that 0 maps to
     * page 1 after a load. Because Bundle.getInt returns 0 for a missing key, a fragment opened
     * without this argument lands on page 1.
     */
    @JvmField
    var selectedPosition: Int? = null
    /**
     * Set in onCreate so that setUserVisibleHint, which can be called before the lifecycle starts,
     * only touches the view and city after creation.
     */
    @JvmField
    var isCreated: Boolean = false

    @JvmField
    val TAG = StringDecoder.decode("")

    /**
     * Bundle keys read once in onCreate; callers must store their values under these same keys.
     */
    companion object {
        @JvmField
        val ARG_CITY_NAME_KEY = StringDecoder.decode("")
        @JvmField
        val ARG_CITY_CODE_KEY = StringDecoder.decode("")
        @JvmField
        val ARG_SCENE_SOURCE_KEY = StringDecoder.decode("")
        @JvmField
        val ARG_SCENE_ENTRANCE_KEY = StringDecoder.decode("")
        @JvmField
        val ARG_SHOW_BACK_BUTTON_KEY = StringDecoder.decode("")
        @JvmField
        val ARG_SELECTED_POSITION_KEY = StringDecoder.decode("")
    }

    /**
     * The layout must contain actionbar, rl_back, refreshLayout and content_recycler_view. rl_back
     * is dereferenced with !! below and throws if it is missing.
     */
    override fun getLayoutId(): Int {
        return R.layout.weather_15day_fragment
    }

    /**
     * This class never reads the map; lazyFetchData only clears it on each run.
     */
    @JvmField
    var fragmentCache = LinkedHashMap<Int, Fragment>(16)

    /**
     * Runs the screen setup. The city must be resolved first, because the action bar title and the
     * adapter constructor both read cityName and cityCode.
     */
    override fun lazyFetchData() {
        // With the permission granted, only empty values are filled from stored settings, so
        // arguments from onCreate take precedence. Without the permission, both values are
        // replaced by fixed constants.
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            if (cityCode.isNullOrEmpty()) {
                cityCode = SharedPrefsStore.getStringSetting(context)
            }
            if (cityName.isNullOrEmpty()) {
                cityName = SharedPrefsStore.getUserString(context)
            }
        } else {
            cityName = StringConstants2.keyD
            cityCode = StringConstants2.keyF
        }

        view?.findViewById<View>(R.id.actionbar)?.let { view ->
            if (view is CommonActionBar) {
                view.applyStatusBarPadding()
                // Stored extra location text is appended after a space to the city name; an empty
                // lookup leaves the bare city name.
                val districtAndStreet = SharedPrefsStore.getStringFromOtherPrefs(context, cityName)
                if (!TextUtils.isEmpty(districtAndStreet)) {
                    view.title = "${cityName} ${districtAndStreet}"
                } else {
                    view.title = cityName
                }
                view.setUnderLineVisibility(View.GONE)
                view.setTitleColor(StringDecoder.decode(""))
                view.setActionBarBackgroundColor(StringDecoder.decode(""))
                view.setActionBarBackgroundResource(R.drawable.bg_blue_weather_info)
                view.backButton?.let { backButton ->
                    if (showBackButton) {
                        backButton.run {
                            setPadding(0, 0, 0, 0)
                            setImageResource(R.drawable.ic_arrow_white)
                            (layoutParams as? RelativeLayout.LayoutParams)?.apply {
                                this.leftMargin = 10
                                this.bottomMargin = 10
                            }
                            layoutParams = layoutParams
                        }
                    } else {
                        backButton.visibility = View.GONE
                    }
                }

                this@Weather15DayFragment.view?.findViewById<RelativeLayout>(R.id.rl_back)!!.post(PostLayoutRunnable(this))

                this@Weather15DayFragment.view?.findViewById<RelativeLayout>(R.id.rl_back)!!.setOnClickListener(WeatherFragmentClickListener(this))
            }
        }
        fragmentCache.clear()
        if (showBackButton) {
            view?.findViewById<View>(R.id.actionbar)?.let { view ->
                if (view is CommonActionBar) {
                    view.setBackButtonOnClickListener(BackButtonClickListener(this))
                }
            }
        }

        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.let { refreshLayout ->
            run {
                refreshLayout.setEnableLoadMore(false)
                // Load-more is switched off, leaving only pull-to-refresh, which is handled by
                // Weather15DayListener.
                refreshLayout.setOnRefreshListener(Weather15DayListener(this))
            }
        }
        LiveDataBus.observeString(StringDecoder.decode(""), this, WeatherForecastObserver(this))

        // The show report is sent only when sceneEntrance is non-empty. A null sceneSource is
        // passed as an empty string.
        if (!StringUtils.isEmpty(sceneEntrance) && !StringUtils.isEmpty(sceneEntrance)) {
            val sceneAdPath = SceneAdPath(sceneEntrance!!, sceneSource.orEmpty())
            EventReporter.getInstance(context).reportActivityShow(sceneAdPath.getActivityEntrance(), sceneAdPath.getActivitySource())
        }

        view?.findViewById<RecyclerView>(R.id.content_recycler_view)?.let {
            it.run {
                this.layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.VERTICAL
                }
                // The adapter captures the scene and city values at creation. Later city changes
                // reach it only through pageTag and locationKey in setUserVisibleHint.
                weatherAdapter = DayWeatherAdapter(
                        sceneEntrance,
                        sceneSource,
                        childFragmentManager,
                        activity,
                        cityName,
                        cityCode)
                this.adapter = weatherAdapter
            }
        }

        // Shown before the request; onFailure and onSuccess both hide it again.
        showLoadingDialog()

        loadWeatherData()

        EventTracker2.trackEvent(StringDecoder.decode(""), arrayOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), Constants.eventLabel))

    }

    /**
     * Enables refresh, records a stats event and hides rl_back. Both views are looked up with !!,
     * so this must run only while the view exists.
     */
    fun disableRefreshAndHideBack() {
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setEnableRefresh(true)
        StatsTracker.track(StringDecoder.decode(""))
        //关闭返回键
        view?.findViewById<RelativeLayout>(R.id.rl_back)!!.visibility = View.GONE
    }

    /**
     * An empty value means there are no coordinates yet. loadWeatherData fills them from the
     * stored location, and a city change in setUserVisibleHint clears them so they are looked up
     * again.
     */
    @JvmField
    var latitude = ""
    @JvmField
    var longitude = ""
    /**
     * 加载天气数据
     */
    fun loadWeatherData() {
        Logger3.log(TAG,
                "${Weather15DayFragment::class.java.simpleName}${StringDecoder.decode("")}$cityCode${StringDecoder.decode("")}$cityName")
        // Coordinates are reused once set. They come from the stored location only when its adCode
        // passes SpanUtils2.matches against cityCode; otherwise both stay empty and the request is
        // sent without coordinates.
        if (TextUtils.isEmpty(latitude)) {
            val location = SharedPrefsStore.getLocation(requireContext())
            if (location != null && SpanUtils2.matches(cityCode, location.adCode, false, 2)) {
                latitude = location.latitude
                longitude = location.longitude
            }
        }
        Logger3.log(TAG,
                "${Weather15DayFragment::class.java.simpleName}${StringDecoder.decode("")}$cityCode${StringDecoder.decode("")}$latitude$longitude")

        WeatherApiClient
                .getInstance()
                .fetchPageConfig(
                        cityCode, latitude, longitude, 84, object : IResponse<PageConfigBean?> {
                    // On failure the refresh spinner and loading dialog close, and the adapter
                    // keeps whatever data it already had.
                    override fun onFailure(code: String?, msg: String?) {
                        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                        hideLoadingDialog()
                    }

                    override fun onSuccess(obj: PageConfigBean?) {
                        val pageConfig = obj as PageConfigBean?
                        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                        hideLoadingDialog()

                        // Page data reaches the adapter before the pager moves, so the adapter
                        // already has the config when setPagerPosition runs.
                        weatherAdapter?.setPageData(pageConfig, 0)

                        // Only the first forecast15Page entry is read. Its day list must be
                        // non-null for the pager to move.
                        var forecast15DayBean: List<Forecast15DayBean>? = null
                        pageConfig?.let { it ->
                            it.forecast15Page?.let { it1 ->
                                forecast15DayBean = it1[0]?.forecast15DayWeathers
                            }
                        }
                        forecast15DayBean?.let {
                            // For example, selectedPosition 3 sets pager position 2 and 0 sets
                            // position 1. A null value leaves the pager where it is.
                            if (selectedPosition == null || selectedPosition != 0) {
                                selectedPosition?.let {
                                    weatherAdapter?.setPagerPosition(it - 1)
                                }
                            } else {
                                weatherAdapter?.setPagerPosition(1)
                            }
                        }
                    }

                })
    }

    /**
     * Registers with EventBus here, long before lazyFetchData builds the adapter, so early
     * PositionEvent messages only update selectedPosition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreated = true
        EventBus.getDefault().register(this)
        // 获取参数
        arguments?.let {
            val cityName = it.getString(ARG_CITY_NAME_KEY)
            if (cityName != null) {
                this.cityName = cityName
            }
            val cityCode = it.getString(ARG_CITY_CODE_KEY)
            if (cityCode != null) {
                this.cityCode = cityCode
            }
            val sceneSource = it.getString(ARG_SCENE_SOURCE_KEY)
            if (sceneSource != null) {
                this.sceneSource = sceneSource
            }
            val sceneEntrance = it.getString(ARG_SCENE_ENTRANCE_KEY)
            if (sceneEntrance != null) {
                this.sceneEntrance = sceneEntrance
            }
            // Missing keys give false and 0 from Bundle, so these two fields are always
            // overwritten. The string arguments, by contrast, keep their existing values when
            // absent.
            this.showBackButton = it.getBoolean(ARG_SHOW_BACK_BUTTON_KEY)
            this.selectedPosition = it.getInt(ARG_SELECTED_POSITION_KEY)
            //值用过之后就清空
            this.arguments = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so events stop after destruction.
        EventBus.getDefault().unregister(this)
    }


    override fun onPause() {
        super.onPause()
        // Ad inserts pause whenever the fragment pauses, the same as in the hidden branch of
        // setUserVisibleHint.
        weatherAdapter?.pauseInsertAds()
        isUserVisible = false
    }


    /**
     * When the fragment becomes visible after onCreate, this re-reads the city like lazyFetchData
     * does. Unlike lazyFetchData, it always overwrites the city from stored settings, even when a
     * value is already set, and it reloads if the city name changed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
        if (isUserVisible) {
            if (isCreated) {
                val lastcitycode = cityName
                // Without an action bar nothing else is refreshed
                val actionBar = view?.findViewById<View>(R.id.actionbar) as? CommonActionBar ?: return
                if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
                    this.cityCode = SharedPrefsStore.getStringSetting(context)
                    this.cityName = SharedPrefsStore.getUserString(context)
                    val districtAndStreet = SharedPrefsStore.getStringFromOtherPrefs(context, cityName)
                    if (!TextUtils.isEmpty(districtAndStreet)) {
                        actionBar.title = "${cityName} ${districtAndStreet}"
                    } else {
                        actionBar.title = cityName
                    }
                } else {
                    this.cityName = StringConstants2.keyD
                    this.cityCode = StringConstants2.keyF
                    val title = cityName
                    if (title != null && !TextUtils.isEmpty(title)) {
                        actionBar.title = cityName
                    }
                }
                // The comparison uses the name, not the code. On a change, the coordinates are
                // cleared, the adapter's pageTag and locationKey are updated, and the data is
                // fetched again.
                if (lastcitycode != cityName) {
                    weatherAdapter?.pageTag = cityName
                    weatherAdapter?.locationKey = cityCode
                    latitude = ""
                    longitude = ""
                    loadWeatherData()
                    weatherAdapter?.notifyDataSetChanged()
                }
            }
            // Runs on every visible hint, including before the adapter exists, when the safe call
            // does nothing.
            weatherAdapter?.updateAdScene()
        } else {
            weatherAdapter?.pauseInsertAds()
        }
    }

    /** EventBus事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSelectedPosition(event: PositionEvent) {
        // 1001 selects day 2 (pager 1) and 1002 selects day 3 (pager 2). Any other position keeps
        // the current selectedPosition but still applies it to the pager again.
        if (event.position == 1001) {
            selectedPosition = 2
        }

        if (event.position == 1002) {
            selectedPosition = 3
        }
        selectedPosition?.let {
            weatherAdapter?.setPagerPosition(it - 1)
        }
    }

}
