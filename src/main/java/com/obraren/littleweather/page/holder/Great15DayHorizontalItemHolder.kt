/*
 * View holder for a horizontal 15-day item that keeps its generated binding, a data size from its
 * creator, and one pixel dimension.
 */
package com.obraren.littleweather.page.holder

import androidx.recyclerview.widget.RecyclerView
import com.solnetor.server.ctsbroach.R
import com.quavafen.template.databinding.GreatWeather15dayItemHorizontalLayoutBinding
import unnamed.getDimensionOr

class Great15DayHorizontalItemHolder(
    val binding: GreatWeather15dayItemHorizontalLayoutBinding,
    val dataSize: Int
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once when the holder is built, with 0f passed as the fallback argument, then truncated
     * to Int.
     */
    val sizePx = R.dimen.as00.getDimensionOr(0f).toInt()
}
