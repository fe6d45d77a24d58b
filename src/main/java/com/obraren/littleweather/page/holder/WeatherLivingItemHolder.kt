/*
 * Finds a life-index row's icon, info and title views in init and throws a NullPointerException if
 * any is missing, so all three fields are non-null after construction. The ids come from three
 * different R classes, so the inflated layout must contain each of them. The info text then gets a
 * custom font.
 */
package com.obraren.littleweather.page.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xm.ark.support.R
import unnamed.StringDecoder
import unnamed.WeatherResourceMapper

/**
 * @title: WeatherLivingItemHolder
 */
class WeatherLivingItemHolder(itemView: View?) :
    RecyclerView.ViewHolder(itemView!!) {
    var iconView: ImageView? = null
    var infoView: TextView? = null
    var titleView: TextView? = null
    init {
        iconView = this.itemView.findViewById<ImageView>(R.id.iv_icon) ?: throw NullPointerException(StringDecoder.decode(""))
        infoView = this.itemView.findViewById<TextView>(com.solnetor.server.ctsbroach.R.id.tv_info) ?: throw NullPointerException(StringDecoder.decode(""))
        titleView = this.itemView.findViewById<TextView>(com.xm.ark.kuaishoucore.R.id.tv_title) ?: throw NullPointerException(StringDecoder.decode(""))
        // Runs after the lookups, so infoView is already set when the font is applied.
        WeatherResourceMapper.applyCustomFont(this.itemView.context, infoView)
    }
}
