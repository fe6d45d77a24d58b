/*
 * Shows one city's weather as a RecyclerView list of modules, each chosen by an integer view type
 * kept in itemTypes. setWeatherData stores the bean and builds the type list from a config flag,
 * the app mode and whether a rain reminder exists, then refreshes the list. onCreateViewHolder
 * turns each type into a holder, and onBindViewHolder fills that holder from the stored
 * GeneralWeatherBean. Attach and detach callbacks start and stop the inserted-ad refresh and the
 * two-day holder's delayed task, and they track live ad holders so other callers can stop them or
 * switch them to a new city.
 */
package com.obraren.weather.adapter

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.obraren.tools.view.textview.MediumTextView
import com.obraren.weather.R
import com.obraren.weather.holder.AirQualityDay15Holder
import com.obraren.weather.holder.CommonEmptyHolder
import com.obraren.weather.holder.HomeInsertADHolder
import com.obraren.weather.holder.MurphyNewsHolder
import com.obraren.weather.holder.New2WeatherHeaderHolder
import com.obraren.weather.holder.NewWeatherHeaderHolder
import com.obraren.weather.holder.TwodayWeatherHolder
import com.obraren.weather.holder.Weather15DayClickListener
import com.obraren.weather.holder.Weather15DayHolder
import com.obraren.weather.holder.Weather24HourHolder
import com.obraren.weather.holder.WeatherHeaderHolder
import com.obraren.weather.holder.WeatherLivingHolder
import com.obraren.weather.holder.WeatherRainReminderHolder
import com.obraren.weather.holder.WeatherVideoHolder
import com.obraren.weather.model.bean.ADModuleBean
import com.obraren.weather.model.bean.GeneralWeatherBean
import com.obraren.weather.view.WeatherHeaderItemNewLayout
import unnamed.AppHelper
import unnamed.ConfigCache
import unnamed.EventTracker2
import unnamed.RainReminderRefresher
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.TtsPlayer
import unnamed.WeatherHeaderClickListener
import unnamed.WeatherResourceMapper

