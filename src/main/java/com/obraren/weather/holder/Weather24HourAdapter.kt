/*
 * Adapter for the 24-hour forecast strip. Each cell binds one Forecast24HourBean into a
 * temperature with a degree sign, a weather icon, a time label, a wind direction and a wind speed.
 */
package com.obraren.weather.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.Forecast24HourBean
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.WeatherResourceMapper

class Weather24HourAdapter : BaseRecycleViewAdapter<Forecast24HourBean?>() {
    /**
     * This is replaced each time a view holder is created, so only the latest one is kept.
     */
    var viewHolder: DialogHelper.ViewHolder? = null
        private set

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.weather24_hour_item_layout2, parent, false)
        viewHolder = DialogHelper.ViewHolder(view)
        return viewHolder!!
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items?.get(position)
        // The string template prints null when the bean or its value is missing, so a value of 23
        // shows "23°" and a missing one shows "null°".
        holder.itemView.findViewById<TextView>(R.id.tv_temp).text = "${bean?.temperature?.value}°"
        WeatherResourceMapper.setWeatherIcon(holder.itemView?.findViewById(R.id.iv_icon), bean?.skyconValue?.skyconValue)
        // The first cell shows the StringDecoder.decode("") label instead of a formatted time.
        // Every other cell formats the bean's date with StatsTracker.formatTime.
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = if (position == 0) StringDecoder.decode("") else StatsTracker.formatTime(bean?.date)

        var orientation = holder.itemView.findViewById<TextView>(R.id.tv_wind_orientation)
        // Visibility is set on every bind, so a recycled cell shows this view whatever state it
        // had before.
        orientation.visibility = View.VISIBLE
        orientation.text = bean?.windDirection?.avgDirection

        var windSpeed = holder.itemView.findViewById<TextView>(R.id.tv_wind_level)
        windSpeed.visibility = View.VISIBLE
        windSpeed.text = bean?.windSpeed?.avgSpeed


    }

    /**
     * Ids equal positions, so they follow the slot rather than the forecast hour.
     */
    override fun resolveItemId(position: Int): Long = position.toLong()

}
