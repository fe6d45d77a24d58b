/*
 * Closes the given activity when the view is clicked, then reports the click to the Sensors
 * auto-track helper so click analytics still record it.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.debug.FeedTestDialogActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final FeedTestDialogActivity activity;

    public FinishClickListener(FeedTestDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View viewInterface) {
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(viewInterface);
    }
}
