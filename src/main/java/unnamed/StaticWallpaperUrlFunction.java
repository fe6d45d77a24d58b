/*
 * Callback that, given a DownloadDao, returns the download record keyed by DigestUtil.digest2 of
 * the view's wallpaper source URL.
 */
package unnamed;

import com.quavafen.wallpaper.realpage.details.view.real.LazyStaticWallpaperView;

public final class StaticWallpaperUrlFunction implements AdCallbackHolder {

    public final LazyStaticWallpaperView view;

    public StaticWallpaperUrlFunction(LazyStaticWallpaperView wallpaperView){
        this.view = wallpaperView;
    }

    @Override
    public final Object invoke(Object dao) {
        LazyStaticWallpaperView lazyStaticWallpaperView = this.view;
        // The argument must be a DownloadDao; anything else throws ClassCastException.
        DownloadDao dao1 = (DownloadDao) dao;
        return dao1.findByKey(DigestUtil.digest2(lazyStaticWallpaperView.wallpaper.getSourceUrl()));
    }

}
