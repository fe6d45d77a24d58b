/*
 * Click listener that finishes the second debug page and then reports the click to Sensors
 * Analytics auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.DebugToolSecondPageActivity;

/**
 * 退出二级调试页
 */
public final class ExitClickListener implements View.OnClickListener {
    public final DebugToolSecondPageActivity activity;

    public ExitClickListener(DebugToolSecondPageActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        this.activity.finish();
        // Runs after finish, which only schedules the close, so the click is still recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
