/*
 * Click handler that flips the ranking sort order on the air quality screen. It rotates the sort
 * button to match and sorts the adapter's current rankings again.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.AirQualityTopActivity;

public final class AirQualityExpandClickListener implements View.OnClickListener {
    public final AirQualityTopActivity topActivity;

    public AirQualityExpandClickListener(AirQualityTopActivity airQualityTopActivity) {
        this.topActivity = airQualityTopActivity;
    }

    @Override
    public final void onClick(View view) {
        AirQualityTopActivity activity = this.topActivity;
        activity.isSorted = !activity.isSorted;
        // 180 degrees marks the sorted state and 0 returns the button to rest. The animation
        // starts from whatever angle the button has now.
        activity.sortButton.animate().rotation(activity.isSorted ? 180.0f : 0.0f).start();
        activity.refreshRanking(activity.adapter.rankings, activity.isSorted);
        // The click is reported to Sensors Data auto-tracking after the UI has been updated.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
