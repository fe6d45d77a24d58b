/*
 * Click listener bound to one adapter position. It forwards that position to the adapter's item
 * listener if one is set, then reports the click to the auto-tracking helper.
 */
package unnamed

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeListAdapter

class LazyHomeItemClickListener(
    @JvmField val adapter: LazyHomeListAdapter,
    @JvmField val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val onItemClickListener: LazyHomeListAdapter.OnItemClickListener? = this.adapter.onItemClickListener
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this.position)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
