/*
 * Click listener that closes the city manager screen by finishing its activity, then reports the
 * click to Sensors Analytics auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.citymanager.CityManagerActivity;

public final class CityManagerCloseListener implements View.OnClickListener {
    public final CityManagerActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public CityManagerCloseListener(CityManagerActivity activity) {
        this.activity = activity;
    }
}
