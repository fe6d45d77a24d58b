/*
 * Click handler that finishes the given activity directly, then reports the click to Sensors Data
 * auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.CityLocationActivity;

/**
 * 城市地图页返回点击
 */
public final class BackButtonListener implements View.OnClickListener {
    public final CityLocationActivity activity;

    public BackButtonListener(CityLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
