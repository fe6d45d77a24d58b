/*
 * Passes each boolean result straight to the static wallpaper view's favorite control, so the
 * caller of onResult decides the displayed favorite state.
 */
package unnamed;

import com.quavafen.wallpaper.realpage.details.view.real.LazyStaticWallpaperView;

public final class FavoriteStateListener implements BoolCallback {
    public final LazyStaticWallpaperView view;

    public FavoriteStateListener(LazyStaticWallpaperView lazyStaticWallpaperView) {
        this.view = lazyStaticWallpaperView;
    }

    @Override
    public final void onResult(boolean isFavorite) {
        this.view.contentView.favoriteView.setFavorite(isFavorite);
    }
}
