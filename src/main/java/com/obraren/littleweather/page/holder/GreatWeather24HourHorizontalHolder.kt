/*
 * Hosts a horizontally scrolling list of hourly forecasts inside a ViewHolder. The init block sets
 * a horizontal LinearLayoutManager, creates a GreatWeather24HourHorizontalAdapter and attaches it,
 * then adds a scroll listener that reports when scrolling comes to rest. Callers fill the list
 * through the adapter property.
 */
package com.obraren.littleweather.page.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.databinding.GreatWeather24hourHolderHorizontalLayoutBinding
import unnamed.AdSdkCore
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * @desc 24小时天气view
 */
class GreatWeather24HourHorizontalHolder(
    val binding: GreatWeather24hourHolderHorizontalLayoutBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once in init and kept, so callers set hourlyForecasts on the same instance the
     * RecyclerView uses.
     */
    var adapter: GreatWeather24HourHorizontalAdapter? = null

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = GreatWeather24HourHorizontalAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state reports, so one swipe, including any fling, reports once
                // when the list stops rather than at drag start or while settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AdSdkCore.reportErrorCodes(10443, StringDecoder.decode(""))
                    EventTracker2.track(
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                }
            }
        })
    }
}
