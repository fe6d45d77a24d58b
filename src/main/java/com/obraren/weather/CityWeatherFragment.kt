/*
 * Shows one city's weather page as a list inside a parent WeatherFragment, and keeps the parent's
 * header, icon and background in step with it. lazyFetchData finds the views and registers the
 * listeners, observers and broadcast receiver. It first shows a page config bundled in the app
 * assets, then calls loadWeatherData. loadWeatherData sends two requests, a rain reminder and the
 * page config, and merges them into weatherBean for the adapter. refreshWeatherUi then copies the
 * city name, temperature and sky condition up to the parent. EventBus carries FlagPair load-state
 * posts, reload requests and ad-close events, and the close count can trigger an interstitial ad.
 */
package com.obraren.weather

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ShellUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.adapter.CityWeatherAdapter
import com.obraren.weather.model.bean.GeneralWeatherBean
import com.obraren.weather.model.bean.PageConfigBean
import com.obraren.weather.model.bean.WeatherRainReminderBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdCloseEvent
import unnamed.AppHolder
import unnamed.CharsetConstants
import unnamed.CityChangeObserver
import unnamed.CityWeatherClickListener
import unnamed.CityWeatherObserver
import unnamed.CityWeatherRefreshListener
import unnamed.CityWeatherScrollListener
import unnamed.CityWeatherStateObserver
import unnamed.CityWeatherTouchListener
import unnamed.Constants
import unnamed.DelayedShowRunnable
import unnamed.ErrorCodeFormatter
import unnamed.FadeInAnimatorListener
import unnamed.FlagPair
import unnamed.GuideDialogRunnable
import unnamed.LiveDataBus
import unnamed.LiveDataStore
import com.xm.ark.support.functions.widget.Logger as Logger3
import unnamed.NetworkFailedDialog
import unnamed.SharedPrefsStore
import unnamed.StringConstants2
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.TouchListener
import unnamed.TtsConfigurator
import unnamed.TtsPlayer
import unnamed.WeatherApi
import unnamed.WeatherApiClient
import unnamed.WeatherFragmentShowEvent
import unnamed.WeatherResourceMapper

@Route(path = "/weather/CityWeatherFragment")
class CityWeatherFragment : LayoutBaseFragment() {

    /**
     * Set from the arguments in onCreate. On page index 0, loadWeatherData replaces it with the
     * stored location's poiName, street or district.
     */
    @JvmField var cityName: String? = ""
    /**
     * onCreate replaces an empty value with a default. The value keys the rain reminder and page
     * config requests and the Constants.flagMap lookup.
     */
    @JvmField var adCode: String? = ""
    @JvmField var refreshLayout: SmartRefreshLayout? = null
    lateinit var recyclerView: RecyclerView

    @JvmField var adapter: CityWeatherAdapter? = null
    lateinit var cityNameView: TextView
    /**
     * Set only in the page config success callback. Calls to loadWeatherData within 180000 ms of
     * it reuse the cached weatherBean and skip both requests.
     */
    var lastFetchTime: Long = 0

    var latitude: String? = ""
    var longitude: String? = ""
    /**
     * Holds only the last successful live response. The asset-based bean in lazyFetchData is a
     * local value and never lands here.
     */
    var weatherBean: GeneralWeatherBean? = null
    var skycon: String? = null
    /**
     * An empty value makes refreshWeatherUi return at once, so the parent header is not touched
     * until a bean has supplied a sky type.
     */
    var skyconType: String? = null
    var temperature: String? = ""

    /**
     * Cleared before each request pair and filled by the rain reminder callback. The page config
     * callback attaches whatever value is present when it arrives.
     */
    var rainReminder: WeatherRainReminderBean? = null
    /**
     * Set at the end of lazyFetchData. onVisible skips every UI update and reload until then,
     * because the lateinit views are assigned only there.
     */
    var dataLoaded = false
    /**
     * True only while the page is visible and its pageIndex equals WeatherFragment.fetchCount. It
     * chooses whether the adapter refreshes or releases its insert ads.
     */
    @JvmField var isCurrentPage = false
    lateinit var headerView: TextView
    lateinit var voiceTextView: TextView
    lateinit var voicePlayingAnimation: LottieAnimationView
    lateinit var voiceDefaultAnimation: LottieAnimationView
    /**
     * Read from the arguments. Value 0 marks the location-based page. It is matched against
     * WeatherFragmentShowEvent.pageIndex to trigger reloads.
     */
    var pageIndex: Int = 0

