/*
 * Click listener that dismisses the given dialog, then reports the click to Sensors Data
 * auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DismissOnClickListener implements View.OnClickListener {
    public final AppDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public DismissOnClickListener(AppDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
