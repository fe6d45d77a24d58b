/*
 * Process-wide DownloadEngine that picks one concrete engine when it is created, from
 * DownloadConfig's useDefaultEngine flag, and forwards every interface call to it unchanged with
 * the same arguments and return value.
 */
package unnamed;

import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class DownloadEngineSelector implements DownloadEngine {

    /**
     * Holder idiom: the JVM creates the instance on first access to this class, once and
     * thread-safely, with no explicit locking.
     */
    public static final class SingletonHolder {
        public static final DownloadEngineSelector instance = new DownloadEngineSelector();
    }

    /**
     * Chosen once at construction; changing the config flag later does not switch the engine this
     * singleton uses.
     */
    public final DownloadEngine engine = DownloadConfig.Holder.instance.useDefaultEngine
            ? new DefaultEngine() : new AlternateEngine();

    private DownloadEngineSelector() {
    }

    @Override
    public long getSofar(int id) {
        return engine.getSofar(id);
    }

    @Override
    public boolean isConnected() {
        return engine.isConnected();
    }

    @Override
    public boolean isRunning(int id) {
        return engine.isRunning(id);
    }

    @Override
    public byte getStatus(int id) {
        return engine.getStatus(id);
    }

    @Override
    public long getTotal(int id) {
        return engine.getTotal(id);
    }

    @Override
    public boolean isDownloading(int id) {
        return engine.isDownloading(id);
    }

    @Override
    public void unbindService(Context context) {
        engine.unbindService(context);
    }

    @Override
    public boolean isServiceAlive() {
        return engine.isServiceAlive();
    }

    @Override
    public boolean start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                         int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean header,
                         FileDownloadHeader headerMap, boolean isWifiRequired) {
        // All nine arguments are passed through in the same order; the selector adds no checks.
        return engine.start(url, path, pathAsDirectory, callbackProgressTimes,
                callbackProgressMinIntervalMillis, autoRetryTimes, header, headerMap,
                isWifiRequired);
    }

    @Override
    public void bindService(Context context, Runnable runnable) {
        engine.bindService(context, runnable);
    }

    @Override
    public void setForeground(boolean isForeground) {
        engine.setForeground(isForeground);
    }
}
