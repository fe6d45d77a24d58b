/*
 * Download engine that forwards each call to the FileDownloader library's process-wide service
 * proxy. Binding, unbinding, status, byte counts and start all pass through unchanged. The two
 * status checks translate the proxy's status byte into booleans: one for any in-progress state,
 * one for the progress state only.
 */
package unnamed;

import android.content.Context;

import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

/**
 * 下载引擎：经下载库的服务代理与下载服务通信
 */
public class DefaultEngine implements DownloadEngine {

    /**
     * Taken once, when the engine is constructed, from the library's singleton proxy.
     */
    public final FileDownloadServiceProxy proxy = FileDownloadServiceProxy.getImpl();

    @Override
    public void bindService(Context context, Runnable runnable) {
        proxy.bindStartByContext(context, runnable);
    }

    @Override
    public void unbindService(Context context) {
        proxy.unbindByContext(context);
    }

    @Override
    public boolean isServiceAlive() {
        // Same check as isConnected: both report whether the proxy is connected to the download
        // service.
        return proxy.isConnected();
    }

    @Override
    public boolean isConnected() {
        return proxy.isConnected();
    }

    @Override
    public boolean isRunning(int id) {
        // isIng is true for any in-progress status, so this is broader than isDownloading, which
        // matches only the progress status.
        return FileDownloadStatus.isIng(proxy.getStatus(id));
    }

    @Override
    public boolean isDownloading(int id) {
        return proxy.getStatus(id) == FileDownloadStatus.progress;
    }

    @Override
    public void setForeground(boolean isForeground) {
        // Only leaving the foreground has an effect, and true also removes the notification; a
        // call with true does nothing.
        if (!isForeground) {
            proxy.stopForeground(true);
        }
    }

    @Override
    public byte getStatus(int id) {
        return proxy.getStatus(id);
    }

    @Override
    public long getTotal(int id) {
        // Totals and so-far counts are returned as longs, matching the proxy.
        return proxy.getTotal(id);
    }

    @Override
    public long getSofar(int id) {
        return proxy.getSofar(id);
    }

    @Override
    public boolean start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                         int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceRedownload,
                         FileDownloadHeader header, boolean isWifiRequired) {
        // All options pass through unchanged, and the result is whatever the proxy returns.
        return proxy.start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinIntervalMillis,
                autoRetryTimes, forceRedownload, header, isWifiRequired);
    }
}