    @JvmField var layoutManager: NewsLinearLayoutManager? = null
    /**
     * Read by updateParentAlpha and refreshWeatherUi. Values below 300 mean the list is near the
     * top.
     */
    @JvmField var scrollOffset: Int = 0
    var receiver: ScrollToTopReceiver? = null
    @JvmField var isPageActive = false

    var isLoading = false
    @JvmField var pendingRefresh = false // 列表停止滚动后才处理底部新闻区的触摸
    @JvmField var lowVolume = false // 播报时音量过低
    @JvmField var skipGuide = false // 不再弹上滑引导



    /**
     * Must run before refreshWeatherUi, scrollToPosition or the receiver, since it assigns the
     * lateinit views they use. Afterwards it shows bundled data, then requests live data.
     */
    override fun lazyFetchData() {
        cityNameView = rootView.findViewById(R.id.tv_city_name)
        cityNameView.text = cityName
        voiceTextView = rootView.findViewById(R.id.tv_voice_text)
        voiceDefaultAnimation = rootView.findViewById(R.id.lottie_voice_default)
        voicePlayingAnimation = rootView.findViewById(R.id.lottie_voice_playing)

        headerView = rootView.findViewById(R.id.tv_voice_down)
        refreshLayout = rootView.findViewById(R.id.refreshLayout)
        // Only pull-to-refresh is offered. The refresh listener is registered further down.
        refreshLayout!!.setEnableLoadMore(false)
        recyclerView = rootView.findViewById(R.id.content_recycler_view)
        layoutManager = NewsLinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        adapter = CityWeatherAdapter(StringDecoder.decode(""), context!!)
        recyclerView.adapter = adapter

        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode(""))
        receiver = ScrollToTopReceiver()
        // Registered on the activity, not the fragment. onDestroy unregisters it and clears the
        // field.
        activity!!.registerReceiver(receiver,filter)

        refreshLayout!!.setOnRefreshListener(CityWeatherRefreshListener(this))

        recyclerView.setOnTouchListener(TouchListener(this))
        recyclerView.addOnItemTouchListener(CityWeatherTouchListener(this))
        recyclerView.addOnScrollListener(CityWeatherScrollListener(this))

        // All three observers receive this fragment and are bound to its lifecycle as the
        // LifecycleOwner.
        LiveDataBus.observeString(StringDecoder.decode(""),this,CityChangeObserver(this))

        val observer = LiveDataStore.Holder.INSTANCE.getLiveData(
            StringDecoder.decode(""))
        observer.observe(this, CityWeatherStateObserver(this))
        val weatherParse = LiveDataStore.Holder.INSTANCE.getLiveData(
            StringDecoder.decode(""))
        weatherParse.observe(this, CityWeatherObserver(this))
        // Reads the whole asset synchronously on the calling thread. The parsed bean gives the
        // page content before any network reply.
        val json = AppHolder.Holder.instance.getContext().assets.open(StringDecoder.decode(""))
            .bufferedReader(CharsetConstants.charset).use { it.readText() }
        val parseObject = JSON.parseObject(json, PageConfigBean::class.java)
        parseObject?.let {
            // This local value shadows the weatherBean field, so the field stays null until a live
            // response succeeds.
            val weatherBean = it.toWeatherBean()
            adapter?.setWeatherData(
                childFragmentManager,
                weatherBean,
                cityName,
            adCode)

            weatherBean?.let {  bean: GeneralWeatherBean ->
                temperature = bean.realTimeWeather.temperature.toString() + StringDecoder.decode("")
                skyconType = bean.realTimeWeather.skyconType
                refreshWeatherUi()
                updateEarlyWarning(bean)
            }
        }
        // The first call always requests data, because lastFetchTime starts at 0 and the elapsed
        // time far exceeds 180000 ms.
        loadWeatherData()

        dataLoaded = true



        //初始化播放者
        TtsPlayer.getInstance()

