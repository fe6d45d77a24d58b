/*
 * Moves the 15-day selection to the received index: it flags that entry selected, unflags the
 * previously selected entry when it differs, resubmits the list to the holder's adapter and stores
 * the new index as selectedPosition.
 */
package com.obraren.littleweather.page.holder

import java.util.Observable
import java.util.Observer
import unnamed.AdLogFormatter
import unnamed.StringDecoder

class SelectedPositionObserver(private val holder: GreatWeather15DayLinearHolder) : Observer, androidx.lifecycle.Observer<Int> {

    override fun onChanged(t: Int) {
        val index = t.toInt()
        val list = holder.dataList
        // 选中position位置，更新选中状态
        val data = list[index]
        data.itemSelected = true
        list[index] = data
        // 取消前一次的选中状态
        if (holder.selectedPosition != index) {
            val beforeSelectedItem = holder.dataList[holder.selectedPosition]
            beforeSelectedItem.itemSelected = false
            list[holder.selectedPosition] = beforeSelectedItem
        }
        //刷新UI
        holder.adapter!!.submitList(list)
        //存储被选中的position
        holder.selectedPosition = index
    }

    override fun update(o: Observable?, arg: Any?) {
        val reason = StringDecoder.decode("")
        throw NotImplementedError(AdLogFormatter.concat("", StringBuilder(), reason))
    }

}
