/*
 * Handles the file produced by a wallpaper download. A null file means the download failed; the
 * task then shows a warning toast if toasts are on and stops. Otherwise it converts the source
 * record through AppHelper and saves it with the local file path when the type matches and it is
 * not yet recorded. It then hands the bean and file to the callback on the UI thread, shows a
 * success toast if asked, and lets the downloader handle the saved file.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.File;
import java.util.Objects;
import com.xm.ark.support.functions.widget.Logger;

public final  class WallpaperDownloadConsumer2 implements Consumer<File> {
    public final WallpaperDownloader downloader;
    public final WallPaperSourceBean.RecordsBean sourceBean;
    public final int wallpaperType;
    public final WallpaperDownloadCallback resultCallback;
    public final boolean showToast;

    @Override
    public final void accept(File file) {
        WallpaperDownloader downloader = this.downloader;
        WallPaperSourceBean.RecordsBean bean = this.sourceBean;
        int intValue = this.wallpaperType;
        WallpaperDownloadCallback clickCallback = this.resultCallback;
        boolean showToast = this.showToast;
        Objects.requireNonNull(downloader);
        // The null check comes before any use of the file, so the callback and onFileSaved only
        // run for a real file.
        if (file == null) {
            if (showToast) {
                ToastHelper.showToast(StringDecoder.decode(""), R.drawable.toast_warn);
            }
            return;
        }
        // The same converted bean goes to the record and to the callback, so the callback sees the
        // local path whenever a record was added.
        WallPaperSourceBean.RecordsBean bean2 = AppHelper.convert(bean, WallPaperSourceBean.RecordsBean.class);
        // 该类型且尚未记录时，以本地文件路径保存记录
        if (intValue == WallpaperDownloader.RECORD_TYPE.intValue() && !downloader.isRecorded(bean2)) {
            bean2.setSourceUrl(file.getAbsolutePath());
            downloader.addRecord(bean2);
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + file.getAbsolutePath());
        if (clickCallback != null) {
            // The callback is posted to the UI thread, so when it runs compared with the toast and
            // onFileSaved depends on the calling thread; a null callback is skipped.
            ThreadUtils.runInUIThread(() -> clickCallback.onDownloaded(bean2, file));
        }
        if (showToast) {
            ToastHelper.showToast(StringDecoder.decode(""), R.drawable.toast_success);
        }
        // This is called for every non-null file, whether or not a record was added.
        downloader.onFileSaved(file);
    }

    public WallpaperDownloadConsumer2(WallpaperDownloader wallpaperDownloader, WallPaperSourceBean.RecordsBean recordsBean, int i, WallpaperDownloadCallback wallpaperDownloadCallback, boolean z) {
        this.downloader = wallpaperDownloader;
        this.sourceBean = recordsBean;
        this.wallpaperType = i;
        this.resultCallback = wallpaperDownloadCallback;
        this.showToast = z;
    }
}