        voiceDefaultAnimation.setAnimation(StringDecoder.decode(""));
        voiceDefaultAnimation.playAnimation();
        voiceTextView.setOnClickListener(CityWeatherClickListener(this));

    }

    override fun getLayoutId(): Int {
        return R.layout.weather_city_fragment
    }

    @JvmField var isRefreshing = false

    /**
     * A shell command whose exit code is 0 counts as having a network. Any other code leads to the
     * failure dialog branch.
     */
    fun loadWeatherData() {
        val result = ShellUtils.execCmd(StringDecoder.decode(""), false)
        var hasNetwork = result.result == 0
        if (result.errorMsg != null) {
            LogUtils.d(StringDecoder.decode(""), result.errorMsg);
        }
        if (result.successMsg != null) {
            LogUtils.d(StringDecoder.decode(""), result.successMsg);
        }
        if (hasNetwork) {
            // With the insert ad switch off, the non-forced ad path runs; allowAd lets that happen
            // once per instance. With it on, the ad shows only when the shared counter equals
            // INSERT_AD_THRESHOLD.
            if (!Constants.insertAdEnabled) {
                showInsertAd(false);
            } else {
                if (Constants.insertAdCounter == Constants.INSERT_AD_THRESHOLD) {
                    showInsertAd(false);
                }
            }
            // FlagPair(true, false) is posted when a load starts. (false, true) follows a page
            // config success, and (false, false) follows a cache hit, a failure or no network.
            var flagPair = FlagPair(true, false)
            EventBus.getDefault().post(flagPair)
            if (pageIndex == 0) {
                //说明是定位页面,重新获取定位数据
                val location = SharedPrefsStore.getLocation(requireContext());
                Logger3.log(LOG_TAG, StringDecoder.decode("") + JSON.toJSONString(location));
                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                    adCode = location.adCode
                    // The name falls back in the order poiName, street, district. For example, an
                    // empty poiName and a street "A" give cityName "A".
                    if (!TextUtils.isEmpty(location.poiName)) {
                        cityName = location.poiName
                    } else if (!TextUtils.isEmpty(location.street)) {
                        cityName = location.street
                    } else {
                        cityName = location.district
                    }

                    Logger3.log(
                        LOG_TAG, (StringDecoder.decode("") + location.province) + StringDecoder.decode("") + location.city + StringDecoder.decode("") + location.district + StringDecoder.decode("") + location.street + StringDecoder.decode("") + location.poiName
                    );
                } else {
                    Logger3.log(LOG_TAG, StringDecoder.decode(""));
                }
            }

            //如果两次的拉取天气的时间小于3分钟,不再刷新数据
            if (System.currentTimeMillis() - lastFetchTime < 3 * 60 * 1000) {
                Logger3.log(LOG_TAG, StringDecoder.decode(""));
                refreshLayout!!.finishRefresh();
                // lastFetchTime is set only after a successful fetch, so within the window this
                // re-sends the stored live bean with the current name and code.
                adapter?.setWeatherData(childFragmentManager, weatherBean, cityName, adCode);
                var flagPair = FlagPair(false, false)
                EventBus.getDefault().post(flagPair)
                return;
            }
            // 两个请求谁先回来都行：不沿用上次的下雨提醒，提醒后到时补进已显示的天气
            rainReminder = null
            WeatherApi.getInstance()
                //下雨提醒(关键)
                .getRainReminder(adCode, object : IResponse<WeatherRainReminderBean?> {
                    override fun onSuccess(data: WeatherRainReminderBean?) {
                        // The value is stored before the isAdded check. A page config reply
                        // arriving later still picks it up.
                        rainReminder = data as WeatherRainReminderBean?
                        val shown = weatherBean ?: return
                        if (!isAdded) return
                        shown.weatherRainReminderBean = rainReminder
                        adapter?.setWeatherData(childFragmentManager, shown, cityName, adCode)
                    }

                    // On failure rainReminder stays null, and the weather shown later carries no
                    // reminder.
                    override fun onFailure(code: String?, msg: String?) {
                        ToastUtils.showSingleToast(AppHolder.Holder.instance.getContext()
                            , StringDecoder.decode(""));
                    }
                })


            val builder = StringBuilder()
            builder.append(StringDecoder.decode(""))
            ErrorCodeFormatter.appendWith(builder, adCode, "")
            ErrorCodeFormatter.appendWith(builder, latitude, "")
            Logger3.log(LOG_TAG, builder.append(longitude).toString())

            WeatherApiClient.getInstance()
                //获取天气详情的数据(关键)
                .fetchPageConfig(
                    adCode,
                    latitude,
                    longitude, 83,
                    object : IResponse<PageConfigBean?> {
                        override fun onSuccess(data: PageConfigBean?) {
                            val pageConfig = data as PageConfigBean?
                            var flagPair = FlagPair(false, true)
                            EventBus.getDefault().post(flagPair)
                            if (!isAdded || pageConfig == null || activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) {
                                return
                            }
                            val layout = refreshLayout ?: return

                            layout.finishRefresh()
                            // Starts the 180000 ms cache window that loadWeatherData checks.
                            lastFetchTime = System.currentTimeMillis()
                            val weatherBean = pageConfig.toWeatherBean()
                            this@CityWeatherFragment.weatherBean = weatherBean
                            // Attaches a reminder that arrived first. A reminder arriving later is
                            // attached by the rain reminder callback instead.
                            weatherBean.weatherRainReminderBean = rainReminder
                            adapter?.setWeatherData(
                                childFragmentManager,
                                this@CityWeatherFragment.weatherBean,
                                cityName,
                                adCode)
                            temperature =
                                weatherBean.realTimeWeather.temperature.toString() + StringDecoder.decode("");
                            skyconType = weatherBean.realTimeWeather.skyconType;
                            skycon = weatherBean.realTimeWeather.skycon;
                            refreshWeatherUi();
                            updateEarlyWarning(weatherBean);
                        }

                        override fun onFailure(code: String?, msg: String?) {
                            // When the activity is gone, this returns before the toast and before
                            // FlagPair(false, false) is posted.
                            if (activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) {
                                return;
                            }
                            val layout = refreshLayout ?: return
                            layout.finishRefresh();
                            ToastUtils.showSingleToast(AppHolder.Holder.instance.getContext()
                                , StringDecoder.decode(""));
                            var flagPair = FlagPair(false, false)
                            EventBus.getDefault().post(flagPair)

                        }
                    }
                )

        } else {
            var flagPair= FlagPair(false, false)
            EventBus.getDefault().post(flagPair)
            // RetryCallback holds this fragment for the dialog's retry action.
            val dialog=NetworkFailedDialog(activity);
            dialog.listener=RetryCallback(this)
            dialog.show()
        }

    }


    /**
     * Returns unless a sky type exists and the page is visible, and acts only when the parent is a
     * WeatherFragment. It pushes this city's data into the parent header and background.
     */
    fun refreshWeatherUi() {
        if (TextUtils.isEmpty(skyconType)) {
            return
        }
        if (!visible) {
            return
        }
        val fragment = parentFragment

        if (fragment is WeatherFragment) {
            // Near the top of the list (offset below 300), the wallpaper fades out with a
            // listener. Further down, the parent updates its background directly.
            var isScroll = scrollOffset < 300
            val needScroll = Constants.flagMap[adCode]
            val switchScroll = Constants.flagMap[fragment.dayNightKey]
            // True only when both flagMap entries exist and both are false. Only then is the sky
            // type compared below, which may skip the icon and background update.
            var flag = needScroll != null && switchScroll != null && !needScroll && !switchScroll

            //释放语音引擎
            if (TtsConfigurator.instance == null) {
                synchronized(TtsConfigurator::class.java) {
                    if (TtsConfigurator.instance == null) {
                        TtsConfigurator.instance = TtsConfigurator()
                    }
                }
            }
            val ttsConfigurator = TtsConfigurator.instance
            if (ttsConfigurator.initialized) {
                ttsConfigurator.initialized = false
                val engineHolder = ttsConfigurator.ttsSdk
                synchronized(engineHolder) {
                    val engine = engineHolder.engine
                    engine?.release()
                }
            }


            // The parent and StringConstants2 take this page's city and adCode, and both are saved
            // to shared preferences.
            fragment.defaultText = cityName
            fragment.dayNightKey = adCode

            StringConstants2.keyD = cityName
            StringConstants2.keyF = adCode

            val appHolder = AppHolder.Holder.instance
            SharedPrefsStore.saveStringSetting(appHolder.getContext(),fragment.dayNightKey)
            SharedPrefsStore.setUserString(appHolder.getContext(),fragment.defaultText)

            val tail = StringDecoder.decode("")
            val builder = StringBuilder()
            builder.append(WeatherFragment::class.java.simpleName)
            builder.append(StringDecoder.decode(""))
            ErrorCodeFormatter.appendWith(builder, fragment.defaultText, "")
            ErrorCodeFormatter.appendEnd(builder, fragment.dayNightKey, tail)

            // If the parent has no location text view yet, none of the texts, icon or background
            // below is updated.
            val locationText = fragment.locationText ?: return
            locationText.text = cityName
            fragment.weatherLocationText.text = cityName

            fragment.weatherTempText.text = temperature
            fragment.weatherNewsText.text = skycon
            fragment.newsTempText.text = temperature

            // Sky types inside one group count as the same weather. For example, a new type and
            // the parent's stored code from the same four-value group leave flag true, so the
            // background is kept. Types not listed always give false.
            if (flag) {
                val weatherCode = fragment.weatherCode
                flag = if (!TextUtils.isEmpty(skyconType) && !TextUtils.isEmpty(weatherCode)) {
                    when (skyconType) {
                        StringDecoder.decode("") -> {
                            weatherCode == skyconType
                        }
                        StringDecoder.decode("") -> {
                            weatherCode == skyconType
                        }
                        StringDecoder.decode("") -> {
                            weatherCode == skyconType
                        }
                        StringDecoder.decode("") -> {
                            weatherCode == skyconType
                        }
                        StringDecoder.decode("") -> {
                            weatherCode == skyconType
                        }
                        StringDecoder.decode("") -> {
                            weatherCode == skyconType
                        }
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("") -> {
                            weatherCode == StringDecoder.decode("") ||
                                    weatherCode == StringDecoder.decode("") ||
                                    weatherCode == StringDecoder.decode("") ||
                                    weatherCode == StringDecoder.decode("")
                        }
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("") -> {
                            weatherCode == StringDecoder.decode("") ||
                                    weatherCode == StringDecoder.decode("") ||
                                    weatherCode == StringDecoder.decode("") ||
                                    weatherCode == StringDecoder.decode("")
                        }
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("") -> {
                            weatherCode == StringDecoder.decode("") ||
                                    weatherCode == StringDecoder.decode("") ||
                                    weatherCode == StringDecoder.decode("") ||
                                    weatherCode == StringDecoder.decode("")
                        }
                        StringDecoder.decode(""),
                        StringDecoder.decode("") -> {
                            weatherCode == StringDecoder.decode("") ||
                                    weatherCode == StringDecoder.decode("")
                        }
                        else -> {
                            false
                        }
                    }
                } else {
                    false
                }
            }
            //如果改了才执行下列操作
            if (flag) {
                return
            }
            //然后将新的气象的请求到的数据保存
            fragment.weatherCode = skyconType
            WeatherResourceMapper.setWeatherIcon(fragment.weatherIcon, skyconType)
            WeatherResourceMapper.setWeatherIcon(fragment.newsWeatherIcon, fragment.weatherCode)
            val colorRes = WeatherResourceMapper.getWeatherColorRes(fragment.weatherCode, false)
            val color = fragment.resources.getColor(colorRes)
            // The title bar background takes the color chosen for the new code.
            fragment.titleBgView.setBackgroundColor(color)

            if (isScroll) {
                fragment.wallpaperLayout.animate()
                    .alpha(0F).setDuration(400).setListener(FadeInAnimatorListener(fragment)).start()
            } else {
                fragment.updateWeatherBackground()
            }
        }
    }


    /**
     * Returns on a null bean or an empty warning list. Only the first warning's code is looked up.
     */
    fun updateEarlyWarning(bean: GeneralWeatherBean?) {
        if (bean == null) {
            return
        }
        val earlyWarningWeathers = bean.earlyWarningWeathers
        if (earlyWarningWeathers == null || earlyWarningWeathers.isEmpty()) {
            return
        }
        var flag = parentFragment is WeatherFragment
        var warningBean = earlyWarningWeathers[0]
        WeatherResourceMapper.getWindDirectionText(warningBean.code)
    }


    /**
     * Registers with EventBus here. onDestroyView unregisters it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        val bundle = arguments
        if (bundle != null) {
            cityName = bundle.getString(StringDecoder.decode(""))
            adCode = bundle.getString(StringDecoder.decode(""))
            latitude = bundle.getString(StringDecoder.decode(""))
            longitude = bundle.getString(StringDecoder.decode(""))
            pageIndex = bundle.getInt(StringDecoder.decode(""))
        }
        if (TextUtils.isEmpty(adCode)) {
            adCode = StringDecoder.decode("")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (receiver != null && activity != null) {
            activity?.unregisterReceiver(receiver)
            receiver = null
        }
    }

    /**
     * The title bar alpha is scrollOffset / 300; offset 150 gives 0.5. Message 101 is sent after
     * 10 ms when the offset is above 700 and the parent's scrollState is 0. It is also sent when
     * the offset is 700 or less and scrollState is 1.
     */
    fun updateParentAlpha() {
        val fragment = parentFragment
        if (fragment is WeatherFragment) {
            val offset = scrollOffset
            val alpha = offset.toFloat() / 300
            if (fragment.wallpaperLayout != null) {
                fragment.titleBgView.alpha = alpha
                if (offset > 700) {
                    if (fragment.scrollState == 0) {
                        fragment.scrollHandler.sendEmptyMessageDelayed(101, 10L)
                    }
                } else if (fragment.scrollState == 1) {
                    fragment.scrollHandler.sendEmptyMessageDelayed(101, 10L)
                }
            }
        }
    }


    /**
     * 网络失败弹窗的回调：重试时重新加载天气
     */
    class RetryCallback(@JvmField val fragment: CityWeatherFragment) : NetworkFailedDialog.DialogCallback

    /**
     * On each matching broadcast the list smooth-scrolls to the top and pull-to-refresh is turned
     * back on.
     */
    inner class ScrollToTopReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            recyclerView.smoothScrollToPosition(0)
            refreshLayout!!.setEnableRefresh(true)
        }
    }

    /**
     * A target among the laid-out children is scrolled by its top offset, so it lines up with the
     * list top. For example, visible positions 3–7 and target 5 use child index 2. Other targets
     * use smoothScrollToPosition.
     */
    fun scrollToPosition(targetPosition: Int) {
        val start = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        val end = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1))
        if (targetPosition in start..end) {
            val childAt = recyclerView.getChildAt(targetPosition - start)
            val movePixel = childAt.top
            recyclerView.smoothScrollBy(0, movePixel)
        } else {
            recyclerView.smoothScrollToPosition(targetPosition)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Pausing releases the adapter's insert ads and clears isCurrentPage, whatever the visibility
     * hint was.
     */
    override fun onPause() {
        super.onPause()
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + cityName)
        adapter?.releaseInsertAds()
        isCurrentPage = false

    }

    /**
     * Ignored until lazyFetchData has created the adapter.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (adapter != null) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + cityName + StringDecoder.decode("") + isVisibleToUser)
            isCurrentPage = isVisibleToUser && (pageIndex == WeatherFragment.fetchCount)
            if (isCurrentPage) {
                adapter?.updateInsertAdCity()
            } else {
                adapter?.releaseInsertAds()
            }
        }
    }
    /**
     * Each time the page is shown, it updates alpha, the header and the floating ads, then
     * reloads. The 180000 ms cache window can limit the reload.
     */
    override fun onVisible() {
        visible = true
        if (dataLoaded) {
            updateParentAlpha()
            refreshWeatherUi()
            val fragment = parentFragment
            if (fragment is WeatherFragment) {
                fragment.updateFloatAds(0)
            }
            loadWeatherData()
        }
    }

    companion object {
        @JvmField
        val LOG_TAG : String = StringDecoder.decode("")

        @JvmStatic
        fun updateParentScroll(fragment: CityWeatherFragment, i: Int) {
            val p = fragment.parentFragment
            if (p is WeatherFragment) {
                p.updateFloatAds(i)
            }
        }
    }

    /**
     * Counts ad-close events per instance. The forced ad runs only when the count equals
     * INSERT_AD_THRESHOLD exactly, so closes past that value do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun CloseInsertScreenAD(adCloseEvent: AdCloseEvent) {
        adCount++
        if (adCount == Constants.INSERT_AD_THRESHOLD) {
            showInsertAd(true)
        }
    }
    var adCount=0;
    /**
     * Both paths post to the main thread after 3000 ms. The forced path always posts. The other
     * posts at most once per instance, because it clears allowAd first.
     */
    fun showInsertAd(forceShow: Boolean) {
        if (forceShow) {
            ThreadHelper.postDelayedOnMain(DelayedShowRunnable(this), 3000)
        } else {
            if (!allowAd) {
                return
            }
            allowAd = false
            ThreadHelper.postDelayedOnMain(GuideDialogRunnable(this), 3000)
        }
    }
    /**
     * Reloads only the page whose index matches the event. Other pages ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WeatherFragmentUserShow(weatherFragmentShow: WeatherFragmentShowEvent) {
        if(weatherFragmentShow.pageIndex == this.pageIndex) {
            loadWeatherData()
        }
    }

    /**
     * Starts true and is cleared by the first non-forced showInsertAd call.
     */
    var allowAd =true
}
