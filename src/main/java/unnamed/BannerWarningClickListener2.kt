/*
 * Opens a routed dialog about a banner's warnings when a banner item is clicked. It passes the
 * adapter's warnings list and the clicked position to the dialog, records a stats event, and then
 * reports the click to the Sensors Data auto-track helper.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.littleweather.page.holder.GreatRealtimeWeatherHolder

class BannerWarningClickListener2(
    val holder: GreatRealtimeWeatherHolder.BannerWarningAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = holder

        // When warnings is null, no dialog is built and no stats event is sent.
        if (!(activity.warnings == null)) {
            val bundle = Bundle()
            bundle.putParcelableArrayList(StringDecoder.decode(""), activity.warnings)
            val systemDialog = ARouter.getInstance().build(StringDecoder.decode(""))
                .withBundle(StringDecoder.decode(""), bundle)
                .withInt(StringDecoder.decode(""), position)
                .navigation()
            // A null navigation result throws here, so the DialogFragment cast below only ever
            // sees a non-null object.
            if (systemDialog == null) {
                throw NullPointerException(StringDecoder.decode(""))
            }
            (systemDialog as DialogFragment).show(activity.fragmentManager, "")
            StatsTracker.track(StringDecoder.decode(""))
        }
        // Runs on every click, whether or not a dialog was shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }
}
