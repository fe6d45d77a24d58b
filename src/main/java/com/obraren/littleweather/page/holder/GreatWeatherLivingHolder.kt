/*
 * Row holder for the life indices that hosts its own RecyclerView in a three-column grid, with an
 * adapter built once per holder from the entrance and id. bindLifeIndices swaps the adapter's
 * list, sets displayCount to the full size and redraws.
 */
package com.obraren.littleweather.page.holder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnetor.server.ctsbroach.R
import com.obraren.weather.model.bean.LifeIndicesBean

/**
 * 生活指数
 */
class GreatWeatherLivingHolder(itemView: View, activityEntrance: String, activityId: String?) :
    RecyclerView.ViewHolder(itemView) {

    val recyclerView: RecyclerView = itemView.findViewById(R.id.content_recycler_view)
    val adapter = GreatWeatherLivingAdapter(activityEntrance, activityId)

    init {
        recyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
        recyclerView.adapter = adapter
    }

    fun bindLifeIndices(lifeIndices: List<LifeIndicesBean>?) {
        // A null list becomes an empty list, so displayCount is 0 and the grid is empty.
        adapter.lifeIndices = lifeIndices ?: ArrayList()
        adapter.displayCount = adapter.lifeIndices.size
        adapter.notifyDataSetChanged()
    }
}
