/*
 * Closes the given weather activity when any view carrying this listener is clicked, then reports
 * that click to the Sensors analytics auto-tracker.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.WeatherRealTimeActivity;

public final class ActivityFinishClickListener implements View.OnClickListener {
    public final WeatherRealTimeActivity activity;

    public ActivityFinishClickListener(WeatherRealTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The activity finishes first, and the click is reported afterwards using the clicked
        // view.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
