/*
 * Holds slots for a day row's date, high temperature, low temperature, icon, weather, wind and
 * humidity views. None of them are looked up here, so each stays null until assigned from outside.
 * The companion exposes a viewType of 0.
 */
package com.obraren.littleweather.page.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * @title: Weather15DayLinearItemHolder2
 */
internal class Weather15DayLinearItemHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var dateView: TextView? = null
    var highTempView: TextView? = null
    var lowTempView: TextView? = null
    var iconView: ImageView? = null
    var weatherView: TextView? = null
    var windView: TextView? = null
    var humidityView: TextView? = null

    companion object {
        const val viewType = 0
    }

}
