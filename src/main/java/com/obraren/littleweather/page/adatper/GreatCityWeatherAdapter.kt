/*
 * Builds the scrollable page for one city. setWeatherData stores the page bean, city name, key,
 * page index and fragment manager, then fills itemTypes with a fixed sequence of view-type codes
 * and redraws every row. onCreateViewHolder maps each code to an inflated layout and holder,
 * checking required child views one at a time and throwing with the missing view's resource name.
 * onBindViewHolder then pushes the matching slice of the stored bean into each holder type. Ad
 * rows (codes 24 and 20024) start refreshing when attached and stop when detached or recycled, and
 * attachedADHolders tracks the live ones. setWeatherData must run before holders are built,
 * because the realtime holder needs the fragment manager and binding does nothing while
 * weatherPageData is null.
 */
package com.obraren.littleweather.page.adatper

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnetor.server.ctsbroach.R
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.TimeUtils
import com.quavafen.template.databinding.GreatWeather15dayLinearHolderLayoutBinding
import com.quavafen.template.databinding.GreatWeather24hourHolderHorizontalLayoutBinding
import com.quavafen.template.databinding.GreatWeather24hourHolderLayoutBinding
import com.quavafen.template.databinding.GreatWeatherRealtimeHolderLayoutBinding
import com.quavafen.template.databinding.GreatWeatherSunBinding
import com.obraren.littleweather.page.fragment.GreatWeatherFragment
import com.obraren.littleweather.page.holder.Great15DaysChartHolder
import com.obraren.weather.holder.HomeInsertADHolder as GreatHomeInsertADHolder
import com.obraren.littleweather.page.holder.GreatIndicatorHolder
import com.obraren.littleweather.page.holder.GreatRealtimeWeatherHolder
import com.obraren.littleweather.page.holder.GreatSunHolder
import com.obraren.littleweather.page.holder.GreatWeather15DayLinearHolder
import com.obraren.littleweather.page.holder.GreatWeather15DaysAdapter
import com.obraren.littleweather.page.holder.GreatWeather24HourHolder
import com.obraren.littleweather.page.holder.GreatWeather24HourHorizontalHolder
import com.obraren.littleweather.page.holder.GreatWeatherLivingHolder
import com.obraren.littleweather.page.holder.SelectedPositionObserver as SetDataCallback1
import com.obraren.littleweather.page.holder.ClearSelectionObserver as SetDataCallback2
import com.obraren.littleweather.page.view.ExcludeFontPaddingTextView
import com.obraren.littleweather.page.view.NestRecyclerView
import com.obraren.littleweather.page.view.RiseView
import com.obraren.tools.view.textview.FakeBoldTextView
import com.obraren.tools.view.textview.RegularTextView
import com.obraren.weather.holder.BaseInsertADHolder
import com.obraren.weather.holder.CommonEmptyHolder
import com.obraren.weather.model.bean.ADModuleBean
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.model.bean.Forecast24HourBean
import com.obraren.weather.model.bean.WeatherPageDataBean
import java.util.Calendar
import java.util.concurrent.TimeUnit
import unnamed.AppHelper
import unnamed.Constants
import unnamed.IndicatorCallback
import unnamed.LiveDataBus
import com.xm.ark.support.functions.widget.Logger as Logger3
import unnamed.RealtimeClickListener
import unnamed.StringDecoder
import unnamed.SunRiseRunnable
import unnamed.ThreadHelper
import unnamed.TtsPlayer
import unnamed.WeatherResourceMapper
import unnamed.WeatherSpeakClickListener

/**
 * description : 每个城市天气的adapter.
 */
class GreatCityWeatherAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Weather snapshot for the city; while it is null, onBindViewHolder returns without touching
     * any holder.
     */
    var weatherPageData: WeatherPageDataBean? = null
    /**
     * Shown on the realtime card and handed to ad holders when they start refreshing.
     */
    @JvmField var cityName: String? = null
    /**
     * Ordered view-type codes, one per row: its size is the item count and each entry is the view
     * type at that position.
     */
    @JvmField var itemTypes: MutableList<Int> = ArrayList()
    /**
     * Must be non-null by the time the realtime card (type 101) is created, since
     * onCreateViewHolder passes it with a non-null assertion.
     */
    var fragmentManager: FragmentManager? = null
    /**
     * Given to the realtime holder as its request key, and used by the 24-hour branch as the key
     * under which the day/night flag is stored in Constants.cityNightMap.
     */
    var cityKey: String? = null
    /**
     * Compared with GreatWeatherFragment.selectedCityIndex to decide whether the realtime card
     * posts its delayed sunrise runnable, and passed to the indicator holder as the current page.
     */
    var pageIndex: Int = 0

    /**
     * Ad holders attached to the window, keyed by their layout position at attach time; entries
     * are added in onViewAttachedToWindow and removed on detach or recycle.
     */
    @JvmField val attachedADHolders: MutableMap<Int, GreatHomeInsertADHolder> = HashMap()

    override fun getItemCount(): Int {
        return itemTypes.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (itemTypes.size > 0) {
            itemTypes[position]
        } else {
            -1
        }
    }

    fun setWeatherData(fragmentManager: FragmentManager?, weatherPageDataBean: WeatherPageDataBean?, cityName: String?, cityKey: String?, pageIndex: Int) {
        // A null bean is ignored entirely: the previous fields, rows and data stay as they were.
        if (weatherPageDataBean == null) return
        this.fragmentManager = fragmentManager
        this.pageIndex = pageIndex
        this.cityName = cityName
        this.cityKey = cityKey
        this.weatherPageData = weatherPageDataBean
        // Rows are rebuilt from scratch on each call, in this order: realtime card, indicator,
        // horizontal 24-hour list, sunrise card, first ad, 15-day linear list, second ad, life
        // indices.
        itemTypes.clear()
        itemTypes.add(101)
        itemTypes.add(108)
        itemTypes.add(1031)
        itemTypes.add(109)
        itemTypes.add(24)
        itemTypes.add(1061)
        itemTypes.add(20024)
        itemTypes.add(104)
        // A full refresh is used because every row may change with the new bean.
        notifyDataSetChanged()
    }

    fun refreshADHolders() {
        // Calls stopRefresh on each tracked ad holder; the map entries stay, since only the detach
        // and recycle callbacks remove them.
        for (entry in attachedADHolders) {
            val holder: BaseInsertADHolder? = entry.value
            holder?.stopRefresh()
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val weatherPageDataBean = weatherPageData ?: return
        if (holder is GreatRealtimeWeatherHolder) {
            val realTimeWeather = weatherPageDataBean.realTimeWeather
            val cityName = cityName
            val cityKey = cityKey
            // A null name or key becomes a blank string, so the holder's fields stay non-null.
            holder.sessionTag = cityName ?: ""
            holder.requestKey = cityKey ?: ""
            // All text, icon and background binding below is skipped when there is no realtime
            // weather; the warning banner, typeface and click listeners are still set up.
            if (realTimeWeather != null) {
                holder.binding.tvCityName.text = cityName
                //绑定温度
                holder.binding.tvTemperature.text = "${realTimeWeather.temperature}"

                //绑定状态
                val weather = realTimeWeather.skycon
                val convertChinese = weather.toString()
                holder.binding.tvWeatherDescription.text = convertChinese

                holder.binding.ivWeather.setImageResource(AppHelper.getWeatherIconRes(realTimeWeather.skyconType))

                //绑定背景
                val bg = holder.binding.clRoot
                val type = realTimeWeather.skyconType
                // The background starts as txwk and keeps that value only when skyconType is
                // empty; otherwise the two when blocks below choose it.
                var bgResId = R.drawable.txwk

                if (!TextUtils.isEmpty(type)) {
                    // The weather type is first turned into an index from 0 to 19 by comparing it
                    // against decoded strings in order, so the first match wins and no match gives
                    // -1.
                    val typeIndex = when (type) {
                        StringDecoder.decode("") -> 0
                        StringDecoder.decode("") -> 1
                        StringDecoder.decode("") -> 2
                        StringDecoder.decode("") -> 3
                        StringDecoder.decode("") -> 4
                        StringDecoder.decode("") -> 5
                        StringDecoder.decode("") -> 6
                        StringDecoder.decode("") -> 7
                        StringDecoder.decode("") -> 8
                        StringDecoder.decode("") -> 9
                        StringDecoder.decode("") -> 10
                        StringDecoder.decode("") -> 11
                        StringDecoder.decode("") -> 12
                        StringDecoder.decode("") -> 13
                        StringDecoder.decode("") -> 14
                        StringDecoder.decode("") -> 15
                        StringDecoder.decode("") -> 16
                        StringDecoder.decode("") -> 17
                        StringDecoder.decode("") -> 18
                        StringDecoder.decode("") -> 19
                        else -> -1
                    }
                    // Indices are then grouped onto eight drawables: index 4 gives txks and index
                    // 15 gives tx00, while -1 falls to else and gives 0.
                    bgResId = when (typeIndex) {
                        0, 1, 2 -> R.drawable.txwk
                        3, 4 -> R.drawable.txks
                        5, 6, 7, 8, 9 -> R.drawable.txii
                        10 -> R.drawable.tx2n
                        11 -> R.drawable.tx55
                        12, 13 -> R.drawable.txxx
                        14, 15, 16, 17 -> R.drawable.tx00
                        18, 19 -> R.drawable.txm4
                        else -> 0
                    }
                }

                // A resource id of 0 removes the background instead of setting one.
                bg.setBackgroundResource(bgResId)

                //绑定湿度
                holder.binding.tvWet.text = StringDecoder.decode("") + realTimeWeather.humidity

                //绑定风
                holder.binding.tvWind.text = realTimeWeather.windDirection + realTimeWeather.windSpeed

                holder.binding.tvUltraviolet.text = StringDecoder.decode("") + realTimeWeather.ultravioletDesc

                holder.binding.ivAirQuality.setImageResource(WeatherResourceMapper.getAqicIconRes(realTimeWeather.aqi, true))
            }

            //真实的气温 自定义
            val typeface = Typeface.createFromAsset(holder.binding.root.context.resources.assets, StringDecoder.decode(""))
            holder.binding.tvTemperature.typeface = typeface

            //设置预警信息
            val earlyEarlyWarning = weatherPageDataBean.earlyWarningWeathers

            val rbv = holder.binding.bannerWarning
            // A new horizontal LinearLayoutManager and the holder's own banner adapter are
            // attached on every bind; the adapter then receives the bean's early-warning list.
            val manager = LinearLayoutManager(holder.itemView.context)
            manager.orientation = RecyclerView.HORIZONTAL
            rbv.layoutManager = manager
            rbv.adapter = holder.bannerAdapter
            holder.bannerAdapter.setData(earlyEarlyWarning)

            val currentPageIndex = pageIndex

            TtsPlayer.getInstance()

            // Both listeners are built around this holder and replace any listener set on an
            // earlier bind.
            holder.binding.clEpidemicEntrance.setOnClickListener(RealtimeClickListener(holder))

            holder.binding.ivVoicePlay.setOnClickListener(WeatherSpeakClickListener(holder))

            //当前选中的城市页延时1s执行
            if (currentPageIndex == GreatWeatherFragment.selectedCityIndex) {
                ThreadHelper.postDelayedOnMain(SunRiseRunnable(holder), 1000)
            }

        } else if (holder is GreatWeather24HourHolder) {
            val key = cityKey

            val hourlyForecastWeathers: List<Forecast24HourBean> = weatherPageDataBean.forecast24HourWeather.forecast24HourWeathers

            val currentWeather = weatherPageDataBean.realTimeWeather

            val sunriseTime = currentWeather.sunriseTime

            val sunsetTime = currentWeather.sunsetTime

            val gw24h = holder
            // The holder's cityName receives the city key, and that value later becomes the key in
            // Constants.cityNightMap.
            gw24h.cityName = key ?: ""
            //绑定24小时 详细数据列表
            if (hourlyForecastWeathers.isNotEmpty()) {
                val hwa = gw24h.adapter!!
                hwa.items = hourlyForecastWeathers
                hwa.itemCount = hourlyForecastWeathers.size

                // The scan starts with max 0 and min 99, so hourly values 3, 8 and 5 give max 8
                // and min 3. A max below 1 stays 0 and a min above 99 stays 99. The max goes into
                // visibleCount and the min into columnCount before the inner list redraws.
                var maxTem = 0
                var minTem = 99

                for (hourlyForecastWeather in hwa.items) {
                    val tem = hourlyForecastWeather.temperature.value
                    if (tem > maxTem) {
                        maxTem = tem
                    }
                    if (tem < minTem) {
                        minTem = tem
                    }
                }
                hwa.visibleCount = maxTem
                hwa.columnCount = minTem
                hwa.notifyDataSetChanged()
            }

            // All three calendars start at the current moment; sunrise and sunset then receive
            // today's hour and minute from their times and keep the current seconds.
            val now = Calendar.getInstance()
            val sunrise = Calendar.getInstance()
            val sunset = Calendar.getInstance()
            for ((calendar, time) in arrayOf(sunrise to sunriseTime, sunset to sunsetTime)) {
                // A null or empty time, or one whose split does not give exactly two parts, leaves
                // that calendar at the current moment. Parts 6 and 30 set it to 06:30 today, and
                // non-numeric parts make toInt throw.
                if (time.isNullOrEmpty()) continue
                val split = time.split(StringDecoder.decode(""))
                if (split.size == 2) {
                    calendar.set(Calendar.HOUR_OF_DAY, split[0].toInt())
                    calendar.set(Calendar.MINUTE, split[1].toInt())
                }
            }

            // Day means strictly after sunrise and strictly before sunset. With sunrise 06:30,
            // sunset 18:45 and the time now 20:00, show stays false and isNight becomes true.
            var show = false
            if (now.after(sunrise) && now.before(sunset)) {
                show = true
            }

            val isNight = !show
            // Stores the flag under the city key, then logs both calendar times and the flag.
            Constants.cityNightMap[gw24h.cityName] = isNight
            Logger3.d(StringDecoder.decode(""), StringDecoder.decode("") + sunrise.time + StringDecoder.decode("") + sunset.time + StringDecoder.decode("") + isNight)

        } else if (holder is GreatWeather24HourHorizontalHolder) {
            val newHourlyForecastWeathers = weatherPageDataBean.forecast24HourWeather.forecast24HourWeathers

            // Only a non-empty list replaces the horizontal adapter's hourlyForecasts and triggers
            // a full redraw.
            if (newHourlyForecastWeathers.isNotEmpty()) {
                val g2h = holder
                val hwhhs = g2h.adapter!!
                hwhhs.hourlyForecasts = newHourlyForecastWeathers
                hwhhs.notifyDataSetChanged()
            }
        } else if (holder is GreatSunHolder) {
            val gs = holder
            val currentWeather = weatherPageDataBean.realTimeWeather
            if (null != currentWeather) {
                // The times are shown as given, then parsed through TimeUtils.string2Millis as
                // today's date followed by each time and a decoded suffix.
                gs.binding.tvSunrise.text = currentWeather.sunriseTime
                gs.binding.tvSunset.text = currentWeather.sunsetTime
                val current = Calendar.getInstance()
                // Calendar.MONTH counts from 0, hence the +1; the month and day are added without
                // leading zeros.
                val format = "" + current.get(Calendar.YEAR) + '-' + (current.get(Calendar.MONTH) + 1) + '-' + current.get(Calendar.DAY_OF_MONTH)

                val sunriseTemMillis = TimeUtils.string2Millis("" + format + ' ' + currentWeather.sunriseTime + StringDecoder.decode(""))
                val sunsetTemMillis = TimeUtils.string2Millis("" + format + ' ' + currentWeather.sunsetTime + StringDecoder.decode(""))

                val riseView: RiseView = gs.binding.sunRiseView
                val currentTimeMillis = System.currentTimeMillis()
                // Progress is recomputed only while the view's animator is not running, so a
                // rebind during the sweep does not reset it.
                if (!riseView.animator.isRunning) {
                    val unit = TimeUnit.MILLISECONDS
                    // All three values are whole minutes since the epoch, so seconds are dropped
                    // before the comparison.
                    val sunriseMinutes = unit.toMinutes(sunriseTemMillis)
                    val sunsetMinutes = unit.toMinutes(sunsetTemMillis)
                    val currentMinutes = unit.toMinutes(currentTimeMillis)
                    //如果现在时间在sunrise 和sunset时间之间
                    if (currentMinutes >= sunriseMinutes && currentMinutes <= sunsetMinutes) {
                        riseView.isDaytime = true
                        riseView.targetProgress = (currentMinutes - sunriseMinutes) * 1.0f / (sunsetMinutes - sunriseMinutes)
                        if (riseView.hasAnimated) {
                            riseView.progress = riseView.targetProgress
                        } else {
                            riseView.progress = 0.0f
                        }
                        riseView.invalidate()
                    } else {
                        // Outside the window only isDaytime changes; progress and targetProgress
                        // keep their previous values.
                        riseView.isDaytime = false
                    }
                }

                //未播放过动画时，从当前进度播放到目标进度
                val sunView: RiseView = gs.binding.sunRiseView
                // The sweep runs once per view. It starts only when the target lies ahead of the
                // current progress and hasAnimated is still false, and it takes 2500 ms for a full
                // 0-to-1 arc, so a delta of 0.5 takes 1250 ms.
                val progressDelta = sunView.targetProgress - sunView.progress
                if (progressDelta > 0.0f && !sunView.hasAnimated) {
                    sunView.hasAnimated = true
                    sunView.animator.setDuration((progressDelta * 2500.0f).toLong())
                    sunView.animator.setFloatValues(sunView.progress, sunView.targetProgress)
                    sunView.animator.start()
                }
            }
        } else if (holder is GreatWeatherLivingHolder) {
            holder.bindLifeIndices(weatherPageDataBean.lifeIndices)
        } else if (holder is GreatIndicatorHolder) {
            //从Fragment集合中获取数据，得到index，更新IndicatorHolder
            val forecast15DayDataBeans = weatherPageDataBean.forecast15DayWeathers
            // Nothing is bound unless the 15-day list has entries, although the indicator itself
            // uses only the city list.
            if (forecast15DayDataBeans != null && forecast15DayDataBeans.size > 0) {
                val indicatorHolder: GreatIndicatorHolder = holder
                // Registers an IndicatorCallback on a LiveDataBus string channel, passing the host
                // context, which the cast requires to be an AppCompatActivity; a new registration
                // is made on every bind.
                LiveDataBus.observeString(StringDecoder.decode(""), indicatorHolder.itemView.context as AppCompatActivity, IndicatorCallback(indicatorHolder))
                if (GreatWeatherFragment.cityInfoList != null && GreatWeatherFragment.cityInfoList!!.isNotEmpty()) {
                    // Shows one indicator per city in GreatWeatherFragment.cityInfoList with this
                    // page's index as the current one; nothing is set when that list is null or
                    // empty.
                    indicatorHolder.setIndicators(GreatWeatherFragment.cityInfoList!!.size, pageIndex)
                }
            }
        } else if (holder is Great15DaysChartHolder) {
            // A null list returns from the whole bind. An empty list collapses the row to zero
            // height; otherwise the row wraps its content.
            val forecast15DayDataBeans = weatherPageDataBean.forecast15DayWeathers ?: return
            val params: RecyclerView.LayoutParams
            if (forecast15DayDataBeans.isEmpty()) {
                params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            } else {
                val g15dcHolder = holder
                val adapter: GreatWeather15DaysAdapter = g15dcHolder.adapter!!
                adapter.items = forecast15DayDataBeans
                adapter.itemCount = forecast15DayDataBeans.size

                var maxTem = 0
                var minTem = 99
                // The second day is marked selected before the scan, so this branch needs at least
                // two entries. Average temperatures then feed visibleCount (max) and columnCount
                // (min), with the same starting points of 0 and 99 as the hourly scan.
                adapter.items[1].itemSelected = true
                for (forecast15DayDataBean in adapter.items) {
                    val tem = forecast15DayDataBean.temperature.avg
                    if (tem > maxTem) {
                        maxTem = tem
                    }
                    if (tem < minTem) {
                        minTem = tem
                    }
                }
                adapter.visibleCount = maxTem
                adapter.columnCount = minTem

                adapter.notifyDataSetChanged()
                params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            holder.itemView.layoutParams = params
        }
        else if (holder is GreatWeather15DayLinearHolder){
            val forecast15DayDataBeans = weatherPageDataBean.forecast15DayWeathers ?: return

            var hw15h = holder
            // The cast lets the first element be replaced in place; a list of any other
            // implementation throws ClassCastException here.
            hw15h.dataList = forecast15DayDataBeans as ArrayList<Forecast15DayBean>
            if (hw15h.dataList.isNotEmpty()) {
                val itemBeans = hw15h.dataList
                val currentBean = itemBeans[0]
                //初始化第一天默认选中
                currentBean.itemSelected = true
                itemBeans[0] = currentBean
                hw15h.adapter!!.submitList(itemBeans)
            }
            //使用LiveDataBus更新Holder的数据
            LiveDataBus.observeInteger(StringDecoder.decode(""), hw15h.itemView.context as AppCompatActivity, SetDataCallback1(hw15h))
            LiveDataBus.observeInteger(StringDecoder.decode(""), hw15h.itemView.context as AppCompatActivity, SetDataCallback2(hw15h))
        }else if (holder is GreatHomeInsertADHolder) {
            // Each bind builds a new ADModuleBean. Row types 24 and 20024 each get their own
            // decoded ad position, and any other type leaves the position unset.
            val bean = ADModuleBean()

            bean.activityId = StringDecoder.decode("")
            if (getItemViewType(position) == 24) {
                bean.adPosition = StringDecoder.decode("")
            } else if (getItemViewType(position) == 20024) {
                bean.adPosition = StringDecoder.decode("")
            }
            holder.adModule = bean
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        //逐个查找必需的控件，缺失时抛出带控件名的异常
        when (viewType) {
            // Inside the labelled do-while(false), missingId is updated before each lookup and any
            // null result breaks out, so the exception after the loop names the view that failed.
            // For example, a missing iv_bg leaves missingId at R.id.iv_bg; if every lookup
            // succeeds, the holder is returned instead.
            101 ->{
                val item = inflater.inflate(R.layout.wbnw, parent, false)
                var missingId = R.id.banner_warning
                bind@ do {
                    val bannerWarning = item.findViewById<RecyclerView>(R.id.banner_warning) ?: break@bind
                    // The root must be a ConstraintLayout; it is passed twice to the binding
                    // constructor.
                    val root = item as ConstraintLayout
                    missingId = R.id.cl_epidemic_entrance
                    val clEpidemicEntrance = item.findViewById<LinearLayout>(R.id.cl_epidemic_entrance) ?: break@bind
                    missingId = R.id.iv_airQuality
                    val ivAirQuality = item.findViewById<ImageView>(R.id.iv_airQuality) ?: break@bind
                    missingId = R.id.iv_bg
                    val ivBg = item.findViewById<ImageView>(R.id.iv_bg) ?: break@bind
                    missingId = R.id.iv_voice_play
                    val ivVoicePlay = item.findViewById<ImageView>(R.id.iv_voice_play) ?: break@bind
                    missingId = R.id.ivVoicePlayBg
                    val ivVoicePlayBg = item.findViewById<ImageView>(R.id.ivVoicePlayBg) ?: break@bind
                    missingId = R.id.iv_weather
                    val ivWeather = item.findViewById<ImageView>(R.id.iv_weather) ?: break@bind
                    missingId = R.id.linearLayout6
                    val linearLayout6 = item.findViewById<LinearLayout>(R.id.linearLayout6) ?: break@bind
                    missingId = R.id.linearLayout7
                    val linearLayout7 = item.findViewById<LinearLayout>(R.id.linearLayout7) ?: break@bind
                    missingId = R.id.linearLayout8
                    val linearLayout8 = item.findViewById<LinearLayout>(R.id.linearLayout8) ?: break@bind
                    missingId = R.id.ll_calendar
                    val llCalendar = item.findViewById<LinearLayout>(R.id.ll_calendar) ?: break@bind
                    missingId = R.id.ll_weather_radar
                    val llWeatherRadar = item.findViewById<LinearLayout>(R.id.ll_weather_radar) ?: break@bind
                    missingId = R.id.lottie_voice_playing
                    val lottieVoicePlaying = item.findViewById<LottieAnimationView>(R.id.lottie_voice_playing) ?: break@bind
                    missingId = R.id.tv_CityName
                    val tvCityName = item.findViewById<TextView>(R.id.tv_CityName) ?: break@bind
                    missingId = R.id.tv_epidemic_entrance
                    val tvEpidemicEntrance = item.findViewById<TextView>(R.id.tv_epidemic_entrance) ?: break@bind
                    missingId = R.id.tv_temperature
                    val tvTemperature = item.findViewById<ExcludeFontPaddingTextView>(R.id.tv_temperature) ?: break@bind
                    missingId = R.id.tv_ultraviolet
                    val tvUltraviolet = item.findViewById<TextView>(R.id.tv_ultraviolet) ?: break@bind
                    missingId = R.id.tv_weather_description
                    val tvWeatherDescription = item.findViewById<FakeBoldTextView>(R.id.tv_weather_description) ?: break@bind
                    missingId = R.id.tv_wet
                    val tvWet = item.findViewById<TextView>(R.id.tv_wet) ?: break@bind
                    missingId = R.id.tv_wind
                    val tvWind = item.findViewById<TextView>(R.id.tv_wind) ?: break@bind
                    missingId = R.id.view
                    val view = item.findViewById<View>(R.id.view) ?: break@bind
                    val binding = GreatWeatherRealtimeHolderLayoutBinding(root, bannerWarning, root, clEpidemicEntrance,
                            ivAirQuality, ivBg, ivVoicePlay, ivVoicePlayBg, ivWeather, linearLayout6, linearLayout7,
                            linearLayout8, llCalendar, llWeatherRadar, lottieVoicePlaying, tvCityName,
                            tvEpidemicEntrance, tvTemperature, tvUltraviolet, tvWeatherDescription, tvWet, tvWind, view)
                    // Needs the fragmentManager set by setWeatherData; a null value throws here.
                    return GreatRealtimeWeatherHolder(binding,fragmentManager!!)
                } while (false)
                throw NullPointerException(StringDecoder.decode("") + item.resources.getResourceName(missingId))
            }
            109->{
                val item = inflater.inflate(R.layout.wb00, parent, false)
                var missingId = R.id.linearLayout3
                bind@ do {
                    val linearLayout3 = item.findViewById<LinearLayout>(R.id.linearLayout3) ?: break@bind
                    missingId = R.id.linearLayout4
                    val linearLayout4 = item.findViewById<LinearLayout>(R.id.linearLayout4) ?: break@bind
                    missingId = R.id.sun_rise_view
                    val sunRiseView = item.findViewById<RiseView>(R.id.sun_rise_view) ?: break@bind
                    missingId = R.id.tv_sunrise
                    val tvSunrise = item.findViewById<FakeBoldTextView>(R.id.tv_sunrise) ?: break@bind
                    missingId = R.id.tv_sunset
                    val tvSunset = item.findViewById<FakeBoldTextView>(R.id.tv_sunset) ?: break@bind
                    val binding = GreatWeatherSunBinding(item as ConstraintLayout, linearLayout3, linearLayout4,
                            sunRiseView, tvSunrise, tvSunset)
                    return GreatSunHolder(binding)
                } while (false)
                throw NullPointerException(StringDecoder.decode("") + item.resources.getResourceName(missingId))
            }
            103->{
                val view = inflater.inflate(R.layout.wbii, parent, false)
                // Single-view layouts throw through the elvis operator instead of using the loop.
                val contentRecyclerView = view.findViewById<NestRecyclerView>(R.id.content_recycler_view)
                        ?: throw NullPointerException(StringDecoder.decode("") + view.resources.getResourceName(R.id.content_recycler_view))
                val binding = GreatWeather24hourHolderLayoutBinding(view as LinearLayout, contentRecyclerView)
                return GreatWeather24HourHolder(binding)
            }
            24->{
                // Both ad codes create the same holder type; only the ad position bound later
                // differs.
                return GreatHomeInsertADHolder.create(parent)
            }
            20024 ->{
                return GreatHomeInsertADHolder.create(parent)
            }
            104->{
                val view = inflater.inflate(R.layout.wb1k, parent, false)
                return GreatWeatherLivingHolder(view, StringDecoder.decode(""), null)
            }
            106 ->{
                val item = inflater.inflate(R.layout.wbzh, parent, false)
                return Great15DaysChartHolder(item)
            }
            1031->{
                val view = inflater.inflate(R.layout.wbhn, parent, false)
                val contentRecyclerView = view.findViewById<NestRecyclerView>(R.id.content_recycler_view)
                        ?: throw NullPointerException(StringDecoder.decode("") + view.resources.getResourceName(R.id.content_recycler_view))
                val binding = GreatWeather24hourHolderHorizontalLayoutBinding(view as LinearLayout, contentRecyclerView)
                return GreatWeather24HourHorizontalHolder(binding)
            }
            1061 ->{
                val view = inflater.inflate(R.layout.wbch, parent, false)
                var missingId = R.id.content_recycler_view
                bind@ do {
                    val contentRecyclerView = view.findViewById<NestRecyclerView>(R.id.content_recycler_view) ?: break@bind
                    missingId = R.id.ll_Detail
                    val llDetail = view.findViewById<LinearLayout>(R.id.ll_Detail) ?: break@bind
                    missingId = com.xm.ark.kuaishoucore.R.id.tv_title
                    val tvTitle = view.findViewById<RegularTextView>(com.xm.ark.kuaishoucore.R.id.tv_title) ?: break@bind
                    val binding = GreatWeather15dayLinearHolderLayoutBinding(view as LinearLayout, contentRecyclerView,
                            llDetail, tvTitle)
                    return GreatWeather15DayLinearHolder(binding)
                } while (false)
                throw NullPointerException(StringDecoder.decode("") + view.resources.getResourceName(missingId))
            }
            108->{
                val view = inflater.inflate(R.layout.wb55, parent, false)
                return GreatIndicatorHolder(view)
            }
            else-> {
                // Unknown codes get an empty plain View, so an unexpected type still yields a
                // holder.
                val rootView = View(parent.context)
                return CommonEmptyHolder(rootView)
            }

        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is GreatHomeInsertADHolder) {
            // Starts refreshing with the current city name and records the holder under its layout
            // position, replacing any entry already stored there.
            holder.startRefresh(cityName)
            attachedADHolders[holder.getLayoutPosition()] = holder
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is GreatHomeInsertADHolder) {
            // Stops refreshing and removes the entry keyed by the holder's layout position at this
            // moment.
            holder.stopRefresh()
            attachedADHolders.remove(holder.getLayoutPosition())
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Recycling repeats the detach cleanup, so a recycled ad holder also stops refreshing and
        // leaves the map.
        super.onViewRecycled(holder)
        if (holder is GreatHomeInsertADHolder) {
            holder.stopRefresh()
            attachedADHolders.remove(holder.getLayoutPosition())
        }
    }

}
