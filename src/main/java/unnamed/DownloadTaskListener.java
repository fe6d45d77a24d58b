/*
 * Forwards download task events to the presenter's web callback as JavaScript calls, passing each
 * task's tag so the page can match the event. A success additionally reports a download event with
 * the matching task's name and URL.
 */
package unnamed;

public class DownloadTaskListener extends DownloadStateListener {

    public final DownloadManager2 presenter;

    public DownloadTaskListener(DownloadManager2 presenter) {
        this.presenter = presenter;
    }

    /**
     * Progress is sent as a float percentage string, so 512 of 2048 bytes gives "25.0"; a
     * totalBytes of 0 yields NaN or Infinity rather than an exception.
     */
    @Override
    public void onProgress(DownloadTask task, int completeBytes, int totalBytes) {
        ((WebDownloadCallback) presenter.callback).callJavascript(new Object[]{StringDecoder.decode(""),
                task.getTag(),
                String.valueOf((completeBytes * 100.0f / totalBytes))});
    }

    @Override
    public void onSuccess(DownloadTask task) {
        String tag = (String) task.getTag();

        ((WebDownloadCallback) presenter.callback).callJavascript(new Object[]{StringDecoder.decode(""), tag});
        String eventName = StringDecoder.decode("");
        ConfigInfo configInfo = presenter.findTask(tag);
        // A tag with no matching config skips the event report.
        if (configInfo != null) {
            presenter.reportDownloadEvent(eventName, configInfo.name, configInfo.url);
        }
    }

    @Override
    public void onFailed(DownloadTask task, Throwable e) {
        ((WebDownloadCallback) presenter.callback).callJavascript(new Object[]{StringDecoder.decode(""), task.getTag()});
    }
}
