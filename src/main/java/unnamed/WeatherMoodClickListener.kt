/*
 * On a tap, navigates through ARouter to a decoded route path, records a tracking event and passes
 * the view to the Sensors Data click tracker.
 */
package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.littleweather.page.holder.GreatUtilsHolder

class WeatherMoodClickListener(@JvmField val holder: GreatUtilsHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        StatsTracker.track(StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
