/*
 * Fills a three-column grid with six weather readings taken from one Forecast15DayBean.
 * bindForecast builds one AirQualityInfoBean per reading, hands the list to the anonymous adapter
 * and refreshes it. The adapter's bind then sets each cell's background drawable, value text and
 * title. Cells follow list order, so the grid shows two rows of three.
 */
package com.obraren.weather.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.view.textview.RegularTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.AirQualityInfoBean
import com.obraren.weather.model.bean.Forecast15DayBean
import java.util.ArrayList
import java.util.Locale
import unnamed.ConfigCache
import unnamed.StringDecoder

class AirQualityInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Item ids equal positions, which fits a list that bindForecast always builds in the same
     * order.
     */
    private val mAdapter = object : BaseRecycleViewAdapter<AirQualityInfoBean>() {

        private var lastHolder: DialogHelper.ViewHolder? = null

        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.weather_air_detailinfo_item_layout, parent, false)
            return DialogHelper.ViewHolder(view).also {
                lastHolder = it
            }
        }

        override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items?.get(position) ?: return
            // view_wendu receives the bean's drawable as its background in every cell, whatever
            // the reading.
            holder.itemView.findViewById<View>(R.id.view_wendu).setBackgroundResource(item.resId)
            holder.itemView.findViewById<RegularTextView>(R.id.tv_air_qua).text = item.value
            holder.itemView.findViewById<TextView>(R.id.tv_air_quality).text = item.title

        }

        override fun resolveItemId(position: Int): Long {
            return position.toLong()
        }

    }

    fun bindForecast(forecast: Forecast15DayBean?) {
        forecast ?: return
        // The layout manager and adapter are assigned again on every call, so each bind starts
        // with a fresh three-span manager.
        itemView.findViewById<RecyclerView>(R.id.rv_list).let {
            it.layoutManager = GridLayoutManager(itemView.context,3)
            it.adapter = mAdapter
        }
        val times: MutableList<AirQualityInfoBean> = ArrayList()
        // Temperature and visibility averages are formatted with Locale.CHINA, so their digits do
        // not change with the device locale. The wind speed below uses the default locale.
        val weenduBean = AirQualityInfoBean(
            R.drawable.icon_info_wendu,
            String.format(Locale.CHINA, StringDecoder.decode(""), forecast.temperature.avg),
            StringDecoder.decode("")
        )
        val ziViewBean = AirQualityInfoBean(
            R.drawable.icon_info_ziwaixian,
            forecast.ultraviolet.desc,
            StringDecoder.decode("")
        )
        val shiduBean = AirQualityInfoBean(
            R.drawable.icon_info_shidu,
            forecast.humidity.avg,
            StringDecoder.decode("")
        )
        val nengjianduBean = AirQualityInfoBean(
            R.drawable.icon_info_nengjiandu,
            String.format(Locale.CHINA, StringDecoder.decode(""), forecast.visibility.avg),
            StringDecoder.decode("")
        )
        val qiyaBean = AirQualityInfoBean(
            R.drawable.icon_info_qiya,
            forecast.pressure.avg,
            StringDecoder.decode("")
        )
        // The wind entry pairs the formatted average speed with the average direction, where the
        // other entries take a decoded string.
        val fenglieBean = AirQualityInfoBean(
            R.drawable.icon_info_fengli,
            String.format(StringDecoder.decode(""), forecast.windSpeed.avgSpeed),
            forecast.windDirection.avgDirection
        )
        // This order fixes the layout: temperature, ultraviolet and humidity form the first row,
        // and visibility, pressure and wind form the second.
        times.add(weenduBean)
        times.add(ziViewBean)
        times.add(shiduBean)
        times.add(nengjianduBean)
        times.add(qiyaBean)
        times.add(fenglieBean)
        // Replacing items and calling notifyDataSetChanged redraws all six cells together.
        mAdapter?.let {
            it.items = times
            it.notifyDataSetChanged()
        }
        if (ConfigCache.flagValid) {
        }
    }
}
