/*
 * Builds one FileDownloader task from a URL, then sets its path, tag and listener and starts it
 * with the chosen force-redownload flag. ListenerBridge turns each library callback into a
 * DownloadTaskListener2 call and wraps the library task in a new DownloadTask every time. Every
 * setter acts directly on the task, so settings belong before start.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * 一次文件下载请求：地址、保存路径、显示的文件名、是否强制重新下载、进度监听
 */
public final class DownloadRequest {
    public final BaseDownloadTask task;
    /**
     * Read only in start and false by default.
     */
    public boolean forceRedownload;

    public DownloadRequest(String url) {
        // Gives the library the application context before create is called.
        FileDownloader.setup(AdSdkCore.getAppContext());
        task = FileDownloader.getImpl().create(url);
    }

    public void setPath(String path) {
        task.setPath(path);
    }

    /**
     * 显示的文件名，保存为任务的 tag（通知栏以它为标题）
     */
    public void setFilename(String filename) {
        task.setTag(filename);
    }

    public void setListener(DownloadTaskListener2 listener) {
        task.setListener(new ListenerBridge(listener));
    }

    public void start() {
        // Copied onto the task only at start, so the last value set before start is the one used.
        task.setForceReDownload(forceRedownload);
        task.start();
    }

    /**
     * 把下载服务的回调转给 DownloadTaskListener2
     */
    public static final class ListenerBridge extends FileDownloadListener {
        public final DownloadTaskListener2 listener;

        public ListenerBridge(DownloadTaskListener2 listener) {
            this.listener = listener;
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Each callback builds a fresh wrapper, so listener code gets a different DownloadTask
            // object on every call.
            DownloadTask downloadTask = new DownloadTask(task);
            // An exception thrown by onPrepare is turned into onError for the same task instead of
            // escaping into the library.
            try {
                listener.onPrepare(downloadTask);
            } catch (Throwable e) {
                listener.onError(downloadTask, e);
            }
        }

        @Override
        protected void started(BaseDownloadTask task) {
            listener.onStart(new DownloadTask(task));
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            DownloadTask downloadTask = new DownloadTask(task);
            // The fourth argument is always passed as the constant 1; the etag and total bytes
            // pass through unchanged.
            listener.onHeaderReceived(downloadTask, etag, isContinue, 1, totalBytes);
            // For a resumed download, onResume also reports the bytes already downloaded and the
            // total.
            if (isContinue) {
                listener.onResume(downloadTask, soFarBytes, totalBytes);
            }
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            listener.onProgress(new DownloadTask(task), soFarBytes, totalBytes);
        }

        @Override
        protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
            // Passes the retry count so far and the task's configured auto-retry limit; the so-far
            // byte count is not forwarded.
            listener.onRetry(new DownloadTask(task), ex, retryingTimes, task.getAutoRetryTimes());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            listener.onComplete(new DownloadTask(task));
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            listener.onPause(new DownloadTask(task), soFarBytes, totalBytes);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            listener.onError(new DownloadTask(task), e);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // 同一任务已在下载中，沿用正在进行的下载
        }
    }
}
