/*
 * A click handler on a LogoutHintActivity that swaps its logging-out view for the cancel-confirm
 * view and reports the click to analytics.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.logout.LogoutHintActivity;

public final class LogoutHintClickListener3 implements android.view.View.OnClickListener {
    public final LogoutHintActivity activity;

    public LogoutHintClickListener3(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View it) {
        LogoutHintActivity activity = this.activity;
        // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
        activity.loggingOutView.setVisibility(android.view.View.INVISIBLE);
        activity.cancelConfirmView.setVisibility(android.view.View.VISIBLE);

        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
