/*
 * Feeds a RecyclerView with a fixed set of cards for one city's daily and realtime weather: 15-day
 * realtime weather, air quality, a feed ad slot, a weather index card and living indices.
 * getItemViewType returns the codes stored in itemViewTypes, onCreateViewHolder turns each code
 * into its holder, and onBindViewHolder fills that holder from weatherPageData. Until
 * weatherPageData is set and the rows are rebound, no card shows data. Ad holders are tracked in
 * insertAdHolders while they are attached to the window: attaching starts their refresh for
 * cityId, detaching or recycling stops it, and attachInsertAds and detachInsertAds repeat those
 * calls on every tracked ad.
 */
package com.obraren.littleweather.page.adatper

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.solnetor.server.ctsbroach.R
import com.quavafen.template.R.id
import com.obraren.littleweather.page.holder.Great15DayRealtimeWeatherHolder
import com.obraren.littleweather.page.holder.GreatAirQualityHolder
import com.obraren.littleweather.page.holder.GreatAirQualityV2Holder
import com.obraren.weather.holder.HomeInsertADHolder as GreatHomeInsertADHolder
import com.obraren.littleweather.page.holder.GreatRealtimeWeatherIndexHolder
import com.obraren.littleweather.page.holder.GreatWeatherLivingHolder
import com.obraren.littleweather.page.view.AirQualityView
import com.obraren.littleweather.page.view.CustomSeekBar
import com.obraren.weather.holder.CommonEmptyHolder
import com.obraren.weather.model.bean.ADModuleBean
import com.obraren.weather.model.bean.WeatherPageDataBean

import unnamed.AirQualityClickListener
import unnamed.StatsTracker as AirQualityHelper
import unnamed.StringDecoder
import unnamed.WeatherResourceMapper

/**
 * 日间和实时天气适配器
 */
