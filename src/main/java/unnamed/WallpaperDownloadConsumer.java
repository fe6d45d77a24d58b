/*
 * Handles the result of a wallpaper download: a File on success, or null on failure. On success it
 * may save the local path, notifies the callback on the UI thread, shows a success toast if asked,
 * and hands the file to the downloader. On failure it only shows a warning toast when asked.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.File;
import java.util.Objects;

public final class WallpaperDownloadConsumer implements Consumer {
    public final WallpaperDownloader downloader;
    public final WallPaperSourceBean.RecordsBean record;
    public final int sourceType;
    public final WallpaperDownloadCallback callback;
    public final boolean showToast;

    public WallpaperDownloadConsumer(
            WallpaperDownloader downloader,
            WallPaperSourceBean.RecordsBean item,
            int sourceType,
            WallpaperDownloadCallback callback,
            boolean showToast) {
        this.downloader = downloader;
        this.record = item;
        this.sourceType = sourceType;
        this.callback = callback;
        this.showToast = showToast;
    }

    @Override
    public final void accept(Object o) {
        WallpaperDownloader downloader = this.downloader;
        WallPaperSourceBean.RecordsBean item = this.record;
        int sourceType = this.sourceType;
        WallpaperDownloadCallback callback = this.callback;
        boolean showToast = this.showToast;
        File file = (File) o;
        // A null downloader throws here, before either branch runs.
        Objects.requireNonNull(downloader);
        if (file != null) {
            // A copy is changed so that the caller's item keeps its original URL.
            WallPaperSourceBean.RecordsBean updatedItem = AppHelper.copyBean(item, WallPaperSourceBean.RecordsBean.class);
            // The local path is saved only for the default source type and only when this record
            // isn't already saved. Other types and repeated downloads leave the store unchanged.
            if (sourceType == WallpaperDownloader.TYPE_DEFAULT.intValue() && !downloader.isDownloaded(updatedItem)) {
                updatedItem.setSourceUrl(file.getAbsolutePath());
                downloader.saveRecord(updatedItem);
            }

            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + file.getAbsolutePath());
            if (callback != null) {
                // The callback gets the unchanged original item, not the copy with the local path.
                ThreadUtils.runInUIThread(() -> callback.onWallpaperDownloaded(item, file));
            }

            if (showToast) {
                ToastHelper.showToast(StringDecoder.decode(""), R.drawable.toast_success);
            }

            // onFileReady runs for every successful download, after the callback has been queued
            // and the toast shown.
            downloader.onFileReady(file);
        } else if (showToast) {
            ToastHelper.showToast(StringDecoder.decode(""), R.drawable.toast_warn);
        }

    }
}
