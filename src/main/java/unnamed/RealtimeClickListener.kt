/*
 * Click handler on the real-time weather card. It opens an ARouter route with the holder's
 * requestKey as a string extra, then logs a stats event and the analytics click.
 */
package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.littleweather.page.holder.GreatRealtimeWeatherHolder

/**
 * 实况天气页的活动入口
 */
class RealtimeClickListener(@JvmField val holder: GreatRealtimeWeatherHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), holder.requestKey)
            .navigation()
        StatsTracker.track(StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
