/*
 * Hosts the 24-hour list: its init gives the inner RecyclerView a vertical linear layout and a new
 * GreatWeather24HourAdapter, keeps that adapter in a field so callers can reach it, and reports to
 * the ad SDK and event tracker each time scrolling comes to rest.
 */
package com.obraren.littleweather.page.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.databinding.GreatWeather24hourHolderLayoutBinding
import unnamed.AdSdkCore
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 24小时天气列表
 */
class GreatWeather24HourHolder(val binding: GreatWeather24hourHolderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    var cityName: String = ""
    var adapter: GreatWeather24HourAdapter? = null

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        binding.recyclerView.adapter = GreatWeather24HourAdapter().also { adapter = it }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state reports, so a drag followed by a fling still ends in a
                // single report.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AdSdkCore.reportErrorCodes(10443, StringDecoder.decode(""))
                    EventTracker2.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }
        })
    }

}
