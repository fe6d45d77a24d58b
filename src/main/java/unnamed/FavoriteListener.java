/*
 * Copies a boolean favorite result into the source bean of the wallpaper view it was built with.
 */
package unnamed;

import com.quavafen.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;

public final class FavoriteListener implements BoolCallback {
    public final LazyDynamicWallpaperView view;

    public FavoriteListener(LazyDynamicWallpaperView view) {
        this.view = view;
    }

    @Override
    public final void onResult(boolean b) {
        view.sourceBean.setFavorite(b);
    }
}
