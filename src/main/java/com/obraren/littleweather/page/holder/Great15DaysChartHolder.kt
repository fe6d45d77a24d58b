/*
 * Hosts a horizontal RecyclerView for the 15-day chart and gives it a new
 * GreatWeather15DaysAdapter when the holder is constructed. Both stay reachable as public vars on
 * the holder.
 */
package com.obraren.littleweather.page.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnetor.server.ctsbroach.R
import unnamed.StringDecoder

class Great15DaysChartHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var adapter: GreatWeather15DaysAdapter? = null
    var contentRecyclerView: RecyclerView? = null

    init {
        // A layout without content_recycler_view fails here with a NullPointerException, not on
        // first use.
        contentRecyclerView = this.itemView.findViewById<RecyclerView>(R.id.content_recycler_view)
            ?: throw NullPointerException(StringDecoder.decode(""))
        // Horizontal and not reversed, set before the adapter is attached.
        contentRecyclerView!!.layoutManager = LinearLayoutManager(this.itemView.context, RecyclerView.HORIZONTAL, false)
        adapter = GreatWeather15DaysAdapter()
        contentRecyclerView!!.adapter = this.adapter
    }
}
