/*
 * Process-wide singleton over FileDownloader. Creating it runs FileDownloader.setup with the SDK's
 * app context, and that happens the first time Holder is touched. Each query then forwards to
 * FileDownloader.getImpl(), with progress looked up by task id.
 */
package unnamed;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * 文件下载服务（FileDownloader）的入口：服务绑定，按任务 id 查询已下载与总字节数
 */
public final class DownloadTracker {

    public static class Holder {
        public static final DownloadTracker instance = new DownloadTracker();
        /**
         * Both fields point to one object, so either name returns the same tracker.
         */
        public static final DownloadTracker INSTANCE = instance;
    }

    private DownloadTracker() {
        FileDownloader.setup(AdSdkCore.getAppContext());
    }

    public boolean isServiceAlive() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    /**
     * 绑定下载服务，绑定后执行 onConnected
     */
    public void bindService(Runnable onConnected) {
        FileDownloader.getImpl().bindService(onConnected);
    }

    public long getSofar(int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }

    public long getTotal(int id) {
        return FileDownloader.getImpl().getTotal(id);
    }
}
