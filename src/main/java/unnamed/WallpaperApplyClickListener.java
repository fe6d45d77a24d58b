/*
 * On click, applies the wallpaper view's bean through the WallpaperDownloader singleton. It then
 * hides the view's hint and reports the click to the analytics auto-track helper.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.view.DynamicWallpaperView;

import java.util.Objects;

public final class WallpaperApplyClickListener implements View.OnClickListener {
    public final DynamicWallpaperView view;
    public final int position;
    public final WallpaperDownloadCallback callback;
    public final boolean showToast;

    public WallpaperApplyClickListener(
            DynamicWallpaperView view,
            int position,
            WallpaperDownloadCallback callback, boolean showToast) {
        this.view = view;
        this.position = position;
        this.callback = callback;
        this.showToast = showToast;
    }

    @Override
    public final void onClick(View view) {
        // The parameter named view is the clicked view. The local variable ignored holds the
        // wallpaper view stored in the field.
        DynamicWallpaperView ignored = this.view;
        int item = this.position;
        WallpaperDownloadCallback callback = this.callback;
        boolean showToast = this.showToast;
        Objects.requireNonNull(ignored);
        // The wallpaper view's context is cast to Activity, so it must be hosted by one. The
        // position, callback and toast flag pass through unchanged, together with the fixed
        // arguments true and 1.
        WallpaperDownloader.getInstance().applyWallpaper((Activity) ignored.getContext(), ignored.bean, true, item, callback, showToast, 1);
        ignored.content.hintView.container.setVisibility(View.GONE);
        // The clicked view, not the wallpaper view, is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
