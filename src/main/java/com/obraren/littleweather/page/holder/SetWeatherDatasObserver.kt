/*
 * Binds the forecast at the received index into the weather-index holder, and ignores indexes at
 * or beyond the end of datas.
 */
package com.obraren.littleweather.page.holder

import com.obraren.weather.model.bean.Forecast15DayBean
import java.util.Observable
import java.util.Observer

class SetWeatherDatasObserver(
    private val datas: List<Forecast15DayBean>,
    private val holder: GreatRealtimeWeatherIndexHolder
) : Observer, androidx.lifecycle.Observer<Int> {

    override fun onChanged(t: Int) {
        val index = t.toInt()
        if (index < datas.size) {
            val data = datas[index]
            holder.bindIndexes(data)
        }
    }

    /**
     * The java.util.Observer callback does nothing.
     */
    override fun update(o: Observable?, arg: Any?) {}
}
