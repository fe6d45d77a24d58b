/*
 * Drives the RecyclerView on the detail page for one forecast day, combining the chosen day's
 * forecast, real-time conditions and 24-hour data into stacked rows. The init block builds
 * viewTypes, which fixes the row order and count; onCreateViewHolder maps each type number to a
 * holder and layout. setPageData selects the day by index, refreshes the shared fields and
 * triggers a full rebind. onBindViewHolder then branches on the holder's class and reads those
 * fields as they are at bind time. Ad holders are tracked in adHolders between attach and detach
 * so that pauseInsertAds and updateAdScene can reach the ones currently on screen.
 */
package com.obraren.weather.adapter

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.xm.ark.base.common.ad.SceneAdPath
import com.obraren.calendar.viewmodel.CalendarDetailViewModel
import com.obraren.main.weather.holder.AirLunarHolder
import com.obraren.main.weather.holder.AirRankCityADHolder
import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.Weather15DayActivity
import com.obraren.weather.holder.AirQualityInfoHolder
import com.obraren.weather.holder.AirRecommendHolder
import com.obraren.weather.holder.CommonEmptyHolder
import com.obraren.weather.holder.HomeInsertADHolder
import com.obraren.weather.holder.MurphyNewsHolder
import com.obraren.weather.holder.NewWeather24HourHolder
import com.obraren.weather.holder.Weather15InfoHolder
import com.obraren.weather.holder.HolderPageChangeListener
import com.obraren.weather.holder.Weather24HourHolder
import com.obraren.weather.holder.WeatherInfoHolder
import com.obraren.weather.model.bean.ADModuleBean
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.model.bean.Forecast24HourWeatherBean
import com.obraren.weather.model.bean.GeneralWeatherBean
import com.obraren.weather.model.bean.PageConfigBean
import com.obraren.weather.model.bean.RealTimeBean
import com.obraren.weather.view.ScrollTabClickListener
import com.obraren.weather.view.ScrollTabLayout
import com.obraren.weather.view.ScrollTabView
import com.obraren.weather.view.viewpager.CommonViewPager
import com.obraren.weather.view.viewpager.CommonViewPagerAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import unnamed.ActivityStack
import unnamed.ConfigCache
import unnamed.DefaultCallbackHolder
import unnamed.LunarDate
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.TabWidthUpdater
import unnamed.WeatherPageUtils

/**
 * 未来天气适配器
 */
