/*
 * Invokes the fragment's weatherCallback if one is set, then always records the click with
 * SensorsDataAutoTrackHelper.
 */
package unnamed

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.littleweather.page.fragment.GreatDaysOutSideFragment

class GreatDaysClickListener(private val fragment: GreatDaysOutSideFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.weatherCallback?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
