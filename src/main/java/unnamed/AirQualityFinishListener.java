/*
 * Back-button handler for the air quality ranking page: it finishes the activity, then reports the
 * click to Sensors auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.AirQualityTopActivity;

/**
 * 空气质量排行页返回点击
 */
public final class AirQualityFinishListener implements View.OnClickListener {
    public final AirQualityTopActivity activity;

    public AirQualityFinishListener(AirQualityTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // finish() only schedules the close, so the tracking call after it still gets a live view.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
