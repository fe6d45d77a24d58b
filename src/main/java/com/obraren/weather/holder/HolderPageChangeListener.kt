/*
 * Marks which tab is selected in the ScrollTabLayout inside the holder's item view whenever the
 * pager settles on a new page. It switches the previous tab off and the new one on, then posts a
 * ScrollTabRunnable with both positions after a 500 ms delay.
 */
package com.obraren.weather.holder

import android.os.Handler
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.obraren.weather.R
import com.obraren.weather.view.ScrollTabLayout
import com.obraren.weather.view.ScrollTabView
import unnamed.ScrollTabRunnable

class HolderPageChangeListener(weatherViewPagerHolder: Weather15InfoHolder) : ViewPager.OnPageChangeListener {
    private val holder = weatherViewPagerHolder
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * lastTab is read before currentPosition is overwritten, so it holds the previous selection;
     * if the item view or tab layout is absent, nothing happens.
     */
    override fun onPageSelected(position: Int) {
        holder.itemView?.apply {
            val tab = findViewById<ScrollTabLayout>(R.id.tab_layout)
            tab?.run {
                val lastTab: Int = currentPosition
                currentPosition = position

                // Moving from page 1 to page 3 turns tab 1 off, while reselecting the same index
                // skips this step; the null check covers an index with no child, since getChildAt
                // returns null for it.
                if (lastTab != position && tabContainer.getChildAt(lastTab) != null) {
                    // 关闭上一个tab
                    (tabContainer.getChildAt(lastTab) as ScrollTabView).setTabState(null, false)
                }
                if (tabContainer.getChildAt(currentPosition) != null) {
                    (tabContainer.getChildAt(currentPosition) as ScrollTabView).setTabState(null, true)
                }

                // The no-argument Handler uses the calling thread's looper, so the runnable runs
                // there 500 ms after the tab states above have changed.
                val handler = Handler()
                handler.postDelayed(ScrollTabRunnable(this@run, lastTab, position), 500L)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
