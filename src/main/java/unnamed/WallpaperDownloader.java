/*
 * Singleton that fetches a wallpaper file and passes the result through a
 * WallpaperDownloadConsumer. A source URL that already names a local file is used at once.
 * Otherwise the file is downloaded on a global worker thread into a folder chosen by purpose and
 * media type, under a name built from a URL digest plus an extension. isDownloaded and saveRecord
 * go through Db.withDb, and onFileReady adds files outside the app's files directory to the media
 * store.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.FileDownloadUtil;
import com.tools.base.db.Db;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 壁纸下载：设置用的存进应用目录，用户下载的存进图片/视频目录并加进相册；
 * 来源是 TYPE_DEFAULT 时在数据库记下载记录
 */
public class WallpaperDownloader {

    /**
     * 用户从壁纸页下载：记下载记录
     */
    public static final Integer TYPE_DEFAULT = 1;

    private static final WallpaperDownloader INSTANCE = new WallpaperDownloader();

    /**
     * Set by each download call, and targetDir reads it. onFileReady does nothing while it is
     * null.
     */
    private Context context;

    public static WallpaperDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * 下载壁纸，完成后在主线程回调；本地已有的文件直接用。返回壁纸文件将在的位置
     *
     * @param forSet     为设置壁纸而下载（存进应用目录，不加进相册）
     * @param sourceType 来源，TYPE_DEFAULT 时记下载记录
     */
    public File download(Activity activity, WallPaperSourceBean.RecordsBean bean, boolean forSet, int position,
                         WallpaperDownloadCallback callback, boolean showToast, int sourceType) {
        // Stored before targetDir runs, because targetDir needs it.
        context = activity.getApplicationContext();
        WallpaperDownloadConsumer consumer = new WallpaperDownloadConsumer(this, bean, sourceType, callback, showToast);
        String url = bean.getSourceUrl();
        // When the URL names an existing file, the download is skipped: the consumer is called
        // synchronously on the caller's thread and that local file is returned.
        File local = url == null ? null : new File(url);
        if (local != null && local.isFile()) {
            consumer.accept(local);
            return local;
        }
        // String.valueOf turns a null URL into "null" so the digest still runs. The name keeps the
        // URL's own suffix when it has a short one.
        File target = new File(targetDir(bean, forSet), DigestUtil.digest2(String.valueOf(url)) + extension(bean));
        ThreadUtils.runInGlobalWorkThread(() -> {
            // With no URL nothing is downloaded, and the consumer receives null.
            File file = url == null ? null : FileDownloadUtil.download(url, target);
            consumer.accept(file);
            // A failed download still reaches the consumer with null, and onDownloadFailed is
            // posted to the UI thread.
            if (file == null && callback != null) {
                ThreadUtils.runInUIThread(callback::onDownloadFailed);
            }
        });
        // Returns the planned path at once, before the file exists.
        return target;
    }

    /**
     * 数据库里有它的下载记录，且文件还在
     */
    public boolean isDownloaded(WallPaperSourceBean.RecordsBean bean) {
        AtomicBoolean exists = new AtomicBoolean(false);
        // DownloadExistsCheck sets the flag, which is read straight after withDb returns.
        Db.Companion.withDb(new DownloadExistsCheck(bean.getSourceUrl(), exists));
        return exists.get();
    }

    /**
     * 记下载记录
     */
    public void saveRecord(WallPaperSourceBean.RecordsBean bean) {
        Db.Companion.withDb(new DownloadInfoConverter(bean));
    }

    /**
     * 文件下好了：在公共目录的加进相册
     */
    public void onFileReady(File file) {
        // Files under the app's internal files directory are skipped; all others are scanned so
        // that the gallery lists them.
        if (context != null && !file.getAbsolutePath().startsWith(context.getFilesDir().getAbsolutePath())) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
    }

    private File targetDir(WallPaperSourceBean.RecordsBean bean, boolean forSet) {
        if (forSet) {
            // Files meant for setting the wallpaper go into files/wallpaper.
            return new File(context.getFilesDir(), "wallpaper");
        }
        // Type 2 goes to the app's external Movies directory and other types to Pictures. When
        // external storage is unavailable, getExternalFilesDir returns null and files/download is
        // used instead.
        File dir = context.getExternalFilesDir(bean.getType() == 2 ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        return dir != null ? dir : new File(context.getFilesDir(), "download");
    }

    private static String extension(WallPaperSourceBean.RecordsBean bean) {
        String url = bean.getSourceUrl();
        int dot = url == null ? -1 : url.lastIndexOf('.');
        // A dot counts only if it comes after the last slash and leaves at most four characters
        // after it. "a/b.jpeg" gives ".jpeg", while "a.b/c" and "x.webpage" fall back to ".mp4"
        // for type 2 and ".jpg" otherwise.
        if (url != null && dot > url.lastIndexOf('/') && url.length() - dot <= 5) {
            return url.substring(dot);
        }
        return bean.getType() == 2 ? ".mp4" : ".jpg";
    }
}
