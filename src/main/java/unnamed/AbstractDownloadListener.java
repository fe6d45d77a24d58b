/*
 * Lets a subclass of DownloadListener2 ignore the count-based callbacks. onProgress,
 * onHeaderReceived, onResume, onRetry and onPause are overridden here with empty bodies. A
 * subclass must supply only the three byte-based callbacks for pause, progress and resume, which
 * take long byte counts instead of int offsets.
 */
package unnamed;

/**
 * Download listener with empty default implementations for the count-based callbacks
 * and abstract callbacks for the byte-based ones.
 */
public abstract class AbstractDownloadListener extends DownloadListener2 {

    @Override
    public void onProgress(DownloadTask task, int currentOffset, int totalLength) {
    }

    @Override
    public void onHeaderReceived(DownloadTask task, String filename, boolean resumable,
                                 int blockCount, int connectionCount) {

    }

    @Override
    public void onResume(DownloadTask task, int blockCount, int connectionCount) {
    }

    @Override
    public void onRetry(DownloadTask task, Throwable error, int retryCount, int total) {
    }

    @Override
    public void onPause(DownloadTask task, int completed, int blockCount) {
    }

    /**
     * Because these take long values, totals above Integer.MAX_VALUE bytes can be passed, which
     * the int parameters of the count-based callbacks cannot hold.
     */
    public abstract void onPauseBytes(DownloadTask task, long bytesRead, long totalBytes);

    public abstract void onProgressBytes(DownloadTask task, long bytesRead, long totalBytes);

    public abstract void onResumeBytes(DownloadTask task, long bytesRead, long totalBytes);
}
