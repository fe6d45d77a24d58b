/*
 * Starts the holder's weather broadcast. A stats event is tracked only when tryPlayBroadcast
 * returns false, and every click goes to the auto-track helper.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.littleweather.page.holder.GreatRealtimeWeatherHolder

/**
 * 播报当前城市的天气
 */
class PlayClickListener(@JvmField val holder: GreatRealtimeWeatherHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!holder.tryPlayBroadcast()) {
            StatsTracker.track(StringDecoder.decode(""))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
