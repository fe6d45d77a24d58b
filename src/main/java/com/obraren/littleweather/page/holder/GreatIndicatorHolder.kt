/*
 * Draws a row of indicator dots into the holder's root and highlights the selected one. Each
 * setIndicators call rebuilds every dot from scratch and records the selected index.
 */
package com.obraren.littleweather.page.holder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.solnetor.server.ctsbroach.R

class GreatIndicatorHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    // 当前选中的指示点
    var selectedIndex = initialIndex

    companion object { const val initialIndex = 0 }

    /**
     * 设置指示点的个数和选中位置
     */
    fun setIndicators(count: Int, index: Int) {
        selectedIndex = index
        // Throws ClassCastException if the root view is not a LinearLayout.
        val ll_indicators = itemView as LinearLayout
        ll_indicators.removeAllViews()
        val context = ll_indicators.context
        val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.as00)
        // Each dot is a square of the as00 size with a right margin of the same size; e.g. 8 px
        // gives a 16 px step per dot.
        val lp = LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize)
        lp.rightMargin = dimensionPixelSize
        // A count of 0 leaves the row empty; an index outside 0 until count highlights no dot.
        for (i in 0 until count) {
            val view = View(context)
            // eh90 marks the selected dot, ehr5 the rest.
            view.setBackgroundResource(if (i == index) R.drawable.eh90 else R.drawable.ehr5 )
            ll_indicators.addView(view, lp)
        }
    }

}
