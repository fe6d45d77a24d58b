/*
 * Hosts the 15-day list: its init gives the inner RecyclerView a vertical linear layout and a new
 * item adapter, reports to the ad SDK and event tracker whenever scrolling stops, and routes taps
 * on the clickable view to a Weather15DayClickListener. The selection observers read dataList and
 * adapter from here and keep selectedPosition in step with the flagged item.
 */
package com.obraren.littleweather.page.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.databinding.GreatWeather15dayLinearHolderLayoutBinding
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.AdSdkCore
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.Weather15DayClickListener

/**
 * 15天天气列表
 */
class GreatWeather15DayLinearHolder(val binding: GreatWeather15dayLinearHolderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    var selectedPosition = DEFAULT_POSITION
    /**
     * Must be assigned before any selection observer fires, since they index into it directly.
     */
    lateinit var dataList: ArrayList<Forecast15DayBean>
    var adapter: GreatWeather15DayLinearItemAdapter? = null;

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        // also keeps a reference so the observers can call submitList through it.
        binding.recyclerView.adapter = GreatWeather15DayLinearItemAdapter().also { adapter = it }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AdSdkCore.reportErrorCodes(10444, StringDecoder.decode(""))
                    EventTracker2.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }
        })
        binding.clickableView.setOnClickListener(Weather15DayClickListener(this))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