class CityWeatherAdapter(var locationKey: String, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ordered view types, one per row; getItemCount and getItemViewType read it directly, so its
     * order is the order of the modules on screen.
     */
    var itemTypes = mutableListOf<Int>()
    /**
     * Inserted-ad holders that are on screen, keyed by layout position; onViewAttachedToWindow
     * adds entries and onViewDetachedFromWindow removes them.
     */
    val insertAdHolders = HashMap<Int, HomeInsertADHolder>()
    /**
     * Must be set by setWeatherData before a type-0 row is created, because that holder is built
     * with fragmentManager!!.
     */
    var fragmentManager: FragmentManager? = null
    var weatherData: GeneralWeatherBean? = null
    /**
     * Two ad-position keys: index 0 serves type-2 rows and index 1 serves every other inserted-ad
     * row, such as type 10.
     */
    var adPositions: Array<String>? = null
    var cityId: String? = null
    var cityName: String? = null

    init {
        ArrayList<Any>()
        adPositions = arrayOf(StringDecoder.decode(""),
                StringDecoder.decode(""))
    }

    /**
     * The count is zero until setWeatherData has been called with non-null data, so no bind can
     * reach the weatherData!! reads before then.
     */
    override fun getItemCount(): Int = itemTypes.size

    /**
     * An empty list gives -1, and onCreateViewHolder maps that to an empty placeholder view.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemTypes.isNotEmpty()) {
            itemTypes[position]
        } else {
            -1
        }
    }

    /**
     * Stops the refresh of every tracked ad holder but leaves the map as it is, so a later
     * updateInsertAdCity restarts the same holders.
     */
    fun releaseInsertAds() {
        for ((_, insertADHolder) in insertAdHolders) {
            insertADHolder?.stopRefresh()
        }
    }

    /**
     * Returns the index of the first type-1 row, which onCreateViewHolder builds as a
     * Weather24HourHolder, or -1 if the list has none; for the default list [0, 9, 1, ...] it
     * returns 2.
     */
    fun findTypeOnePosition(): Int {
        if (itemTypes == null || itemTypes.isEmpty()) {
            return -1
        }
        for (i in 0 until itemTypes.size) {
            if (itemTypes[i] == 1) {
                return i
            }
        }
        return -1
    }

    /**
     * Restarts refresh on each tracked ad holder with the current cityId, so cityId has to be
     * updated first.
     */
    fun updateInsertAdCity() {
        for ((_, insertADHolder) in insertAdHolders) {
            insertADHolder?.startRefresh(cityId)
        }
    }

    /**
     * Manager, city id and name are saved even when weatherData is null, but in that case the item
     * list and the shown rows stay as they were and nothing is notified.
     */
    fun setWeatherData(manager: FragmentManager?, weatherData: GeneralWeatherBean?, cityId: String?, cityName: String?) {
        fragmentManager = manager
        this.cityId = cityId
        this.cityName = cityName
        if (weatherData == null) {
            return
        }

        //数据设置
        this.weatherData = weatherData
        itemTypes.clear()

        // Either the cached flag or a fresh check turns on the shorter layouts, which leave out
        // the ad rows (2, 10) and the type-6 row.
        var flagEnabled = ConfigCache.flagValid || ConfigCache.isFlagEnabled()
        // Flag on and matching mode gives [0, 11?, 4, 8, 1, 9], where 11 is present only with a
        // rain reminder; for example, with a reminder the list is [0, 11, 4, 8, 1, 9].
        if (flagEnabled && StringDecoder.decode("") == AppHelper.configHolder.mode) {
            itemTypes.add(0)

            if (weatherData.weatherRainReminderBean != null) {
                itemTypes.add(11)
            }

            itemTypes.add(4)
            itemTypes.add(8)
            itemTypes.add(1)
            itemTypes.add(9)
        } else {
            itemTypes.add(0)

            if (weatherData.weatherRainReminderBean != null) {
                itemTypes.add(11)
            }

            itemTypes.add(9)
            itemTypes.add(1)

            if (!flagEnabled) {
                itemTypes.add(2)
            }

            itemTypes.add(3)

            if (!flagEnabled) {
                itemTypes.add(10)
            }

            itemTypes.add(4)

            if (!flagEnabled) {
                itemTypes.add(6)
            }
        }

        EventTracker2.trackEvent(StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // A full refresh is used because the whole type list is rebuilt, so any row may change
        // type.
        notifyDataSetChanged()
    }

    /**
     * Dispatches on the holder's class rather than on the view type; every branch reads
     * weatherData!!, which holds because rows exist only after non-null data is set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewWeatherHeaderHolder) {
            val list24HourForecastBean = weatherData!!.forecast24HourWeather.forecast24HourWeathers
            val hourListView = holder.itemView.findViewById<RecyclerView>(R.id.rv_24_list)
            val hourLayoutManager = LinearLayoutManager(holder.itemView.context)
            hourLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            hourListView.layoutManager = hourLayoutManager
            // The hourly list gets a horizontal layout manager but its adapter is cleared, so it
            // shows no items after this bind.
            hourListView.adapter = null

            val realTimeWeather = weatherData!!.realTimeWeather
            if (realTimeWeather != null) {
                holder.itemView.findViewById<TextView>(R.id.tv_Weather_bulletin).isSelected = true
                val iconView = holder.itemView.findViewById<ImageView>(R.id.iv_weather_icon)
                if (iconView != null) {
                    WeatherResourceMapper.setWeatherIcon(iconView, realTimeWeather.skyconType)
                }
                val temperatureView = holder.itemView.findViewById<MediumTextView>(R.id.tv_temperature)
                if (temperatureView != null) {
                    temperatureView.text = realTimeWeather.temperature.toString()
                }
                val descriptionView = holder.itemView.findViewById<TextView>(R.id.tv_weather_description)
                if (descriptionView != null) {
                    descriptionView.text = realTimeWeather.skycon.toString()
                }
                if (!realTimeWeather.aqiList.isEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_air_quality).text =
                            WeatherResourceMapper.getAirLevelKey(realTimeWeather.aqi)
                    WeatherResourceMapper.setAqiBackground(holder.itemView.findViewById<View>(R.id.view_air_quality), realTimeWeather.aqi, true)
                }
                val bulletinView = holder.itemView.findViewById<TextView>(R.id.tv_Weather_bulletin)
                if (bulletinView != null) {
                    bulletinView.text = realTimeWeather.forecastKeypoint.toString()
                }
            }

            val listDay15ForecastBean = weatherData!!.forecast15DayWeathers
            // The day range line is filled only when at least three days exist, and it uses the
            // min and max of entry 0.
            if (listDay15ForecastBean != null && listDay15ForecastBean.size >= 3) {
                val temperatureDayView = holder.itemView.findViewById<MediumTextView>(R.id.tv_temperature_day)
                if (temperatureDayView != null) {
                    val format = StringDecoder.decode("")
                    // today's min and max temperature
                    val minTemperature = listDay15ForecastBean[0]?.temperature?.min
                    val maxTemperature = listDay15ForecastBean[0]?.temperature?.max
                    temperatureDayView.text = String.format(format, minTemperature, maxTemperature)
                }
            }

            val earlyWarningWeathers = weatherData!!.earlyWarningWeathers
            if (earlyWarningWeathers != null) {
                earlyWarningWeathers.size
            }
        }
        if (holder is New2WeatherHeaderHolder) {
            val list24HourForecastBean = weatherData!!.forecast24HourWeather.forecast24HourWeathers
            val realTimeWeather = weatherData!!.realTimeWeather
            // The holder gets the current city so its own click handlers can use it.
            holder.cityId = cityId
            holder.cityName = cityName
            if (realTimeWeather != null) {
                val temperatureView = holder.itemView.findViewById<MediumTextView>(R.id.tv_temperature)
                if (temperatureView != null) {
                    temperatureView.text = realTimeWeather.temperature.toString()
                }
                val descriptionView = holder.itemView.findViewById<TextView>(R.id.tv_weather_description)
                if (descriptionView != null) {
                    descriptionView.text = realTimeWeather.skycon.toString()
                }
                if (!realTimeWeather.aqiList.isEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_air_quality).text =
                            StatsTracker.getAqiLevelText(realTimeWeather.aqi) + realTimeWeather.aqi
                    WeatherResourceMapper.setAqiBackground(holder.itemView.findViewById<View>(R.id.view_air_quality), realTimeWeather.aqi, true)
                }
            }

            val earlyWarningWeathers = weatherData!!.earlyWarningWeathers
            // The warning banner is wired only when at least one warning exists; with an empty or
            // null list the banner keeps whatever it showed before.
            if (earlyWarningWeathers != null && earlyWarningWeathers.size != 0) {
                val bannerView = holder.itemView.findViewById<RecyclerView>(R.id.bannerwarning)
                if (bannerView != null) {
                    val bannerLayoutManager = LinearLayoutManager(holder.itemView.context)
                    bannerLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    bannerView.layoutManager = bannerLayoutManager
                    bannerView.adapter = holder.bannerWarningAdapter
                }
                val warningAdapter = holder.bannerWarningAdapter
                if (warningAdapter != null) {
                    warningAdapter.setData(earlyWarningWeathers)
                }
            }

            // Speech is stopped on every bind, and the voice animation is then reset and replayed,
            // so a rebind interrupts any playback already under way.
            TtsPlayer.getInstance().stopSpeaking()
            val voiceAnimationView = holder.itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default)
            voiceAnimationView.setAnimation(StringDecoder.decode(""))
            holder.itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default).playAnimation()
            holder.itemView.findViewById<TextView>(R.id.tv_voice_text).setOnClickListener(WeatherHeaderClickListener(holder))
        }

        if (holder is WeatherHeaderHolder) {
            val realTimeWeather = weatherData!!.realTimeWeather
            if (realTimeWeather != null) {
                throw NullPointerException()
            }
            val forecast15DayWeathers = weatherData!!.forecast15DayWeathers
            if (forecast15DayWeathers != null && forecast15DayWeathers.size >= 3) {
                StringDecoder.decode("")
                forecast15DayWeathers[1]
                throw NullPointerException()
            }
            val earlyWarningWeathers = weatherData!!.earlyWarningWeathers
            if (earlyWarningWeathers != null && earlyWarningWeathers.size != 0) {
                holder.earlyWarnings = earlyWarningWeathers
            }
        } else if (holder is Weather24HourHolder) {
            with(holder) {
                bindForecast(cityName, weatherData!!.forecast24HourWeather.forecast24HourWeathers, weatherData!!.realTimeWeather.sunriseTime, weatherData!!.realTimeWeather.sunsetTime)
            }
        } else if (holder is Weather15DayHolder) {
            val forecast15DayWeathers = weatherData!!.forecast15DayWeathers
            if (forecast15DayWeathers != null) {
                val dayAdapter = holder.adapter
                dayAdapter.cityId = cityId
                dayAdapter.cityName = cityName
                dayAdapter.forecastList = forecast15DayWeathers
                dayAdapter.itemCount = forecast15DayWeathers.size
                dayAdapter.chartTop = 0
                dayAdapter.chartBottom = 99
                // find the temperature range over all days
                for (bean in dayAdapter.forecastList) {
                    val temperature = bean.temperature
                    val max: Int = temperature.max
                    if (max > dayAdapter.chartTop) {
                        dayAdapter.chartTop = max
                    }
                    val min: Int = temperature.min
                    if (min < dayAdapter.chartBottom) {
                        dayAdapter.chartBottom = min
                    }
                }
                dayAdapter.notifyDataSetChanged()
                // The detail click handler is set only when 15-day data exists.
                holder.goDetailView.setOnClickListener(Weather15DayClickListener(holder, cityId, cityName))
            }
        } else if (holder is WeatherLivingHolder) {
            val lifeIndices = weatherData!!.realTimeWeather.lifeIndices
            val livingAdapter = holder.adapter
            // With null life indices, the living adapter keeps its previous items.
            if (lifeIndices != null) {
                livingAdapter.items = lifeIndices
                livingAdapter.itemCount = lifeIndices.size
                livingAdapter.notifyDataSetChanged()
            }
            java.lang.Boolean.valueOf(ConfigCache.flagValid)
        } else if (holder is MurphyNewsHolder) {
            holder.showNews()
            StatsTracker.onEvent(StringDecoder.decode(""))
        } else if (holder is HomeInsertADHolder) {
            if (adPositions == null) {
                return
            }
            val adPosition = if (getItemViewType(position) == 2) {
                adPositions!![0]
            } else {
                adPositions!![1]
            }

            val adModuleBean = ADModuleBean()
            adModuleBean.adPosition = adPosition
            //活动配置信息，与广告位一样按第几个插入广告取
            val weatherAdConfigsBean = weatherData!!.weatherAdConfigs?.getOrNull(if (getItemViewType(position) == 2) 0 else 1)
            adModuleBean.activityId = weatherAdConfigsBean?.activityId
            holder.adModule = adModuleBean
        } else if (holder is WeatherVideoHolder) {
            val videoUrl = weatherData!!.weatherAdConfigs[position].videoUrl
            val date = weatherData!!.weatherAdConfigs[position].date
            if (!StringUtils.isEmpty(date)) {
                holder.videoTimeText.text = String.format(StringDecoder.decode(""), date)
            }
            // An empty or null URL shrinks the row to zero height instead of removing it from
            // itemTypes.
            if (TextUtils.isEmpty(videoUrl)) {
                // no video: collapse the item
                val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.height = 0
                holder.itemView.layoutParams = layoutParams
            } else if (SystemClock.elapsedRealtime() - 0L >= 60000L) {
                val videoPlayer: JzvdStd = holder.videoPlayer
                videoPlayer.setUp(cn.jzvd.JZDataSource(videoUrl, ""), 0, cn.jzvd.JZMediaSystem::class.java)
                // The player is told its adapter position so it can match itself to this row.
                holder.videoPlayer.positionInList = holder.adapterPosition
                Glide.with(holder.itemView.context).load(R.drawable.videopreview).into(holder.videoPlayer.thumbImageView)
            }
        } else if (holder is AirQualityDay15Holder) {
            holder.bindData(weatherData!!.forecast15DayWeathers, "")
        } else if (holder is TwodayWeatherHolder) {
            val forecast15DayWeathers = weatherData!!.forecast15DayWeathers
            // Both day cards need at least three forecast entries, and they bind entries 1 and 2,
            // not entry 0.
            if (forecast15DayWeathers != null && forecast15DayWeathers.size >= 3) {
                holder.itemView.findViewById<WeatherHeaderItemNewLayout>(R.id.whil_today)
                        .bindForecast(StringDecoder.decode(""), forecast15DayWeathers[1])
                holder.itemView.findViewById<WeatherHeaderItemNewLayout>(R.id.whil_tomorrow)
                        .bindForecast(StringDecoder.decode(""), forecast15DayWeathers[2])
            }
            val weatherReminderResponses = weatherData!!.weatherReminderResponses
            if (weatherReminderResponses != null) {
                holder.itemView.findViewById<LinearLayout>(R.id.rv_suit_list).visibility = View.VISIBLE
                holder.reminders = weatherReminderResponses
                // Reminder paging restarts from the first page on each bind before the views are
                // redrawn and the delayed task is scheduled again.
                holder.pageIndex = 0
                holder.refreshReminderViews()
                holder.rescheduleDelayedTask()
            }
        } else if (holder is WeatherRainReminderHolder) {
            // The rain reminder update is posted to the main thread instead of being done inside
            // the bind.
            ThreadHelper.runOnMain(RainReminderRefresher(holder, weatherData!!.weatherRainReminderBean))
        }
    }

    /**
     * Maps view types to holders; types 2 and 10 share the inserted-ad holder, and any type not
     * listed, including -1 and 7, gets an empty plain View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            //新header holder
            0 -> {
                New2WeatherHeaderHolder(inflater.inflate(R.layout.weather_header_holder_layout_new2, parent, false), fragmentManager!!, context)
            }

            //24小时天气预报
            1 -> Weather24HourHolder(inflater.inflate(R.layout.weather_24hour_holder_layout, parent, false))

            //横幅广告
            2, 10 -> HomeInsertADHolder.create(parent)

            //15天天气预报
            3 -> Weather15DayHolder(inflater.inflate(R.layout.weather_15day_holder_layout, parent, false))

            //生活指数
            4 -> WeatherLivingHolder(inflater.inflate(R.layout.weather_living_holder_layout, parent, false), StringDecoder.decode(""), null)

            //天气短视频
            5 -> {
                val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.home_holder_weather_video, parent, false)
                WeatherVideoHolder(view)
            }

            //最新资讯
            6 -> MurphyNewsHolder(inflater.inflate(R.layout.murphy_news_holder_layout, parent, false), fragmentManager)

            //空气质量
            8 -> AirQualityDay15Holder(inflater.inflate(R.layout.weather_air_quality_item_day15_holder, parent, false))

            //今明天天气数据及穿衣出行指数
            9 -> TwodayWeatherHolder(inflater.inflate(R.layout.weather_two_day, parent, false))

            //天气下雨提醒
            11 -> WeatherRainReminderHolder(inflater.inflate(R.layout.weather_rain_reminder_holder_layout, parent, false))

            else -> CommonEmptyHolder(View(parent.context))
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Refresh starts only while the ad is attached, and the holder is recorded by its current
        // layout position so releaseInsertAds and updateInsertAdCity can reach it.
        if (holder is HomeInsertADHolder) {
            holder.startRefresh(cityId)
            insertAdHolders[holder.layoutPosition] = holder
        }
        // Pairs with the removal in onViewDetachedFromWindow, so the two-day holder's delayed task
        // runs only while the row is on screen.
        if (holder is TwodayWeatherHolder) {
            holder.rescheduleDelayedTask()
        }
    }


    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The map entry is removed by the holder's layout position at detach time, matching the
        // key used when it was attached.
        if (holder is HomeInsertADHolder) {
            holder.stopRefresh()
            insertAdHolders.remove(holder.layoutPosition)
        }
        if (holder is TwodayWeatherHolder) {
            // Takes the pending task off the main thread so it does not fire for a row that is off
            // screen.
            ThreadHelper.removeFromMain(holder.delayedTask)
        }
    }


}
