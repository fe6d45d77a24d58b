package com.obraren.littleweather.page.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 天气详情空气质量view
 */
class GreatAirQualityHolder protected constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
}
