/*
 * Backs a RecyclerView showing a fixed sequence of air-quality rows: a header, a ranking, a 15-day
 * forecast, a detail block, two inserted ad slots and a trailing gap. The init block fixes the row
 * order in viewTypes, and getItemViewType reads that list by position. onCreateViewHolder inflates
 * a holder per type, and onBindViewHolder fills it from realTimeData, forecastList and cityName,
 * which callers set before asking for a rebind. Ad holders register in adHolders while attached,
 * so refreshAds and pauseAds can drive them all with the current locationKey.
 */
package com.obraren.weather.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.obraren.weather.R
import com.obraren.weather.holder.AirHealthAdviceHolder
import com.obraren.weather.holder.AirQualityDay15Holder
import com.obraren.weather.holder.AirQualityHeader
import com.obraren.weather.holder.AirQualityInfoHolder
import com.obraren.weather.holder.AirQualityRankHolder
import com.obraren.weather.holder.CommonEmptyHolder
import com.obraren.weather.holder.GapHolder
import com.obraren.weather.holder.HomeInsertADHolder
import com.obraren.weather.holder.MurphyNewsHolder
import com.obraren.weather.model.bean.ADModuleBean
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.model.bean.RealTimeBean
import unnamed.ConfigCache
import unnamed.HealthAdvice
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.WeatherResourceMapper

/**
 * Adapter of the air quality page: header, ranking, 15-day forecast, detail info, inserted ads and a gap.
 */
