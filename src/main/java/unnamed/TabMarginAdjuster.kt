/*
 * Sets tab_layout's top margin to the status bar height; it needs the fragment's view to exist, or
 * the !! throws.
 */
package unnamed

import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.oppo.news.R
import com.oppo.news.fragment.BaiduNewsListFragment

// Pushes the tab layout below the status bar.
internal class TabMarginAdjuster(private val fragment: BaiduNewsListFragment) : Runnable {
    override fun run() {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        val params = fragment.view!!.findViewById<TabLayout>(R.id.tab_layout).layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBarHeight
        // Reassigning layoutParams triggers a new layout pass; editing the object alone would not.
        fragment.view!!.findViewById<TabLayout>(R.id.tab_layout).layoutParams = params
    }

}
