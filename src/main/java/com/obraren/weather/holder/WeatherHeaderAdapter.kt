/*
 * Header variant of the 24-hour adapter that uses the same item layout. It binds only temperature,
 * icon and time for each Forecast24HourBean and leaves that layout's wind views untouched.
 */
package com.obraren.weather.holder

import android.view.LayoutInflater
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

class WeatherHeaderAdapter : BaseRecycleViewAdapter<Forecast24HourBean?>() {
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.weather24_hour_item_layout2, parent, false)
        // This is replaced on every view-holder creation, so it points at the latest one only.
        viewHolder = DialogHelper.ViewHolder(view)
        return viewHolder!!
    }
    var viewHolder: DialogHelper.ViewHolder? = null
        private set

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items?.get(position)
        // A missing bean or value is printed as "null°" by the template, while a value of 18 gives
        // "18°".
        holder.itemView.findViewById<TextView>(R.id.tv_temp).text = "${bean?.temperature?.value}°"
        WeatherResourceMapper.setWeatherIcon(holder.itemView?.findViewById(R.id.iv_icon), bean?.skyconValue?.skyconValue)
        // Position 0 gets the StringDecoder.decode("") label. Every later cell gets
        // StatsTracker.formatTime of its date.
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = if (position == 0) StringDecoder.decode("") else StatsTracker.formatTime(bean?.date)
    }

    /**
     * Ids equal positions, so each slot keeps its id when the data changes.
     */
    override fun resolveItemId(position: Int): Long = position.toLong()

}
