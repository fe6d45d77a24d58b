/*
 * Stateless click listener that opens an ARouter route built from a decoded path, passes the
 * integer 210 under a decoded key, and then reports the click to the Sensors Data auto-track
 * helper.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.littleweather.page.holder.GreatAirQualityV2Holder;

public final class AirQualityClickListener implements View.OnClickListener {
    /**
     * A single shared instance is enough because the listener keeps no per-view state.
     */
    public static final AirQualityClickListener instance = new AirQualityClickListener();

    @Override
    public final void onClick(View view) {
        int viewType = GreatAirQualityV2Holder.viewType;
        ARouter.getInstance().build(StringDecoder.decode("")).withInt(StringDecoder.decode(""), 210).navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
