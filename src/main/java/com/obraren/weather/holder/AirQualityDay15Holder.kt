/*
 * Shows air-quality forecasts in a horizontal list. The init block sets the horizontal
 * LinearLayoutManager and AirQualityForecastAdapter once, and bindData swaps in a new list of
 * forecasts.
 */
package com.obraren.weather.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import com.obraren.weather.adapter.AirQualityForecastAdapter

open class AirQualityDay15Holder(view: View) : BaseHolder(view) {

    private val recyclerView = view.findViewById<RecyclerView>(R.id.forecast_recycler_view)
    private val adapter = AirQualityForecastAdapter()

    fun bindData(data: Any?, source: String) {
        // A null payload keeps the list already shown. Otherwise the list and its size are both
        // pushed to the adapter, so forecasts and itemCount match, and then the whole list is
        // refreshed.
        data ?: return
        try {
            val forecasts = data as List<Nothing>
            adapter.forecasts = forecasts
            adapter.itemCount = forecasts.size
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        val tvAdMarquee = view.findViewById<TextView>(R.id.tv_ad_marquee)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
    }

}
