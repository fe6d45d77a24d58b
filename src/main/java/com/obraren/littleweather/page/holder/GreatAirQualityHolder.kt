package com.obraren.littleweather.page.holder

import androidx.recyclerview.widget.RecyclerView

/**
 * 天气详情空气质量view
 */
class GreatAirQualityHolder protected constructor() :
    RecyclerView.ViewHolder(null) {
}
