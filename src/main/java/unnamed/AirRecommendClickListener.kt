/*
 * Click handler for an air recommendation holder: it records a stats event, then opens an ARouter
 * route carrying the holder's city code and name as string extras.
 */
package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.weather.holder.AirRecommendHolder

class AirRecommendClickListener(val holder: AirRecommendHolder) :View.OnClickListener{
    override fun onClick(v: View?) {
        holder.run {
            StatsTracker.track(StringDecoder.decode(""))
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityCode)
                .withString(StringDecoder.decode(""), cityName)
                .navigation()
            // Reports the click to Sensors Data after navigation has been started.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

}
