/*
 * Handles a click by recording a stats event, navigating to a fixed ARouter route, and then
 * reporting the click to the Sensors auto-track helper.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.holder.AirQualityRankHolder;

public final class AirQualityRankClickListener implements View.OnClickListener {
    /**
     * Holds no state, so one shared instance can serve any number of views.
     */
    public static final AirQualityRankClickListener instance =
            new AirQualityRankClickListener();

    @Override
    public final void onClick(View viewInterface) {
        int rank = AirQualityRankHolder.DEFAULT_RANK;
        StatsTracker.trackEvent(StringDecoder.decode(""));
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(viewInterface);
    }
}
