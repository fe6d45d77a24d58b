/*
 * Looks up the icon, time and temperature views of an hourly item once in init, so binding code
 * can set them without repeated findViewById calls. The constructor asserts itemView is non-null,
 * so passing null throws a NullPointerException at creation.
 */
package com.obraren.littleweather.page.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnetor.server.ctsbroach.R

internal class Weather24HourItemHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var iconView: ImageView? = null
    var timeView: TextView? = null
    var temperatureView: TextView? = null

    companion object {
        const val viewType = 0
    }

    init {
        val layout = this.itemView.findViewById<LinearLayout?>(R.id.ll_container)
        // findViewById returns null when an id is absent from the inflated layout, which leaves
        // that field null.
        iconView = this.itemView.findViewById(R.id.iv_weather)
        timeView = this.itemView.findViewById(R.id.tv_time)
        temperatureView = this.itemView.findViewById(R.id.tv_temperature)
    }
}
