/*
 * Boolean callback that copies its result into the favorite flag of the wallpaper held in the
 * view's state.
 */
package unnamed;

import com.quavafen.wallpaper.view.StaticWallpaperView;

public final class StaticWallpaperFavoriteListener implements BoolCallback {
    public final StaticWallpaperView wallpaperView;

    public StaticWallpaperFavoriteListener(StaticWallpaperView view) {
        this.wallpaperView = view;
    }

    @Override
    public final void onResult(boolean z) {
        wallpaperView.state.wallpaper.setFavorite(z);
    }
}
