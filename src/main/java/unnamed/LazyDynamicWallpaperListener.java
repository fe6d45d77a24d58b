/*
 * Holds a LazyDynamicWallpaperView as a VideoPlayView.PlayCallback; it declares no methods, so any
 * callback methods behave as the interface defines them.
 */
package unnamed;

import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;
import com.quavafen.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;

public class LazyDynamicWallpaperListener implements VideoPlayView.PlayCallback {
    public final LazyDynamicWallpaperView view;

    public LazyDynamicWallpaperListener(LazyDynamicWallpaperView view) {
        this.view = view;
    }


}
