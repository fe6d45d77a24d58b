/*
 * Embeds a BaiduNewsListFragment in the holder's FrameLayout and tests whether a screen point
 * falls inside that container. showNews creates the fragment on first use, keeps it for later
 * calls, shows a loading view and attaches the fragment just before the container next draws.
 * Exceptions during setup or attachment are reported through StatsTracker with the exception text
 * instead of propagating.
 */
package com.obraren.weather.holder

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.oppo.news.fragment.BaiduNewsListFragment
import com.xm.ark.adcore.ad.view.CommonPageLoading
import com.obraren.weather.R
import java.util.HashMap
import unnamed.StatsTracker
import unnamed.StringDecoder

open class MurphyNewsHolder(viewHolder: View , var fragmentManager: FragmentManager?) : RecyclerView.ViewHolder(viewHolder) {
    val pageLoading: CommonPageLoading = itemView.findViewById(R.id.page_loading)
    val newsContainer: FrameLayout = itemView.findViewById(R.id.murphy_news_fl)

    companion object {
        private val TAG = StringDecoder.decode("")
    }
    /**
     * Kept across calls so the same fragment instance is reused. Its isAdded state decides whether
     * showNews does anything.
     */
    var newsFragment: BaiduNewsListFragment? = null
    fun showNews() {
        try {
            if (newsFragment == null) {
                val source = StringDecoder.decode("")
                val fragment = BaiduNewsListFragment()
                fragment.source = source
                fragment.firstLoad = false
                newsFragment = fragment
            }
            // Nothing is done once the fragment is in a manager, nor when there is no fragment
            // manager to attach it with.
            if (newsFragment!!.isAdded || fragmentManager == null) {
                return
            }
            pageLoading.visibility = View.VISIBLE
            // Attach the news fragment once the container is about to be drawn
            newsContainer.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    try {
                        // Removed first so the listener acts on one draw only, even if the
                        // transaction below throws.
                        newsContainer.viewTreeObserver.removeOnPreDrawListener(this)
                        val ft = fragmentManager!!.beginTransaction()
                        ft.replace(R.id.murphy_news_fl, newsFragment!!)
                        // Commits synchronously, without failing if the host state is already
                        // saved, so the fragment is in place before the loading view is hidden.
                        ft.commitNowAllowingStateLoss()
                        Log.d(MurphyNewsHolder.TAG, StringDecoder.decode(""))
                        pageLoading.visibility = View.GONE
                    } catch (e: Exception) {
                        val map = HashMap<String, Any>()
                        map[StringDecoder.decode("")] = e.toString()
                        StatsTracker.trackEvent(StringDecoder.decode(""), map)
                    }
                    // Returning false cancels this draw pass, so the next frame is drawn with the
                    // fragment attached.
                    return false
                }
            })
        } catch (e: Exception) {
            val map = HashMap<String, Any>()
            map[StringDecoder.decode("")] = e.toString()
            StatsTracker.trackEvent(StringDecoder.decode(""), map)
        }
    }

    /**
     * x and y must be screen coordinates, matching getLocationOnScreen. Edges count as inside, and
     * the measured size is used. For example, a container at (0, 500) measuring 1080 by 800
     * accepts y from 500 to 1300.
     */
    fun isPointInView(x:Float, y:Float):Boolean {
        val viewLoc = IntArray(2)
        newsContainer.getLocationOnScreen(viewLoc)
        val viewWidth = newsContainer.measuredWidth
        val viewHeight = newsContainer.measuredHeight
        return x >= viewLoc[0] && x <= viewLoc[0] + viewWidth && y >= viewLoc[1] && y <= viewLoc[1] + viewHeight
    }
}
