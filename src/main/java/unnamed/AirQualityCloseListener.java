/*
 * Closes the air quality screen when its bound view is clicked, then records the click with the
 * analytics auto-track helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.AirQualityActivity;

public final class AirQualityCloseListener implements View.OnClickListener {
    public final AirQualityActivity activity;

    public AirQualityCloseListener(AirQualityActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The click is still tracked after this call, because finish() only schedules the
        // activity's teardown.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
