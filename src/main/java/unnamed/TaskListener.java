/*
 * Download listener that keeps TaskPool, the report listeners and the notification in step with
 * each download. Start and resume add the task to TaskPool, and pause, error and completion remove
 * it. Start, progress, pause, error and completion are reported, keyed by download URL, to a copy
 * of the notifier's taskCallbacks. A notification is shown only while the URL is in the notifier's
 * pendingUrls; every pause, error or completion cancels it, and error or completion also drop the
 * URL.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * DownloadNotifier 的下载进度监听：更新通知栏（需要显示通知的下载），并把开始、进度、完成、失败、暂停转给各个 ReportListener
 */
public final class TaskListener extends DownloadTaskListener2 {
    public final DownloadNotifier notifier;

    public TaskListener(DownloadNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void onStart(DownloadTask task) {
        TaskPool.Holder.instance.add(task.getId());
        String url = urlOf(task);
        for (ReportListener listener : listeners()) {
            listener.onReportStart(url);
        }
        updateNotification(task, url);
    }

    /**
     * Resume is not reported to the listeners; it only re-adds the task to TaskPool and refreshes
     * the notification.
     */
    @Override
    public void onResume(DownloadTask task, int currentOffset, int totalLength) {
        TaskPool.Holder.instance.add(task.getId());
        updateNotification(task, urlOf(task));
    }

    @Override
    public void onProgress(DownloadTask task, int currentOffset, int totalLength) {
        String url = urlOf(task);
        // The percentage is computed with 100L so the product cannot overflow an int: 512000 of
        // 2048000 gives 51200000 / 2048000 = 25. An unknown or zero total reports 0.
        int progress = totalLength > 0 ? (int) (currentOffset * 100L / totalLength) : 0;
        for (ReportListener listener : listeners()) {
            listener.onReportProgress(url, progress, task.getSpeed());
        }
        updateNotification(task, url);
    }

    @Override
    public void onPause(DownloadTask task, int currentOffset, int totalLength) {
        TaskPool.Holder.instance.remove(task.getId());
        String url = urlOf(task);
        for (ReportListener listener : listeners()) {
            listener.onReportCancel(url);
        }
        // Pause cancels the notification but keeps the URL in pendingUrls, so a resumed download
        // shows its notification again.
        DownloadNotifier.cancelNotification(notifier, task);
    }

    @Override
    public void onError(DownloadTask task, Throwable cause) {
        TaskPool.Holder.instance.remove(task.getId());
        String url = urlOf(task);
        for (ReportListener listener : listeners()) {
            listener.onReportFailure(url);
        }
        finish(task, url);
    }

    @Override
    public void onComplete(DownloadTask task) {
        TaskPool.Holder.instance.remove(task.getId());
        String url = urlOf(task);
        for (ReportListener listener : listeners()) {
            listener.onReportSuccess(url);
        }
        finish(task, url);
    }

    /**
     * Ends a download for good. It cancels the notification and removes the URL under the
     * notifier's lock, so later events for that URL show no notification.
     */
    private void finish(DownloadTask task, String url) {
        DownloadNotifier.cancelNotification(notifier, task);
        synchronized (notifier.lock) {
            notifier.pendingUrls.remove(url);
        }
    }

    /** 只为要求显示通知的下载更新通知栏 */
    private void updateNotification(DownloadTask task, String url) {
        boolean show;
        synchronized (notifier.lock) {
            show = notifier.pendingUrls.contains(url);
        }
        if (show) {
            DownloadNotifier.showNotification(notifier, task);
        }
    }

    /**
     * Returns a copy taken under the lock, so callers iterate without holding it. A null
     * taskCallbacks yields an empty list.
     */
    private List<ReportListener> listeners() {
        synchronized (notifier.lock) {
            return notifier.taskCallbacks == null ? new ArrayList<ReportListener>()
                    : new ArrayList<>(notifier.taskCallbacks);
        }
    }

    /**
     * Returns null when the task has no downloader, and that null is then passed on as the URL.
     */
    private static String urlOf(DownloadTask task) {
        return task.downloader != null ? task.downloader.getUrl() : null;
    }
}
