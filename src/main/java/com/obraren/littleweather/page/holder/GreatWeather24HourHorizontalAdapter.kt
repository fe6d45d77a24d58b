/*
 * Binds a list of hourly forecasts into horizontal rows. The first row gets bold text, its own
 * colours and its own background, and every other row gets normal text and a different background.
 * onCreateViewHolder inflates the item layout and wraps it in a Weather24HourItemHorizontalHolder,
 * which carries the list size and a padding value. onBindViewHolder uses both to pad each row by
 * its place in the list. hourlyForecasts should be set before rows are created, because the item
 * count and each holder's stored size both read it.
 */
package com.obraren.littleweather.page.holder

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnetor.server.ctsbroach.R
import com.quavafen.template.databinding.GreatWeather24hourItemHorizontalLayoutBinding
import com.obraren.weather.model.bean.Forecast24HourBean
import unnamed.ClickTrackListener
import unnamed.StringDecoder
import unnamed.StatsTracker
import unnamed.AppHelper

class GreatWeather24HourHorizontalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView; the caller must request a refresh
     * after replacing it.
     */
    var hourlyForecasts: List<Forecast24HourBean> = ArrayList()

    override fun getItemCount(): Int = hourlyForecasts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as Weather24HourItemHorizontalHolder
        val bean = hourlyForecasts[position]
        // Only inner sides get padding. With 24 items and padding p, row 0 gets (0,0,p,0), row 23
        // gets (p,0,0,0) and rows in between get p on both sides. The branches are checked in
        // order, so a one-item list takes the first case.
        when(holder.adapterPosition){
            0 -> holder.binding.ll.setPadding(0,0,holder.padding,0)
            holder.dataSize -1 -> holder.binding.ll.setPadding(holder.padding,0,0,0)
            else -> {
                holder.binding.ll.setPadding(holder.padding,0,holder.padding,0)
            }
        }
        holder.binding.tvTemperature.text = "${bean.temperature.value}"
        holder.binding.ivWeather.setImageResource(AppHelper.getIconResId(bean.skyconValue.skyconValue))
        // The first row shows decoded fixed text instead of the formatted forecast date.
        holder.binding.tvTime.text = if(holder.adapterPosition == 0) StringDecoder.decode("") else StatsTracker.formatDate(bean.date)
        // Every style property is set in both branches because a recycled holder keeps the look of
        // the row it last showed.
        if(holder.adapterPosition == 0){
            holder.binding.tvTemperature.typeface = Typeface.defaultFromStyle(Typeface.BOLD) //设置文本为粗体
            holder.binding.tvTime.typeface = Typeface.defaultFromStyle(Typeface.BOLD) //设置文本为粗体
            holder.binding.tvTime.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.binding.tvTemperature.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.binding.llRoot.setBackgroundResource(R.drawable.hzon)
        }else{
            holder.binding.tvTemperature.typeface = Typeface.defaultFromStyle(Typeface.NORMAL) //设置文本为常规字体
            holder.binding.tvTime.typeface = Typeface.defaultFromStyle(Typeface.NORMAL) //设置文本为常规字体
            holder.binding.tvTime.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.binding.tvTemperature.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.binding.llRoot.setBackgroundResource(R.drawable.hza7)
        }
        // All rows share one listener instance.
        holder.itemView.setOnClickListener(ClickTrackListener.instance)

    }

    /**
     * The holder stores hourlyForecasts.size as it is at the moment the holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.wb_t, parent, false)
        return Weather24HourItemHorizontalHolder(
            GreatWeather24hourItemHorizontalLayoutBinding.bind(itemView),
            hourlyForecasts.size
        )
    }
}
