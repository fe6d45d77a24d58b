/*
 * Holds title, subtitle and icon view slots for a row, and none of them are looked up here. Each
 * stays null until assigned from outside, and the companion exposes a viewType of 0.
 */
package com.obraren.littleweather.page.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * @title: Weather15DayLinearItemHolder1
 */
internal class Weather15DayLinearItemHolder1(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var iconView: ImageView? = null

    companion object {
        const val viewType = 0
    }

}
