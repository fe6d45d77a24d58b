/*
 * Click listener that makes the fragment request its data again, then reports the click to the
 * Sensors Data auto-tracking helper.
 */
package unnamed

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.toolmodularui.ModularFragment

class FragmentRefreshClickListener(@JvmField val fragment: ModularFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.fragment.requestData()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
