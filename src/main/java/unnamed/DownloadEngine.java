/*
 * Contract for a service-bound download engine. It binds and unbinds with a context, reports
 * liveness, connection state and per-id status and progress, and starts a download from a URL to a
 * path with progress, retry and Wi-Fi options.
 */
package unnamed;

import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface DownloadEngine {
	void bindService(Context context, Runnable runnable);

	void unbindService(Context context);

	boolean isServiceAlive();

	boolean isConnected();

	boolean isRunning(int id);

	boolean isDownloading(int id);

	void setForeground(boolean isForeground);

	byte getStatus(int id);

	long getTotal(int id);

	long getSofar(int id);

	boolean start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceRedownload, FileDownloadHeader header, boolean isWifiRequired);
}
