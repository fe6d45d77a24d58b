/*
 * Fills a weather-index card from one Forecast15DayBean: sunrise, sunset, humidity, wind
 * direction, wind speed, ultraviolet, pressure and visibility each go into their own TextView,
 * looked up by id on every bind.
 */
package com.obraren.littleweather.page.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.AdLogFormatter

/**
 * 天气指数
 */
class GreatRealtimeWeatherIndexHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    @SuppressLint("SetTextI18n")
    fun bindIndexes(forecast15DayBean: Forecast15DayBean?) {
        // A null bean returns early, so every view keeps whatever text it showed before.
        val data = forecast15DayBean ?: return
        itemView.findViewById<TextView>(R.id.tv_sunrise).text = data.sunriseTime
        itemView.findViewById<TextView>(R.id.tv_sunset).text = data.sunsetTime
        itemView.findViewById<TextView>(R.id.tv_wet).text = data.humidity.avg
        itemView.findViewById<TextView>(R.id.tv_wind_speed).text = data.windDirection.avgDirection
        itemView.findViewById<TextView>(R.id.tv_avgSpeed).text = data.windSpeed.avgSpeed
        itemView.findViewById<TextView>(R.id.tv_ultraviolet).text = data.ultraviolet.desc
        itemView.findViewById<TextView>(R.id.tv_pressure).text = data.pressure.avg
        val visibilityView = itemView.findViewById<TextView>(R.id.tv_visibility)
        // Visibility text goes through AdLogFormatter.appendAndSet with a fixed extra string
        // instead of being assigned directly.
        AdLogFormatter.appendAndSet(StringBuilder(), data.visibility.avg, "1LSe3LO5", visibilityView)
    }

}
