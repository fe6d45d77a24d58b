/*
 * Keeps DayWeatherFragment.scrollOffset as a running total of vertical scroll and forwards each
 * scroll-state change to the fragment's float ad view.
 */
package com.obraren.weather

import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.fragment.Weather15DayFragment
import com.obraren.weather.view.FloatAdView
import unnamed.AirQualityFormatter

class DayWeatherScrollListener(val fragment: DayWeatherFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        fragment.view?.findViewById<FloatAdView>(R.id.view_float_ad)?.updateSlide(newState,1);
    }



    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {//滚动监听
        super.onScrolled(recyclerView, dx, dy)
        // When the list can no longer scroll up it is at the top, so the total is reset before
        // this event's dy is added. This drops any drift accumulated from earlier events.
        if (!recyclerView.canScrollVertically(-1)) {
            fragment.scrollOffset=0;
        }
        fragment.scrollOffset += dy;
        if (fragment.parentFragment is Weather15DayFragment) {
            AirQualityFormatter.dpToPx(70);
        }
    }
}
