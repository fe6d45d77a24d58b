/*
 * Dismisses the time picker of the activity reached through its CalendarPickerBinder, then reports
 * the click to Sensors Data auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class TrackedClickListener implements View.OnClickListener {
    public final CalendarPickerBinder owner;

    @Override
    public final void onClick(View it) {
        this.owner.activity.timePickerView.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public TrackedClickListener(CalendarPickerBinder owner) {
        this.owner = owner;
    }
}
