/*
 * Shows the live weather header of the 15-day page for one forecast bean, with an index observer
 * choosing which bean to show. ForecastObserver holds the forecast list and this holder. Each
 * index it receives is converted to Int and, if it is in range, passed to bindForecast.
 * bindForecast fills the city name, average temperature, description, icon and min-max line. The
 * city name comes from the constructor and can be reassigned.
 */
package com.obraren.littleweather.page.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.obraren.weather.model.bean.Forecast15DayBean
import java.util.Observable
import java.util.Observer
import unnamed.AdLogFormatter
import unnamed.AppHelper

/**
 * 实况天气
 */
class Great15DayRealtimeWeatherHolder(itemView: View?, var cityName: String) :
    RecyclerView.ViewHolder(itemView!!) {

    @SuppressLint("")
    fun bindForecast(bean: Forecast15DayBean?) {
        // A null bean leaves whatever the views showed before.
        if (null == bean) {
            return
        }
        itemView.findViewById<TextView>(R.id.tv_cityName).text = cityName
        itemView.findViewById<TextView>(R.id.tv_temperature).text = "${bean.temperature.avg}"
        itemView.findViewById<TextView>(R.id.tv_weather_description).text = bean.skyconDesc
        itemView.findViewById<ImageView>(R.id.iv_weather)
            .setImageResource(AppHelper.getWeatherIconRes(bean.skyconValue))

        // Builds the range text: AdLogFormatter appends the minimum first, then the maximum and a
        // degree sign follow.
        val textView = itemView.findViewById<TextView>(R.id.tv_temperature_day)
        val builder = StringBuilder()
        AdLogFormatter.appendValue(builder, bean.temperature.min, "")
        textView.text = builder.append(bean.temperature.max).append('°').toString()


    }

    class ForecastObserver(
        val forecasts: List<Forecast15DayBean>,
        val holder: Great15DayRealtimeWeatherHolder
    ) : Observer, androidx.lifecycle.Observer<Any> {
        override fun onChanged(index: Any) {
            // A non-Number value throws ClassCastException; fractional values truncate, e.g. 2.7
            // gives 2.
            val idx = (index as Number).toInt()
            // Indexes at or past the list size are ignored, e.g. 15 with 15 forecasts.
            if (idx < forecasts.size) {
                holder.bindForecast(forecasts[idx])
            }
        }

        override fun update(o: Observable?, arg: Any?) {

        }
    }


}
