/*
 * Shows or hides the activity's panel view on each click and reports the click to Sensors Data
 * auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity;

public final class ToggleVisibilityClickListener implements View.OnClickListener {
    public final LazyWallpaperActivity activity;

    @Override
    public final void onClick(View it) {
        LazyWallpaperActivity activity = this.activity;
        // Only a VISIBLE panel is hidden, by setting it to GONE. An INVISIBLE or GONE panel is
        // made visible, and only in that case does refreshPanel() run.
        if (activity.panelView.getVisibility() == View.VISIBLE) {
            activity.panelView.setVisibility(View.GONE);
        } else {
            activity.panelView.setVisibility(View.VISIBLE);
            activity.refreshPanel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public ToggleVisibilityClickListener(LazyWallpaperActivity activity) {
        this.activity = activity;
    }
}
