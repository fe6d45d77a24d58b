/*
 * Adapter over Forecast15DayBean items that inflates the air-detail item layout. On bind it clears
 * both air-quality text views and writes no item data into the row.
 */
package com.obraren.weather.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.view.textview.RegularTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.Forecast15DayBean

class WeatherAirDetailInfoAdapter : BaseRecycleViewAdapter<Forecast15DayBean?>() {
    /**
     * Only the view holder created most recently is kept here.
     */
    var viewHolder: DialogHelper.ViewHolder? = null
        private set

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.weather_air_detailinfo_item_layout, parent, false)
        viewHolder = DialogHelper.ViewHolder(view)
        return viewHolder!!
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
        items?.get(position)
        holder.itemView.findViewById<View>(R.id.view_wendu)
        // Both texts are cleared on every bind, so a recycled row carries no text from its earlier
        // position.
        holder.itemView.findViewById<RegularTextView>(R.id.tv_air_qua).text = ""
        holder.itemView.findViewById<TextView>(R.id.tv_air_quality).text = ""
    }

    /**
     * Ids equal positions.
     */
    override fun resolveItemId(position: Int): Long = position.toLong()
}
