/*
 * Shared stateless click handler that sets the app mode to 2 and then passes the clicked view to
 * the analytics click tracker.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ControlClickListener implements View.OnClickListener {
    public static final ControlClickListener INSTANCE = new ControlClickListener();

    @Override
    public final void onClick(View it) {
        AppHelper.setMode(2);
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
