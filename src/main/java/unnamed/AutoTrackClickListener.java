/*
 * Shared, stateless click listener whose only effect is handing the clicked view to the Sensors
 * Data auto-tracking helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class AutoTrackClickListener implements View.OnClickListener {
    public static final AutoTrackClickListener INSTANCE = new AutoTrackClickListener();

    @Override
    public final void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
