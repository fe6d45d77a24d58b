/*
 * Holds a call to onWallpaperDownloaded for one record, with null as the second argument, until
 * run is invoked.
 */
package unnamed;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

public final class RecordClickTask implements Runnable {

    public final WallpaperDownloadCallback callback;
    public final WallPaperSourceBean.RecordsBean record;

    public RecordClickTask(WallpaperDownloadCallback wallpaperDownloadCallback, WallPaperSourceBean.RecordsBean recordsBean) {
        this.callback = wallpaperDownloadCallback;
        this.record = recordsBean;
    }

    @Override
    public final void run() {
        this.callback.onWallpaperDownloaded(this.record, null);
    }
}
