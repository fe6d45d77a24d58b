/*
 * ViewHolder that keeps the entrance and id strings plus a mutable calendar and date text, and
 * hides the rl_ad_rect_marquee view when it is built.
 */
package com.obraren.main.weather.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.R
import java.util.Calendar

class AirLunarHolder(
    itemView: View,
    val activityEntrance: String,
    val activityId: String
) : RecyclerView.ViewHolder(itemView) {

    var calendar: Calendar? = null//当前日历
    var dateText: String? = null

    init {
        itemView.findViewById<View>(R.id.rl_ad_rect_marquee).visibility = View.GONE
    }
}
