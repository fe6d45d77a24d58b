/*
 * Resets the wallpaper activity's download state when a download ends. Both outcomes clear
 * downloading and set pendingPosition to -1, and failure also sets hasError to false; the
 * downloaded record and file are not used.
 */
package unnamed;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity;

import java.io.File;

public class WallpaperActivityListener implements WallpaperDownloadCallback {
    public final LazyWallpaperActivity activity;

    public WallpaperActivityListener(LazyWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWallpaperDownloaded(WallPaperSourceBean.RecordsBean recordsBean, File file) {
        activity.downloading = false;
        activity.pendingPosition = -1;
    }

    @Override
    public void onDownloadFailed() {
        activity.hasError = false;
        activity.pendingPosition = -1;
        activity.downloading = false;
    }
}
