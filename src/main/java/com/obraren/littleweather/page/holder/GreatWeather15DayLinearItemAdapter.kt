/*
 * Vertical list of the 15-day forecast in which each day's itemSelected flag decides its layout. A
 * selected day gets the detail row with date, icon, description, high, low, wind and humidity;
 * other days get a compact row with date, range and icon. The adapter itself never changes
 * itemSelected. A click only posts the tapped adapter position on LiveDataBus, so a layout change
 * appears only after the flags are updated and submitList or another notify call runs.
 */
package com.obraren.littleweather.page.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnetor.server.ctsbroach.R
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.LiveDataBus
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.WeatherResourceMapper

/**
 * 15天天气列表：选中的一天展开显示详情
 */
class GreatWeather15DayLinearItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is held by reference, not copied, so changes to it appear only after a notify call.
     */
    var items: List<Forecast15DayBean> = ArrayList()

    fun submitList(list: List<Forecast15DayBean>) {
        items = list
        // notifyDataSetChanged rebinds every row and skips item animations, which lets a row
        // switch between the two layouts.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * For example, with the third day selected, position 2 returns 2 and gets the detail layout,
     * while every other position returns 1.
     */
    override fun getItemViewType(position: Int): Int = if (items[position].itemSelected) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 2) {
            val view = inflater.inflate(R.layout.great_15day_linear_item_selected, parent, false)
            // The views are looked up once here and cached in holder fields, so binding never
            // searches the view tree again.
            return Weather15DayLinearItemHolder2(view).apply {
                dateView = view.findViewById(R.id.tv_date)
                iconView = view.findViewById(R.id.iv_weather)
                weatherView = view.findViewById(R.id.tv_weather_description)
                highTempView = view.findViewById(R.id.tv_tempMax)
                lowTempView = view.findViewById(R.id.tv_tempMin)
                windView = view.findViewById(R.id.tv_wind)
                humidityView = view.findViewById(R.id.tv_wet)
            }
        }
        val view = inflater.inflate(R.layout.great_15day_linear_item, parent, false)
        return Weather15DayLinearItemHolder1(view).apply {
            titleView = view.findViewById(R.id.tv_title)
            subtitleView = view.findViewById(R.id.tv_info)
            iconView = view.findViewById(R.id.iv_weather)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        if (holder is Weather15DayLinearItemHolder2) {
            // The !! operators mean that a view id missing from the layout crashes at bind time
            // instead of leaving a blank field.
            holder.dateView!!.text = StatsTracker.formatWeek(bean.date) + " " + StatsTracker.formatDate(bean.date)
            holder.iconView!!.setImageResource(WeatherResourceMapper.getWeatherIconRes(bean.skyconValue))
            holder.weatherView!!.text = bean.skyconDesc
            // Given max 28 and min 19, the detail row shows "28°" and "19°", and the compact row
            // shows "19~28°".
            holder.highTempView!!.text = "${bean.temperature.max}°"
            holder.lowTempView!!.text = "${bean.temperature.min}°"
            // Direction and speed are joined with no separator.
            holder.windView!!.text = bean.windDirection.avgDirection + bean.windSpeed.avgSpeed
            holder.humidityView!!.text = bean.humidity.avg
        } else if (holder is Weather15DayLinearItemHolder1) {
            holder.titleView!!.text = StatsTracker.formatWeek(bean.date) + " " + StatsTracker.formatDate(bean.date)
            holder.subtitleView!!.text = "${bean.temperature.min}~${bean.temperature.max}°"
            holder.iconView!!.setImageResource(WeatherResourceMapper.getWeatherIconRes(bean.skyconValue))
        }
        // 点选一天：展开它，再点一次收起
        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time, not bind time, so it stays correct after rows
            // shift. It is -1 (NO_POSITION) if the row was removed before the click.
            LiveDataBus.postInteger(StringDecoder.decode(""), holder.adapterPosition)
        }
    }
}
