/*
 * Keeps a city name and code for a row and gives the whole row a click listener that is built from
 * this holder.
 */
package com.obraren.weather.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.AirRecommendClickListener

class AirRecommendHolder(itemView: View, mCityName: String?, mCityCode: String?) : RecyclerView.ViewHolder(itemView) {

    /**
     * Public vars, so the listener holding this holder can reach values that are changed after
     * creation.
     */
    var cityName = mCityName
    var cityCode = mCityCode

    companion object {
        const val defaultIndex = 0
    }

    init {
        itemView.setOnClickListener(AirRecommendClickListener(this))
    }
}
