/*
 * Click handler that opens an ARouter route with two string extras taken from the holder,
 * requestKey and sessionTag, then records a stats event and the Sensors click.
 */
package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.littleweather.page.holder.GreatRealtimeWeatherHolder

/**
 * 打开当前城市的天气雷达
 */
class DetailClickListener(@JvmField val holder: GreatRealtimeWeatherHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), holder.requestKey)
            .withString(StringDecoder.decode(""), holder.sessionTag)
            .navigation()
        StatsTracker.track(StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
