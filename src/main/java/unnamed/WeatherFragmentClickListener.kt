/*
 * On tap, disables refresh and hides the back control, scrolls the first child day fragment's list
 * to the top, then reports the click to analytics.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.weather.DayWeatherFragment
import com.obraren.weather.R
import com.obraren.weather.fragment.Weather15DayFragment

class WeatherFragmentClickListener(val fragment: Weather15DayFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.disableRefreshAndHideBack()
        // Assumes at least one child fragment exists; index 0 throws on an empty list.
        val f = fragment.childFragmentManager.fragments[0]
        if (f is DayWeatherFragment) {
            // The view may not exist yet, so the scroll is skipped when it is null.
            val recyclerView = f.view?.findViewById<RecyclerView>(R.id.content_recycler_view)
            recyclerView?.scrollToPosition(0)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
