/*
 * Adapts hourly forecast beans to rows: each bound row shows a temperature, a skycon icon and a
 * time label. Row 0 uses a decoded label and bold text, and every other row uses a formatted date
 * in normal weight. The row count comes from the itemCount field, not from items, so whoever fills
 * the adapter sets both.
 */
package com.obraren.littleweather.page.holder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnetor.server.ctsbroach.R
import com.obraren.weather.model.bean.Forecast24HourBean
import unnamed.AppHelper
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.Weather24HourClickListener

class GreatWeather24HourAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var itemCount = 0
    var visibleCount = 0
    var columnCount = 0

    var items: List<Forecast24HourBean> = ArrayList()

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val itemHolder = holder as Weather24HourItemHolder
        val data = items[i]
        itemHolder.temperatureView!!.setText(data.temperature.value.toString() + "")
        val resId = AppHelper.getIconResId(data.skyconValue.skyconValue)
        itemHolder.iconView!!.setImageResource(resId)
        itemHolder.timeView!!.text =
            if ((itemHolder.adapterPosition == 0)) StringDecoder.decode("") else StatsTracker.formatDate(
                data.date
            )
        // The typeface is set in both branches because recycled holders keep the previous row's
        // style.
        if (itemHolder.adapterPosition == 0) {
            /**加粗样式 */
            val typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            itemHolder.temperatureView!!.typeface = typeface
            itemHolder.timeView!!.typeface = typeface
        } else {
            /** 正常样式*/
            val typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            itemHolder.temperatureView!!.typeface = typeface
            itemHolder.timeView!!.typeface = typeface
        }
        itemHolder.itemView.setOnClickListener(Weather24HourClickListener.INSTANCE)
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(group.context)
        val view = inflater.inflate(R.layout.wbxx, group, false)
        return Weather24HourItemHolder(view)
    }
}
