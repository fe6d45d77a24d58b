/*
 * Holder for one 15-day item with a date label and a temperature view, both null until other code
 * assigns them; a null view throws at construction.
 */
package com.obraren.littleweather.page.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.view.FifTemperatureViewNew as FifTemperatureView2

class Great15DayItemHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var dateText: TextView? = null
    var temperatureView: FifTemperatureView2? = null
}
