/*
 * Listener2 implementation that keeps the preview activity passed at construction and declares no
 * methods of its own.
 */
package unnamed;

import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity;

public class WallpaperPreviewListener implements BaseAdController.Listener2 {

    public final DynamicWallpaperPreviewActivity activity;

    public WallpaperPreviewListener(DynamicWallpaperPreviewActivity activity) {
        this.activity = activity;
    }

}