class AirQualityAdapter(
    var cityName: String,
    var fragmentManager: FragmentManager
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Feeds the header and rank rows. While null, binding leaves the header holder showing
     * whatever it held before.
     */
    var realTimeData: RealTimeBean? = null
    /**
     * The 15-day row receives the whole list, while the detail row reads only the entry at index
     * 1.
     */
    var forecastList: List<Forecast15DayBean>? = null
    /**
     * Passed to every ad holder's startRefresh, both on attach and in refreshAds.
     */
    var locationKey: String? = null
    /**
     * One entry per row, so the item count is its size and a position indexes it directly; init
     * fills it with seven entries.
     */
    var viewTypes: MutableList<Int> = ArrayList()
    /**
     * Keyed by layoutPosition at attach time and cleared on detach or recycle, so it holds only ad
     * holders currently on screen.
     */
    val adHolders: MutableMap<Int, HomeInsertADHolder> = HashMap()

    init {
        viewTypes.clear()
        viewTypes.add(HEADER)
        viewTypes.add(RANK)
        viewTypes.add(DAY15)
        // When ConfigCache.isFlagEnabled() is true, this slot and the one two rows later both use
        // GDT_HOME_REALTIME_AD, so two rows share one view type.
        viewTypes.add(if (ConfigCache.isFlagEnabled()) GDT_HOME_REALTIME_AD else CSJ_HOME_REALTIME_AD)
        viewTypes.add(DETAIL_INFO)
        viewTypes.add(if (ConfigCache.isFlagEnabled()) GDT_HOME_REALTIME_AD else CSJ_HOME_FEED_AD)
        viewTypes.add(GAP)
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    override fun getItemCount(): Int {
        return viewTypes.size
    }

    override fun getItemViewType(position: Int): Int {
        // -1 matches no constant, so onCreateViewHolder would map it to CommonEmptyHolder.
        return if (viewTypes.size > 0) viewTypes[position] else -1
    }

    /**
     * Restarts refresh on every attached ad holder with the current locationKey, so a changed key
     * takes effect without rebinding.
     */
    fun refreshAds() {
        val iterator: Iterator<MutableMap.MutableEntry<Int, HomeInsertADHolder>> = adHolders.entries.iterator()
        while (iterator.hasNext()) {
            val (_, value) = iterator.next()
            value?.startRefresh(locationKey)
        }
    }

    /**
     * Stops refresh but keeps the map entries, which lets a later refreshAds resume the same
     * holders.
     */
    fun pauseAds() {
        val iterator: Iterator<MutableMap.MutableEntry<Int, HomeInsertADHolder>> = adHolders.entries.iterator()
        while (iterator.hasNext()) {
            val (_, value) = iterator.next()
            value?.stopRefresh()
        }
    }

    /**
     * Dispatches on the holder's class, not on the view type, so holders sharing a class take the
     * same branch.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is AirQualityHeader) {
            if (realTimeData != null) {
                val realTime: RealTimeBean = realTimeData!!
                // The dial is zeroed first; setValues runs only for a non-empty aqiList, so an
                // empty or null list leaves the dial at zero rather than at a stale value.
                holder.dialPlate.displayValue = 0
                holder.dialPlate.sweepAngle = 0f
                val aqiList = realTime.aqiList
                if (aqiList != null && !aqiList.isEmpty()) {
                    holder.dialPlate.setValues(realTime.aqi)
                }
                // The header background is chosen from the same aqi value that drives the dial.
                val backgroundRes: Int = WeatherResourceMapper.getAirQualityBackground(realTime.aqi)
                holder.headContainer.setBackgroundResource(backgroundRes)
                holder.travelAdviceView.text = realTime.forecastKeypoint
                val gasAdapter: AirQualityGasAdapter = holder.gasAdapter
                val gases: List<RealTimeBean.GasBean>? = realTime.getGasList()
                // A null gas list keeps the gas adapter's previous contents; a non-null one
                // replaces the items, the count and the display together.
                if (gases != null) {
                    gasAdapter.gases = gases
                    gasAdapter.itemCount = gases.size
                    gasAdapter.notifyDataSetChanged()
                }
                holder.aqiDescView.text = realTime.aqiSuggestMeasures
            }
        } else if (holder is AirQualityRankHolder) {
            holder.bindRank(realTimeData)
        } else if (holder is AirHealthAdviceHolder) {
            val cityName = cityName
            val fakeBmiHealthAdvice = HealthAdvice(StringDecoder.decode(""), StringDecoder.decode(""))
            val fakeWindHealthAdvice = HealthAdvice(StringDecoder.decode(""), StringDecoder.decode(""))
            val fakeUVHealthAdvice = HealthAdvice(StringDecoder.decode(""), StringDecoder.decode(""))
            val fakeAirHealthAdvice = HealthAdvice(StringDecoder.decode(""), StringDecoder.decode(""))
            // Four entries in a fixed order replace the inner adapter's items on each bind.
            val healthAdvices: MutableList<HealthAdvice> = ArrayList()
            healthAdvices.add(fakeBmiHealthAdvice)
            healthAdvices.add(fakeWindHealthAdvice)
            healthAdvices.add(fakeUVHealthAdvice)
            healthAdvices.add(fakeAirHealthAdvice)
            holder.mAdapter.items = healthAdvices
            holder.mAdapter.notifyDataSetChanged()
            val flagValid = ConfigCache.flagValid
        } else if (holder is AirQualityDay15Holder) {
            // The event is recorded on every bind of this row, before the data is handed over.
            StatsTracker.track(StringDecoder.decode(""))
            holder.bindData(forecastList, cityName)
        } else if (holder is AirQualityInfoHolder) {
            // Uses the second forecast entry; with a null list or a single entry the holder is not
            // rebound and keeps its earlier content.
            if (forecastList != null && forecastList!!.size >= 2) {
                val forecast15DayBean: Forecast15DayBean = forecastList!![1]
                holder.bindForecast(forecast15DayBean)
            }
        } else if (holder is HomeInsertADHolder) {
            val moduleBean = ADModuleBean()
            // The ad position depends on this row's view type; GDT_HOME_REALTIME_AD and any other
            // value take the else branch.
            when (getItemViewType(position)) {
                CSJ_HOME_REALTIME_AD -> {
                    moduleBean.adPosition = StringDecoder.decode("")
                }
                CSJ_HOME_FEED_AD -> {
                    moduleBean.adPosition = StringDecoder.decode("")
                }
                else -> {
                    moduleBean.adPosition = StringDecoder.decode("")
                }
            }
            // A fresh ADModuleBean is assigned on every bind, so no module state carries over
            // between rows.
            holder.adModule = moduleBean
        } else if (holder is MurphyNewsHolder) {
            holder.showNews()
            StatsTracker.track(StringDecoder.decode(""))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType without a branch gets a CommonEmptyHolder around a bare View instead of
        // throwing.
        when (viewType) {
            HEADER -> {
                holder = AirQualityHeader(inflater.inflate(R.layout.weather_air_quality_item_header, parent, false))
            }
            RANK -> {
                holder = AirQualityRankHolder(inflater.inflate(R.layout.weather_air_quality_item_rank_holder, parent, false))
            }
            DAY15 -> {
                holder = AirQualityDay15Holder(inflater.inflate(R.layout.weather_air_quality_item_day15_holder, parent, false))
            }
            DETAIL_INFO -> {
                holder = AirQualityInfoHolder(inflater.inflate(R.layout.air_quality_detail_info_holder_layout, parent, false))
            }
            // All three ad types share one holder class and differ only in the module that
            // onBindViewHolder assigns.
            CSJ_HOME_REALTIME_AD,
            CSJ_HOME_FEED_AD,
            GDT_HOME_REALTIME_AD -> {
                holder = HomeInsertADHolder.create(parent)
            }
            NEWS -> {
                holder = MurphyNewsHolder(inflater.inflate(R.layout.murphy_news_holder_layout, parent, false), fragmentManager)
            }
            GAP -> {
                holder = GapHolder(inflater.inflate(R.layout.gap_holder_layout, parent, false))
            }
            HEALTH_ADVICE -> {
                val adviceType: Int = AirHealthAdviceHolder.defaultIndex
                holder = AirHealthAdviceHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_air_health_advice, parent, false))
            }
            else -> {
                holder = CommonEmptyHolder(View(parent.context))
            }
        }
        return holder
    }

    /**
     * Refresh starts only while the ad view is on screen, and the holder is registered so
     * refreshAds and pauseAds can reach it.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is HomeInsertADHolder) {
            holder.startRefresh(locationKey)
            adHolders[holder.layoutPosition] = holder
        }
    }

    /**
     * Detach and recycle both stop the holder and drop its entry; when both happen, the second
     * removal finds no key and changes nothing.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is HomeInsertADHolder) {
            holder.stopRefresh()
            adHolders.remove(holder.layoutPosition)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is HomeInsertADHolder) {
            holder.stopRefresh()
            adHolders.remove(holder.layoutPosition)
        }
    }

    /**
     * View-type codes returned by getItemViewType; all ten values are distinct, so each maps to a
     * single branch in onCreateViewHolder.
     */
    companion object {
        private const val HEADER = 0x1
        private const val RANK = 0x2
        private const val DAY15 = 0x4
        private const val NEWS = 0x5
        private const val GAP = 0x6
        private const val HEALTH_ADVICE = 0x7
        private const val DETAIL_INFO = 0x8
        private const val CSJ_HOME_REALTIME_AD = 20026
        private const val CSJ_HOME_FEED_AD = 20027
        private const val GDT_HOME_REALTIME_AD = 40004
    }
}
