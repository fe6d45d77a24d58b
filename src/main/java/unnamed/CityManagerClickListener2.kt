/*
 * Handles a click in the city manager screen: it either asks for location permission through a
 * dialog or requests location directly, then reloads the city list and records analytics for the
 * click.
 */
package unnamed

import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.weather.citymanager.fragment.CityManagerFragment

class CityManagerClickListener2(val fragment: CityManagerFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = fragment
        // Without the permission, the dialog's CityPermissionListener takes over the follow-up for
        // this fragment; with it, location is requested at once.
        if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {
            val dialog = LocationAskDialog(fragment.requireActivity())
            dialog.listener = CityPermissionListener(fragment)
            dialog.show()
        } else {
            fragment.requestLocation()
        }
        // Cities are reloaded on every click whatever the permission state, and are skipped only
        // when the view model is null.
        fragment.viewModel?.loadCities()
        EventTracker2.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
