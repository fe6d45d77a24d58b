/*
 * Bare holder for the air quality V2 row, exposing only view type 0.
 */
package com.obraren.littleweather.page.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 空气质量holder
 */
class GreatAirQualityV2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val viewType = 0;
    }
}
