package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.weather.holder.AirRecommendHolder

class AirRecommendClickListener(val holder: AirRecommendHolder) :View.OnClickListener{
    override fun onClick(v: View?) {
        holder.run {
            StatsTracker.track(QqRuntime.decode(""))
            ARouter.getInstance().build(QqRuntime.decode(""))
                .withString(QqRuntime.decode(""), position)
                .withString(QqRuntime.decode(""), cityName)
                .navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

}
