/*
 * Background job that queues one file download with the system DownloadManager and records the
 * returned download id against a caller-supplied key in the owning DownloadTracker2's collections;
 * if building or queuing the request throws, it hands off to a ToastRunnable on the main thread.
 */
package unnamed;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xm.ark.base.common.IConstants;

public class DownloadRunnable implements Runnable {
    public final DownloadTracker2 downloader;
    public final String title;
    public final String url;
    public final String key;
    public final boolean markPending;

    public DownloadRunnable(DownloadTracker2 downloader, String title, String url, String key, boolean markPending) {
        this.downloader = downloader;
        this.title = title;
        this.url = url;
        this.key = key;
        this.markPending = markPending;
    }

    @Override
    public void run() {
        DownloadTracker2 downloader = this.downloader;
        String filename = title;
        String url = this.url;
        String key = this.key;
        boolean addToPending = this.markPending;
        // The DownloadManager service is fetched once from the tracker's application context and
        // cached on the tracker for later runs.
        if (downloader.downloadManager == null) {
            downloader.downloadManager = (DownloadManager) downloader.appContext.getSystemService(StringDecoder.decode(""));
        }
        DownloadManager downloadManager;
        Uri downloadUri;
        DownloadManager.Request request;
        long downloadId;
        try  {
            downloadManager = downloader.downloadManager;
            downloadUri = Uri.parse(url);
            request = new DownloadManager.Request(downloadUri);
            String defaultFilename = filename;
            // A null title falls back to the current epoch milliseconds as text, and the suffix is
            // appended only when the name lacks it; the description still uses an empty string for
            // a null title.
            if (defaultFilename == null) {
                defaultFilename = String.valueOf(System.currentTimeMillis());
            }
            if (!defaultFilename.endsWith(StringDecoder.decode(""))) {
                defaultFilename = defaultFilename + StringDecoder.decode("");
            }
            request.setDestinationInExternalPublicDir(IConstants.Path.DOWNLOAD_APP_PATH, defaultFilename);
            request.setDescription((filename != null ? filename : "") + StringDecoder.decode(""));
            // 1 is DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED: the notification
            // shows during the download and stays after it finishes.
            request.setNotificationVisibility(1);
            request.setMimeType(StringDecoder.decode(""));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            downloadId = downloadManager.enqueue(request);
            // Tracking happens only for a non-empty key: the id maps to the key in downloadUrls,
            // the key joins pendingIds, and with markPending set it also joins finishedIds.
            if (!TextUtils.isEmpty(key)) {
                downloader.downloadUrls.put(downloadId, key);
                downloader.pendingIds.add(key);
                if (addToPending) {
                    downloader.finishedIds.add(key);
                }
            }
        } catch (Exception e) {
            // Any exception skips all tracking; the handler is posted to the main looper so it
            // runs on the UI thread whichever thread ran this.
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(downloader, filename));
        }
    }
}
