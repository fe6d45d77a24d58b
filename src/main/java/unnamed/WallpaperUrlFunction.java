/*
 * Looks up a download entry for the view's wallpaper. The argument must be a DownloadDao, and the
 * key is the digest of the bean's source URL.
 */
package unnamed;

import com.quavafen.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;

public final  class WallpaperUrlFunction implements AdCallbackHolder {
    public final LazyDynamicWallpaperView lazyView;

    @Override
    public final Object invoke(Object obj) {
        LazyDynamicWallpaperView view = this.lazyView;
        // Any argument that is not a DownloadDao throws ClassCastException at this cast.
        return ((DownloadDao) obj).findByKey(DigestUtil.digest2(view.sourceBean.getSourceUrl()));
    }

    public WallpaperUrlFunction(LazyDynamicWallpaperView lazyDynamicWallpaperView) {
        this.lazyView = lazyDynamicWallpaperView;
    }
}
