/*
 * Base listener for a download task's lifecycle, from preparation and header receipt through start
 * or resume, progress, retry and pause to error or completion. The hooks with empty bodies are
 * optional; every other stage must be implemented by a subclass.
 */
package unnamed;

public abstract class DownloadTaskListener2 {

    /**
     * 回调开始准备
     */
    public void onPrepare(DownloadTask task) throws Throwable {
    }

    /**
     * 回调接收到头部信息
     */
    public void onHeaderReceived(DownloadTask task, String eTag, boolean acceptRange, int blockCount, int contentLength) {
    }

    /**
     * 回调任务开始
     */
    public abstract void onStart(DownloadTask task);

    /**
     * Called when a task continues from a saved offset rather than from the beginning; both
     * positions are given in bytes.
     */
    public abstract void onResume(DownloadTask task, int currentOffset, int totalLength);

    /**
     * 正在下载
     */
    public abstract void onProgress(DownloadTask task, int currentOffset, int totalLength);

    /**
     * 也许失败的情况会重试
     */
    public void onRetry(DownloadTask task, Throwable cause, int retryingTimes, int totalRetryTimes) {
    }

    /**
     * 下载暂停
     */
    public abstract void onPause(DownloadTask task, int currentOffset, int totalLength);

    /**
     * 下载错误
     */
    public abstract void onError(DownloadTask task, Throwable cause);

    /**
     * 下载完成
     */
    public abstract void onComplete(DownloadTask task);
}