class DayWeatherAdapter (
    var cityName: String?,
    var areaCode: String?,
    var fragmentManager: FragmentManager?,
    var activity: Activity?,
    var pageTag: String?,
    var locationKey: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The selected day's entry from the first page's 15-day list, set by setPageData. The
     * WeatherInfoHolder, AirQualityInfoHolder and AirLunarHolder branches read it, and the lunar
     * branch dereferences it with !!, so it must be set before that row binds.
     */
    var currentDayWeather: Forecast15DayBean? = null
    /**
     * 当天实时信息
     */
    var realTimeWeather: RealTimeBean? = null
    /**
     * 数据信息
     */
    var pageConfig: PageConfigBean? = null
    /**
     * 点击天气的下标
     */
    var dayIndex = 0
    /**
     * 24小时天气
     */
    var forecast24HourWeather: Forecast24HourWeatherBean? = null

    /**
     * view type
     */
    var viewTypes: MutableList<Int> = ArrayList()

    /**
     * 15天天气滑动的位置：日历，城市排名
     */
    private var pagerPosition = 0

    /**
     * 缓存holder
     */
    val adHolders = HashMap<Int, HomeInsertADHolder>()


    /**
     * The ad bind reads only the first element as the ad position; setting this to null makes the
     * HomeInsertADHolder branch return without binding.
     */
    var adPositions: Array<String>? = arrayOf(StringDecoder.decode(""))


    /**
     * Type 2 (the ad row) is added only when neither VIP check passes. For example, a non-VIP user
     * gets [0, 2, 4, 5], which is four rows; a VIP gets [0, 4, 5], so every row after the summary
     * moves up one position.
     */
    init {
        val vipFlag = ConfigCache.flagValid || ConfigCache.isFlagEnabled()
        viewTypes.add(0)
        if (!vipFlag) {
            viewTypes.add(2)
        }
        viewTypes.add(4)
        viewTypes.add(5)
    }

    /**
     * The row count follows viewTypes directly, so any code that edits the list must also notify
     * the adapter.
     */
    override fun getItemCount(): Int {
        return viewTypes.size
    }

    /**
     * An empty list yields -1, which no case in onCreateViewHolder matches, so it falls through to
     * the empty placeholder holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (viewTypes.size > 0) viewTypes[position] else -1
    }

    /**
     * adHolders loses each entry on detach, so only the ad holders that are attached at this
     * moment are stopped.
     */
    fun pauseInsertAds() {
        for ((key, value) in adHolders) {
            if (value is HomeInsertADHolder) {
                value.stopRefresh()
            }
        }
    }

    /**
     * Position 0 holds the type 0 summary row as built in init, and its bind passes pagerPosition
     * to setCurrentItem, so this rebind is what moves the pager.
     */
    fun setPagerPosition(position: Int) {
        pagerPosition = position
        notifyItemChanged(0)
    }

    /**
     * Counterpart of pauseInsertAds: restarts each tracked ad holder using the current pageTag.
     */
    fun updateAdScene() {
        for ((_: Int, holder: HomeInsertADHolder?) in adHolders) {
            holder?.startRefresh(pageTag)
        }
    }

    /**
     * 设置整个页面的数据
     */
    fun setPageData(pageConfig: PageConfigBean?, type: Int) {
        // A null config leaves every field as it was and skips the notify, so rows keep their
        // earlier content.
        if (pageConfig == null) {
            return
        }
        // type is used as the index into the first page's 15-day list, so it must lie within that
        // list's range; for example, type 3 selects the fourth day.
        this.dayIndex = type
        this.pageConfig = pageConfig
        // If forecast15Page is empty, all three data fields keep their previous values, but
        // notifyDataSetChanged below still runs.
        if (CollectionUtils.isNotEmpty(pageConfig!!.forecast15Page)) {
            // 更新未来15天内天气变化
            currentDayWeather = pageConfig!!.forecast15Page.get(0).forecast15DayWeathers.get(type)
            // 更新实时天气
            var pageA = WeatherPageUtils.findPageByType(pageConfig!!.forecast15Page, WeatherPageUtils.pageTypeA)
            var realTimeWeather = pageA.realTimeWeather
            if (realTimeWeather != null) {
                // The previous real-time data is kept when the found page carries none, so a
                // partial update never clears it.
                this.realTimeWeather = realTimeWeather
            }
            // 更新24小时天气
            var pageB = WeatherPageUtils.findPageByType(pageConfig!!.forecast15Page, WeatherPageUtils.pageTypeB)
            var forecast24HourWeather = pageB.forecast24HourWeather
            if (forecast24HourWeather != null) {
                this.forecast24HourWeather = forecast24HourWeather
            }
        }
        // A full rebind is needed because the three fields feed several different rows.
        notifyDataSetChanged()
    }

    /**
     * Each branch reads adapter state at bind time, so setPageData must run before a row binds for
     * that row to show the new day.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 实时天气
        if (holder is WeatherInfoHolder) {
            // The mutable property is copied into a local value so that Kotlin can smart-cast it
            // to non-null.
            val forecast = currentDayWeather
            if (forecast != null) {
                holder.forecast = forecast
                String.format(StringDecoder.decode(""), forecast.temperature.min, forecast.temperature.max)
                StringDecoder.decode("")
                throw NullPointerException()
            }
        } else if (holder is Weather15InfoHolder) {
            // With no page data the holder returns early and keeps whatever it showed from an
            // earlier bind.
            if (pageConfig == null || !CollectionUtils.isNotEmpty(pageConfig!!.forecast15Page)) {
                return
            }

            // The tabs and the pager use the same first-page list that currentDayWeather is taken
            // from.
            val forecast15DayWeathers = pageConfig!!.forecast15Page[0].forecast15DayWeathers
            if (forecast15DayWeathers != null) {
                // 顶部日期标签
                val tabLayout = holder.itemView.findViewById<ScrollTabLayout>(R.id.tab_layout)
                if (tabLayout != null && !CollectionUtils.isEmpty(forecast15DayWeathers)) {
                    tabLayout.tabData = forecast15DayWeathers
                    // The TabWidthUpdater is queued with post, so it runs after this bind returns
                    // and the tabs have been added.
                    tabLayout.post(TabWidthUpdater(tabLayout))
                    for (i in 0 until tabLayout.tabData.size) {
                        val tabView: ScrollTabView
                        // Existing tab children are reused and only missing ones are created, so
                        // repeated binds do not duplicate tabs. Width 0 with weight 1 splits the
                        // container evenly; for example, 15 days give each tab one fifteenth of
                        // the width.
                        if (tabLayout.tabContainer.getChildAt(i) == null) {
                            tabView = ScrollTabView(tabLayout.context)
                            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                            params.weight = 1.0f
                            tabLayout.tabContainer.addView(tabView, params)
                            tabView.setOnClickListener(ScrollTabClickListener(tabLayout))
                        } else {
                            tabView = tabLayout.tabContainer.getChildAt(i) as ScrollTabView
                        }
                        tabView.tag = i
                        // Only the tab at index 0 receives true as the second argument to bindTab.
                        tabView.bindTab(tabLayout.tabData[i], i == 0)
                    }
                }
                // 分页ViewPager
                val pager: CommonViewPager<Forecast15DayBean> = holder.itemView.findViewById(R.id.fragment_container_viewpager)
                val pageChangeListener = HolderPageChangeListener(holder)
                // Clearing the listeners first stops a recycled holder from piling up one page
                // listener per bind.
                pager.viewPager.clearOnPageChangeListeners()
                pager.viewPager.addOnPageChangeListener(pageChangeListener)
                holder.itemView?.findViewById<ScrollTabLayout>(R.id.tab_layout)?.setViewPager(pager)
                // A new adapter is created on every bind over the same list. It is assigned to
                // both the wrapper and its inner ViewPager so that the two stay consistent.
                val pagerAdapter = CommonViewPagerAdapter(forecast15DayWeathers, DefaultCallbackHolder.instance)
                pager.adapter = pagerAdapter
                pager.viewPager.adapter = pagerAdapter
                pager.adapter.notifyDataSetChanged()
            }
            val child = pagerPosition
            // This runs even when the 15-day list is null, and it applies the position stored by
            // setPagerPosition only after the adapter is in place.
            holder.itemView?.findViewById<CommonViewPager<*>>(R.id.fragment_container_viewpager)?.setCurrentItem(child)
        } else if (holder is AirRankCityADHolder) {
            // 非会员且距上次展示满一分钟才设置广告位
            if (!ConfigCache.flagValid && SystemClock.elapsedRealtime() - 0L >= 60000L) {
                val adUnitId = StringDecoder.decode("")
                // The ad unit id travels as the tag of the fl_root view. This check reads only
                // ConfigCache.flagValid, not the isFlagEnabled check that init also uses.
                holder.itemView.findViewById<FrameLayout>(R.id.fl_root).tag = adUnitId
            }
        } else if (holder is AirQualityInfoHolder) {
            // currentDayWeather is passed through as-is, so it may be null here.
            holder.bindForecast(currentDayWeather)
        } else if (holder is AirLunarHolder) {
            // 更新农历
            val beginDate = currentDayWeather!!.date
            // An empty date string falls back to the current time. A parse failure leaves
            // parsedDate null, and the !! then throws.
            val date: Date = (if (TextUtils.isEmpty(beginDate)) Date(
                System.currentTimeMillis()
            ) else {
                val dft = SimpleDateFormat(StringDecoder.decode(""))
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -1)
                var parsedDate: Date? = null
                try {
                    parsedDate = dft.parse(beginDate)
                    calendar.time = parsedDate
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                parsedDate
            })!!
            // holder.calendar is set to the current time, not to the parsed date, so the weekday
            // derived below comes from today.
            holder.calendar = Calendar.getInstance()
            holder.itemView.findViewById<CustomFontTextView>(R.id.tv_date).text =
                LunarDate(date).getLunarMonth() + "" + LunarDate(date).getLunarDay()
            val dayView = holder.itemView.findViewById<TextView>(R.id.date_day)
            val builder = StringBuilder()
                .append(SimpleDateFormat(StringDecoder.decode("")).format(date))
                .append(StringDecoder.decode(""))
            // 星期几
            val holderCalendar = holder.calendar
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so dateText first becomes a digit string such
            // as "3" for Tuesday. If none of the seven comparisons below matches, that digit is
            // what gets appended.
            holder.dateText = holderCalendar?.get(Calendar.DAY_OF_WEEK).toString()
            if (StringDecoder.decode("") == holder.dateText) {
                holder.dateText = StringDecoder.decode("")
            } else if (StringDecoder.decode("") == holder.dateText) {
                holder.dateText = StringDecoder.decode("")
            } else if (StringDecoder.decode("") == holder.dateText) {
                holder.dateText = StringDecoder.decode("")
            } else if (StringDecoder.decode("") == holder.dateText) {
                holder.dateText = StringDecoder.decode("")
            } else if (StringDecoder.decode("") == holder.dateText) {
                holder.dateText = StringDecoder.decode("")
            } else if (StringDecoder.decode("") == holder.dateText) {
                holder.dateText = StringDecoder.decode("")
            } else if (StringDecoder.decode("") == holder.dateText) {
                holder.dateText = StringDecoder.decode("")
            }
            dayView.text = builder.append(holder.dateText).toString()
            // 宜忌
            val model = CalendarDetailViewModel()
            // The avoid and suitable texts are both computed for the same resolved date.
            holder.itemView.findViewById<TextView>(R.id.tv_ji).text = model.getAvoidText(date)
            holder.itemView.findViewById<TextView>(R.id.tv_yi).text = model.getSuitableText(date)
            SceneAdPath(holder.activityEntrance, holder.activityId)
            // Which event is tracked depends on whether the top activity is Weather15DayActivity;
            // the event on the following line is tracked in both cases.
            if (ActivityStack.getInstance().getTopActivity() is Weather15DayActivity) {
                StatsTracker.trackEvent(StringDecoder.decode(""))
            } else {
                StatsTracker.trackEvent(StringDecoder.decode(""))
            }
            StatsTracker.trackEvent(StringDecoder.decode(""))
            ConfigCache.flagValid
        } else if (holder is AirRecommendHolder) {
            val realTime = realTimeWeather
            if (realTime != null) {
                holder.itemView.findViewById<TextView>(R.id.tv_air_aqi)?.text = realTime.aqi.toString()
                holder.itemView.findViewById<TextView>(R.id.tv_air_desc)?.text = StatsTracker.getAqiDesc(realTime.aqi)
                // The recommendation text changes only when suggestions exist, so a recycled view
                // keeps its old text otherwise.
                if (!realTime.aqiSuggestMeasures.isNullOrEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_air_recommend)?.text =
                        realTime.aqiSuggestMeasures.toString()
                }
            }
            // locationKey goes to cityCode and pageTag goes to cityName, which is the same pairing
            // passed to the constructor in onCreateViewHolder.
            holder.cityCode = locationKey
            holder.cityName = pageTag
        } else if (holder is HomeInsertADHolder) {
            if (adPositions == null) {
                return
            }

            // A new ADModuleBean is built on every bind, using the first entry of adPositions.
            val adModule = ADModuleBean()
            adModule.adPosition = adPositions!![0]
            adModule.activityId = StringDecoder.decode("")
            holder.adModule = adModule
        } else if (holder is Weather24HourHolder) {
            // 更新24小时天气
            if (realTimeWeather != null && forecast24HourWeather != null && CollectionUtils.isNotEmpty(
                    forecast24HourWeather!!.forecast24HourWeathers
                )
            ) {
                holder.bindForecast(
                    locationKey,
                    forecast24HourWeather!!.forecast24HourWeathers, realTimeWeather?.sunriseTime, realTimeWeather?.sunsetTime
                )
            }
        } else if (holder is NewWeather24HourHolder) {
            // 更新24小时天气
            if (realTimeWeather != null && forecast24HourWeather != null && CollectionUtils.isNotEmpty(
                    forecast24HourWeather!!.forecast24HourWeathers
                )
            ) {
                val forecast24HourWeathers = forecast24HourWeather!!.forecast24HourWeathers
                val sunriseTime = realTimeWeather?.sunriseTime
                val sunsetTime = realTimeWeather?.sunsetTime
                if (forecast24HourWeathers != null) {
                    val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.content_recycler_view)
                    if (recyclerView != null) {
                        // A horizontal layout manager is set and the adapter is cleared, so the
                        // list does not keep an adapter from an earlier bind.
                        recyclerView.layoutManager = LinearLayoutManager(
                            holder.itemView.context, LinearLayoutManager.HORIZONTAL, false
                        )
                        recyclerView.adapter = null
                    }
                    forecast24HourWeathers.isEmpty()
                    // Only non-empty times overwrite the labels; empty ones leave the earlier text
                    // in place.
                    if (!TextUtils.isEmpty(sunriseTime)) {
                        holder.itemView.findViewById<TextView>(R.id.tv_sunrise).text = sunriseTime
                    }
                    if (!TextUtils.isEmpty(sunsetTime)) {
                        holder.itemView.findViewById<TextView>(R.id.tv_sunset).text = sunsetTime
                    }
                }
            }
        } else if (holder is MurphyNewsHolder) {
            // The news is shown first and the event is tracked on every bind.
            holder.showNews()
            StatsTracker.trackEvent(StringDecoder.decode(""))
        }
    }

    /**
     * AirRecommendHolder and AirLunarHolder take adapter fields when they are created, so later
     * changes to cityName or areaCode do not reach holders that already exist. pageTag and
     * locationKey are written again on each AirRecommendHolder bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_0_WEATHER_15_SUMMARY -> Weather15InfoHolder(
                inflater.inflate(
                    R.layout.weather_15_info_holder_header_layout,
                    parent,
                    false
                )
            )
            TYPE_1_AIR_RANK_CITY -> AirRankCityADHolder(
                inflater.inflate(R.layout.air_rank_city_ad_holder_layout, parent, false)
            )
            // The ad row is built through the holder's own create factory instead of being
            // inflated here.
            TYPE_2_AD -> HomeInsertADHolder.create(parent)
            TYPE_3_AIR_QUALITY -> AirQualityInfoHolder(
                inflater.inflate(
                    R.layout.weather_air_detail_info_holder_layout,
                    parent,
                    false
                )
            )
            TYPE_4_AIR_RECOMMEND -> AirRecommendHolder(
                inflater.inflate(R.layout.air_recommend_holder_layout, parent, false)
                ,pageTag, locationKey
            )
            TYPE_5_WEATHER24_HOUR -> Weather24HourHolder(
                inflater.inflate(
                    R.layout.weather_24hour_holder_layout_with_backgroud,
                    parent,
                    false
                )
            )
            TYPE_6_AIR_LUNAR_MODULE -> AirLunarHolder(
                inflater.inflate(R.layout.air_lunar_holder_layout, parent, false)
                ,cityName.orEmpty(), areaCode.orEmpty()
            )
            TYPE_7_MURPY_NEWS -> MurphyNewsHolder(
                inflater.inflate(R.layout.murphy_news_holder_layout, parent, false), fragmentManager)
            else -> CommonEmptyHolder(View(parent.context))
        }
    }

    /**
     * Starts the ad refresh on attach and records the holder under its layout position, so the map
     * holds at most one ad holder for each position.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is HomeInsertADHolder) {
            holder.startRefresh(pageTag)
            adHolders[holder.layoutPosition] = holder
        }
    }

    /**
     * Stopping the refresh and removing the entry on detach means only on-screen ad holders are
     * paused or restarted later.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is HomeInsertADHolder) {
            holder.stopRefresh()
            adHolders.remove(holder.layoutPosition)
        }
    }
}



//城市排行0-标题、日历、排行、分页ViewPager
const val TYPE_0_WEATHER_15_SUMMARY = 0
//城市排行1广告
const val TYPE_1_AIR_RANK_CITY = 1
//广告位2
const val TYPE_2_AD = 2
//空气质量3-空气质量详情
const val TYPE_3_AIR_QUALITY = 3
//空气质量4-空气建议
const val TYPE_4_AIR_RECOMMEND = 4
//24小时天气预报5
const val TYPE_5_WEATHER24_HOUR = 5
/**
 * Types 6 and 7 have cases in onCreateViewHolder but are not among the types that init adds to
 * viewTypes.
 */
const val TYPE_6_AIR_LUNAR_MODULE = 6// 万年历实况天气模块
const val TYPE_7_MURPY_NEWS = 7// 墨菲资讯模块
