/*
 * Click handler that records the click with two tracking calls and then dismisses the
 * LifeIndexDialog it was built with.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Objects;

public final class DismissClickListener implements View.OnClickListener {
    public final LifeIndexDialog dialog;

    @Override
    public final void onClick(View view) {
        LoadingDialog2 dialog2 = this.dialog;
        // With a null dialog this throws before any tracking happens.
        Objects.requireNonNull(dialog2);
        StatsTracker.trackClick(StringDecoder.decode(""));
        EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        dialog2.dismiss();
        // The Sensors auto-track call runs last, after the dialog is already dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public DismissClickListener(LifeIndexDialog dialog2) {
        this.dialog = dialog2;
    }
}