class GreatDayAdapter(
    manager: FragmentManager,
    activity: Activity,
    cityId: String,
    extra: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Source for every card; while it is null, onBindViewHolder returns early and leaves holders
     * as they are. It is a plain property, so setting it does not notify the adapter and the
     * caller must trigger a rebind.
     */
    var weatherPageData: WeatherPageDataBean? = null

    // 展示天气在15天预报中的索引
    var currentDayIndex: Int = 0

    /**
     * Ordered view-type codes, one per row: its size is the item count and its order is the
     * on-screen order. A code with no branch in onCreateViewHolder gets an empty placeholder view.
     */
    var itemViewTypes: MutableList<Int> = ArrayList()

    //信息流广告
    val insertAdHolders = HashMap<Int, GreatHomeInsertADHolder>()

    /**
     * Mutable, so ad refreshes started after a change use the new city, but holders already
     * created keep the cityId they were constructed with.
     */
    var cityId = cityId

    /**
     * Fixes the card order: 15-day realtime weather (106), air quality v2 (107), feed ad (20025),
     * weather index (105), then living indices (104), as mapped in onCreateViewHolder.
     */
    init {
        itemViewTypes.add(106);
        itemViewTypes.add(107);
        itemViewTypes.add(20025);
        itemViewTypes.add(105);
        itemViewTypes.add(104);
    }

    override fun getItemCount(): Int {
        return itemViewTypes.size
    }

    override fun getItemViewType(position: Int): Int {
        // An empty list yields -1, which onCreateViewHolder maps to the empty holder; otherwise
        // the position indexes itemViewTypes directly, e.g. position 2 gives 20025, the ad slot.
        return if (itemViewTypes.size > 0) {
            itemViewTypes[position]
        } else -1
    }


    /**
     * Only holders currently attached to the window are in the map, so ads that are off screen are
     * not started here.
     */
    fun attachInsertAds() {
        // 重新刷新所有信息流广告
        for (item in insertAdHolders) {
            item.value?.startRefresh(cityId)
        }
    }

    /**
     * Stops tracked ads but keeps them in the map, so a later attachInsertAds call can restart the
     * same holders.
     */
    fun detachInsertAds() {
        // 停止刷新所有信息流广告
        for (item in insertAdHolders) {
            item.value?.stopRefresh()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (weatherPageData == null) return
        // The 15-day card shows the forecast entry at currentDayIndex, and is only bound once the
        // list holds at least two entries.
        if (holder is Great15DayRealtimeWeatherHolder) {
            weatherPageData?.forecast15DayWeathers?.let {
                if (it.size > 1) {
                    holder.bindForecast(it[currentDayIndex])
                }
            }
        } else if (holder is GreatWeatherLivingHolder) {
            // Living indices come from lifeIndices, but they are bound only when the 15-day
            // forecast list exists and is not empty.
            weatherPageData?.forecast15DayWeathers?.let {
                if (it.isNotEmpty()) {
                    holder.bindLifeIndices(weatherPageData?.lifeIndices)
                }
            }
        } else if (holder is GreatAirQualityHolder) {
            val airQualityBean = weatherPageData?.airQuality
            if (airQualityBean != null) {
                holder.itemView.findViewById<TextView>(id.tv_content).text = airQualityBean.aqiSuggestMeasures
                holder.itemView.findViewById<AirQualityView>(id.air_quality_view).setAirAqi(airQualityBean.aqi)
            }
        } else if (holder is GreatAirQualityV2Holder) {
            val airQualityBean = weatherPageData?.airQuality
            if (airQualityBean != null) {
                val itemView = holder.itemView
                // setMax(400) runs before setProgress, so the AQI progress is applied against a
                // maximum of 400.
                val seekbar = id.seekbar
                itemView.findViewById<CustomSeekBar>(seekbar).setMax(400)
                holder.itemView.findViewById<TextView>(id.tv_description).text = airQualityBean.aqiSuggestMeasures
                holder.itemView.findViewById<TextView>(id.tv_title_text_right).text =
                    AirQualityHelper.getAqiLevelText(airQualityBean.aqi)
                holder.itemView.findViewById<CustomSeekBar>(seekbar).setProgress(airQualityBean.aqi)
                holder.itemView.findViewById<ImageView>(id.iv_airQuality)
                    .setImageResource(WeatherResourceMapper.getAqicIconRes(airQualityBean.aqi, true))
                holder.itemView.findViewById<TextView>(id.tv_More)
                    .setOnClickListener(AirQualityClickListener.instance)
            }
        } else if (holder is GreatHomeInsertADHolder) {
            // A new ADModuleBean is built and assigned on every bind, so the ad holder gets its
            // module settings again each time the row is rebound.
            val adModuleBean = ADModuleBean()
            adModuleBean.activityId = StringDecoder.decode("")
            adModuleBean.adPosition = StringDecoder.decode("")
            holder.adModule = adModuleBean
        } else if (holder is GreatRealtimeWeatherIndexHolder) {
            // Same rule as the 15-day card: at least two forecast entries, then the entry at
            // currentDayIndex.
            weatherPageData?.forecast15DayWeathers?.let {
                if (it.size > 1) {
                    holder.bindIndexes(it[currentDayIndex])
                }
            }
        }
    }

    @NonNull
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any code without a branch, including -1, falls through to a CommonEmptyHolder wrapping a
        // bare View.
        when(viewType) {
            107 ->{
                return GreatAirQualityV2Holder(inflater.inflate(R.layout.wb2n, parent, false))
            }
            104 ->{
                return GreatWeatherLivingHolder(inflater.inflate(R.layout.wb1k, parent, false), StringDecoder.decode(""), null)
            }
            20025 -> {
                return GreatHomeInsertADHolder.create(parent)
            }
            106 ->{
                return Great15DayRealtimeWeatherHolder(inflater.inflate(R.layout.wbr5, parent, false),cityId)
            }
            105 ->{
                return GreatRealtimeWeatherIndexHolder(inflater.inflate(R.layout.wbbx, parent, false))
            }
            else -> return CommonEmptyHolder(View(parent.context))
        }

    }

    /**
     * holder重新回到视图
     */
    override fun onViewAttachedToWindow(@NonNull holder: RecyclerView.ViewHolder) {
        // Keyed by layout position, so a holder attached at a position already in the map replaces
        // that entry.
        super.onViewAttachedToWindow(holder)
        if (holder is GreatHomeInsertADHolder) {
            holder.startRefresh(cityId)
            insertAdHolders[holder.getLayoutPosition()] = holder
        }
    }

    /**
     *holder滑出屏幕
     */
    override fun onViewDetachedFromWindow(@NonNull holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Detaching stops refreshing and drops the map entry under the holder's current layout
        // position.
        if (holder is GreatHomeInsertADHolder) {
            holder.stopRefresh();
            insertAdHolders.remove(holder.getLayoutPosition())
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Recycling repeats the stop and removal, so a holder that is reused for another row does
        // not keep refreshing.
        if (holder is GreatHomeInsertADHolder) {
            holder.stopRefresh();
            insertAdHolders.remove(holder.getLayoutPosition());
        }
    }
}
