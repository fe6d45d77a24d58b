/*
 * Fills one 15-day forecast page from a Forecast15DayBean. ViewImageHolder receives the forecast
 * through onResult and writes the temperature range, the weather change text, the icon and the AQI
 * line into views that were assigned to its fields beforehand. It then builds six detail entries
 * and shows them in a three-column grid through its own adapter, which binds each entry's icon,
 * value and title. Weather15InfoHolder keeps a map of these ViewImageHolder objects keyed by Int.
 */
package com.obraren.weather.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.holder.BaseHolder
import com.obraren.tools.view.textview.RegularTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.AirQualityInfoBean
import com.obraren.weather.model.bean.Forecast15DayBean
import java.util.Locale
import unnamed.ContextualCallback
import unnamed.StringDecoder
import unnamed.WeatherResourceMapper

class Weather15InfoHolder(itemView: View) : BaseHolder(itemView) {

    /**
     * LinkedHashMap keeps entries in insertion order; the 16 is only the initial capacity, not a
     * size limit.
     */
    private val mObjectMap = LinkedHashMap<Int, ViewImageHolder>(16)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The view fields start as null and must be set before onResult runs; any view still null is
     * skipped through the safe calls.
     */
    class ViewImageHolder : ContextualCallback<Forecast15DayBean?> {

        override fun onResult(context: Context, position: Int, data: Forecast15DayBean?) {
            //气温
            temperatureView?.text = String.format(StringDecoder.decode(""),data?.temperature?.min, data?.temperature?.max) + StringDecoder.decode("")
            weatherDescView?.text = data?.weatherChangeDesc
            WeatherResourceMapper.setWeatherIcon(weatherIcon, data?.daytimeWeather)
            aqiView?.text = StringDecoder.decode("") + data?.aqi?.avg + ' ' + data?.aqi?.avgDesc
            airRecyclerView?.let {
                // The layout manager and adapter are assigned again on every call; three columns
                // place the six entries in two rows.
                it.layoutManager = GridLayoutManager(context, 3)
                it.adapter = mAirAdapter
            }
            // Null data leaves the adapter's list unchanged, so the grid keeps whatever entries it
            // showed before.
            if (data != null) {
                val mList: ArrayList<AirQualityInfoBean> = ArrayList<AirQualityInfoBean>()
                val airQualityInfoBean: AirQualityInfoBean = AirQualityInfoBean(R.drawable.icon_info_wendu, String.format(Locale.CHINA, StringDecoder.decode(""), data.temperature.avg), StringDecoder.decode(""))
                val airQualityInfoBean2: AirQualityInfoBean = AirQualityInfoBean(R.drawable.icon_info_ziwaixian, data.ultraviolet.desc, StringDecoder.decode(""))
                val airQualityInfoBean3: AirQualityInfoBean = AirQualityInfoBean(R.drawable.icon_info_shidu, data.humidity.avg, StringDecoder.decode(""))
                val airQualityInfoBean4: AirQualityInfoBean = AirQualityInfoBean(R.drawable.icon_info_nengjiandu, String.format(Locale.CHINA, StringDecoder.decode(""), data.visibility.avg), StringDecoder.decode(""))
                val airQualityInfoBean5 = AirQualityInfoBean(R.drawable.icon_info_qiya, data.pressure.avg, StringDecoder.decode(""))
                // Unlike the other entries, the wind entry uses the average wind direction as its
                // title rather than a decoded label.
                val airQualityInfoBean6 = AirQualityInfoBean(R.drawable.icon_info_fengli, String.format(StringDecoder.decode(""), data.windSpeed.avgSpeed), data.windDirection.avgDirection)
                // The order of these adds is the display order: temperature, ultraviolet,
                // humidity, visibility, pressure, then wind.
                mList.add(airQualityInfoBean)
                mList.add(airQualityInfoBean2)
                mList.add(airQualityInfoBean3)
                mList.add(airQualityInfoBean4)
                mList.add(airQualityInfoBean5)
                mList.add(airQualityInfoBean6)
                // The whole list is replaced and every row is redrawn, so the grid never mixes
                // entries from two days.
                mAirAdapter.items = mList
                mAirAdapter.notifyDataSetChanged()
            }
        }


        /**
         * Each ViewImageHolder owns its own adapter instance; the viewHolder field keeps only the
         * most recently created row holder.
         */
        private val mAirAdapter = object : BaseRecycleViewAdapter<AirQualityInfoBean?>() {
            var viewHolder: DialogHelper.ViewHolder? = null
            override fun onCreateItemViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
                viewHolder = DialogHelper.ViewHolder(LayoutInflater.from(group.context).inflate(R.layout.weather_air_detailinfo_item_layout, group, false))
                return viewHolder!!
            }

            override fun onBindItem(holder: RecyclerView.ViewHolder, i: Int) {
                // A null list or null entry at i leaves that row unbound.
                val itemData = items?.get(i) ?: return
                val ivIcon = holder.itemView.findViewById<View>(R.id.view_wendu)
                val tvAirQua = holder.itemView.findViewById<RegularTextView>(R.id.tv_air_qua)
                val tvAirTitle = holder.itemView.findViewById<TextView>(R.id.tv_air_quality)
                // The icon is set as the background of a plain View, not as an image source.
                ivIcon.setBackgroundResource(itemData.resId)
                tvAirQua.text = itemData.value
                tvAirTitle.text = itemData.title
            }

            // Item ids equal positions, so each of the six slots keeps the same id across updates.
            override fun resolveItemId(i: Int): Long {
                return i.toLong()
            }
        }


        var temperatureView: TextView? = null
        var weatherDescView: TextView? = null
        var weatherIcon: ImageView? = null

        var aqiView: TextView? = null

        var airRecyclerView: RecyclerView? = null
    }

}
