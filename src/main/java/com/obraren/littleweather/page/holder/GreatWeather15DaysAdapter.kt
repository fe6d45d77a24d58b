/*
 * Horizontal 15-day temperature chart in which each column draws its own segment from the
 * previous, current and next day's average temperature, scaled by visibleCount and columnCount.
 * getItemCount returns the itemCount field, not items.size, so itemCount must not exceed
 * items.size or binding throws IndexOutOfBoundsException.
 */
package com.obraren.littleweather.page.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnetor.server.ctsbroach.R
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.PositionClickListener
import unnamed.StatsTracker

/**
 * 15天温度曲线：每天一列，曲线按 visibleCount（最高平均温度）和 columnCount（最低平均温度）缩放
 */
class GreatWeather15DaysAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: MutableList<Forecast15DayBean> = ArrayList()

    @JvmField
    var itemCount = 0
    var visibleCount = 0
    var columnCount = 0

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.great_15day_chart_item, parent, false)
        val holder = Great15DayItemHolder(view)
        holder.dateText = view.findViewById(R.id.tv_date)
        holder.temperatureView = view.findViewById(R.id.temperature_view)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as Great15DayItemHolder
        val data = items[position]
        // When a day has no neighbour, 888 is passed in place of that neighbour's average. For
        // example, with itemCount 15, position 0 gets last = 888 and position 14 gets next = 888.
        val last = if (position > 0) items[position - 1].temperature.avg else 888
        val next = if (position < itemCount - 1) items[position + 1].temperature.avg else 888
        itemHolder.dateText!!.text = StatsTracker.formatDate(data.date)
        itemHolder.temperatureView!!.updateData(visibleCount, columnCount, last, data.temperature.avg, next,
            position, data.itemSelected)
        // The listener captures the position at bind time.
        itemHolder.itemView.setOnClickListener(PositionClickListener(this, position))
    }
}
