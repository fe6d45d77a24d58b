/*
 * Click handler that starts a wallpaper download for the view's source bean, hides the tip view,
 * and reports the click to analytics. The view's context is cast to Activity, so the view must be
 * hosted directly by an Activity. Position, callback and autoPlay go to the downloader singleton
 * unchanged, with false and 1 as the fixed other arguments.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.view.DynamicWallpaperView;

import java.util.Objects;

public final  class WallpaperViewClickListener implements View.OnClickListener {
    public final DynamicWallpaperView wallpaperView;
    public final int position;
    public final WallpaperDownloadCallback clickCallback;
    public final boolean autoPlay;

    @Override
    public final void onClick(View view) {
        DynamicWallpaperView wallpaperView = this.wallpaperView;
        int position = this.position;
        WallpaperDownloadCallback clickCallback = this.clickCallback;
        boolean autoPlay = this.autoPlay;
        Objects.requireNonNull(wallpaperView);
        // If the view's context is, for example, a ContextWrapper rather than an Activity, this
        // cast throws ClassCastException before the tip is hidden.
        WallpaperDownloader.getInstance().download((Activity) wallpaperView.getContext(), wallpaperView.sourceBean, false, position, clickCallback, autoPlay, 1);
        // The tip is hidden as soon as the download is requested, whatever the download's result.
        wallpaperView.binding.tipBinding.tipView.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public WallpaperViewClickListener(DynamicWallpaperView dynamicWallpaperView, int i, WallpaperDownloadCallback wallpaperDownloadCallback, boolean z) {
        this.wallpaperView = dynamicWallpaperView;
        this.position = i;
        this.clickCallback = wallpaperDownloadCallback;
        this.autoPlay = z;
    }
}
