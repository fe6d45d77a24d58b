/*
 * Wraps the horizontal hourly item binding together with the list size read at creation and a
 * padding taken from a dimension resource. The adapter uses both to pad first, middle and last
 * rows.
 */
package com.obraren.littleweather.page.holder

import androidx.recyclerview.widget.RecyclerView
import com.solnetor.server.ctsbroach.R
import com.quavafen.template.databinding.GreatWeather24hourItemHorizontalLayoutBinding
import unnamed.getDimensionOr

class Weather24HourItemHorizontalHolder(
    val binding: GreatWeather24hourItemHorizontalLayoutBinding,
    val dataSize : Int
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }

    /**
     * The dimension is read as a float, with 0f passed as the alternative value. toInt then
     * truncates it to whole pixels, so 12.7 becomes 12.
     */
    val padding = R.dimen.oxss.getDimensionOr(0f).toInt()

}
