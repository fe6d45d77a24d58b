/*
 * Click handler that closes the alarm clock main activity and then records the click with the
 * analytics auto-tracker.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.alarmclock.activity.AlarmClockMainActivity;

public final class CloseAlarmClickListener implements View.OnClickListener {
    /**
     * While this listener is attached to a view, it keeps a strong reference to the activity.
     */
    public final AlarmClockMainActivity activity;

    public CloseAlarmClickListener(AlarmClockMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // finish() only asks for the activity to be torn down, so the tracking call below still
        // runs in this same click.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
