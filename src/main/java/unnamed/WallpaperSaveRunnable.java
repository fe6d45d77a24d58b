/*
 * When run, hands the stored record to the callback's success path with a null File, so that path
 * can be started from a posted task; a callback given this gets no file to read.
 */
package unnamed;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

public final class WallpaperSaveRunnable implements Runnable {

    public final WallpaperDownloadCallback callback;
    public final WallPaperSourceBean.RecordsBean bean;

    public WallpaperSaveRunnable(WallpaperDownloadCallback callback, WallPaperSourceBean.RecordsBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public final void run() {
        callback.onWallpaperDownloaded(bean, null);
    }
}
