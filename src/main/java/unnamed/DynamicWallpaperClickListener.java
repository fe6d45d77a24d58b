/*
 * Handles clicks on a dynamic wallpaper view by hiding the header's bottom bar when it is showing,
 * then reporting the click to the analytics tracker.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.view.DynamicWallpaperView;

public final class DynamicWallpaperClickListener implements View.OnClickListener {
    public final DynamicWallpaperView view;

    public DynamicWallpaperClickListener(DynamicWallpaperView dynamicWallpaperView) {
        this.view = dynamicWallpaperView;
    }

    @Override
    public final void onClick(View clickedView) {
        DynamicWallpaperView dynamicWallpaperView = this.view;
        // 0 is View.VISIBLE and 8 is View.GONE, so a bar that is already invisible or gone is left
        // as it is.
        if (dynamicWallpaperView.binding.header.bottomBar.getVisibility() == 0) {
            dynamicWallpaperView.binding.header.bottomBar.setVisibility(8);
        }
        // The click is tracked whether or not the bar was hidden.
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
    }
}
