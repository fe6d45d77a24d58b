/*
 * Callback that copies a boolean result into the favorite flag of the wallpaper view's sourceBean,
 * overwriting the previous value.
 */
package unnamed;

import com.quavafen.wallpaper.view.DynamicWallpaperView;

public final class WallpaperFavoriteListener implements BoolCallback {

    public final DynamicWallpaperView wallpaperView;

    public WallpaperFavoriteListener(DynamicWallpaperView wallpaperView){
        this.wallpaperView = wallpaperView;
    }

    @Override
    public final void onResult(boolean it) {
        wallpaperView.sourceBean.setFavorite(it);
    }

}
