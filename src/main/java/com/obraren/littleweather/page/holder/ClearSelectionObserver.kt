/*
 * Clears the selection flag on the 15-day entry at the received index, resubmits the list to the
 * holder's adapter and resets the holder's selected position to 0.
 */
package com.obraren.littleweather.page.holder

import java.util.Observable
import java.util.Observer
import unnamed.AdLogFormatter
import unnamed.StringDecoder

class ClearSelectionObserver(private val holder: GreatWeather15DayLinearHolder) : Observer,
    androidx.lifecycle.Observer<Int> {

    override fun onChanged(t: Int) {
        val index = t
        // This fails if the lateinit dataList is still unassigned.
        val list = holder.dataList
        // 取消position位置的选中状态
        val data = list[index]
        data.itemSelected = false
        list[index] = data
        holder.adapter!!.submitList(list)
        holder.selectedPosition = 0
    }

    override fun update(o: Observable?, arg: Any?) {
        val reason = StringDecoder.decode("")
        throw NotImplementedError(AdLogFormatter.concat("", StringBuilder(), reason))
    }

}
