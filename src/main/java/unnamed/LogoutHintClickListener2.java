/*
 * On click, shows the activity's logging-out view and hides its cancel-confirm view, then reports
 * the click to analytics.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.logout.LogoutHintActivity;

public final class LogoutHintClickListener2 implements View.OnClickListener {
    public final LogoutHintActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.loggingOutView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
        this.activity.cancelConfirmView.setVisibility(View.INVISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public LogoutHintClickListener2(LogoutHintActivity activity) {

        this.activity = activity;
    }
}
