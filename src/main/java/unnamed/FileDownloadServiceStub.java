/*
 * Binder-side stub of the download service that hands each remote call to a shared task manager.
 * Status and size queries read the manager's model store, and a missing model maps to zero instead
 * of an error. Foreground-notification calls go to the service through a weak reference, so they
 * do nothing once the service is collected. On each start command the stub hands itself to the
 * dispatcher's engine, but only when that engine is a bound engine.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class FileDownloadServiceStub extends IDownloadService.Stub implements ServiceLifecycle {

    /**
     * Held weakly so that this stub does not keep a destroyed service alive; every use checks both
     * the reference and its referent.
     */
    public final WeakReference<FileDownloadService> serviceRef;
    public final DownloadTaskManager taskManager;

    public FileDownloadServiceStub(final WeakReference<FileDownloadService> serviceWeakReference,
                                   final DownloadTaskManager taskManager) {
        this.serviceRef = serviceWeakReference;
        this.taskManager = taskManager;
    }

    @Override
    public void startDownload(String url, String filePath, boolean isDirectory,
                              int callbackProgressTimes, int callbackProgressMinInterval,
                              int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header,
                              boolean isWifiRequired) {
        // Every download option is passed through unchanged; this stub never inspects or validates
        // any of them.
        taskManager.start(url, filePath, isDirectory,
                callbackProgressTimes, callbackProgressMinInterval,
                autoRetryTimes, forceReDownload, header,
                isWifiRequired);
    }

    @Override
    public void pauseAllTasks() {
        taskManager.pauseAll();
    }

    @Override
    public boolean pauseTask(int id) {
        return taskManager.pause(id);
    }

    @Override
    public byte getTaskStatus(int id) {
        FileDownloadModel downloadModel = taskManager.database.findModel(id);
        // An id with no stored model reports status 0, so callers cannot tell an unknown task from
        // a task whose stored status is 0.
        return downloadModel == null ? (byte) 0 : downloadModel.getStatus();
    }

    @Override
    public long getTaskTotalBytes(int id) {
        FileDownloadModel downloadModel = taskManager.database.findModel(id);
        // Returns 0 for an unknown id, the same value as a model whose total is still 0.
        return downloadModel == null ? 0 : downloadModel
                .total;
    }

    @Override
    public long getSoFarBytes(int id) {
        return taskManager.getSoFar(id);
    }

    @Override
    public boolean isTaskPending(int id) {
        // Locks on the task manager itself, so the pool is checked under the same monitor as any
        // other code that synchronizes on the manager.
        synchronized (taskManager) {
            return taskManager.taskPool.isPending(id);
        }
    }

    @Override
    public boolean hasRunningTasks() {
        return taskManager.hasRunningTasks();
    }

    @Override
    public boolean isRunningByPath(String targetFilePath, String tempFilePath) {
        // The id is rebuilt from the target path and the temp path, so both must match those used
        // when the task was stored; a missing model is passed on to the manager as null.
        return taskManager.isModelRunning(
                taskManager.database.findModel(FileHelper.generateId(targetFilePath, tempFilePath)));
    }

    @Override
    public boolean isTaskRunning(int taskId) {
        return taskManager.isRunning(taskId);
    }

    @Override
    public void startForeground2(int id, Notification notification) {
        // Fetching the referent twice allows it to be collected in between.
        if (serviceRef != null && serviceRef.get() != null) {
            serviceRef.get().startForeground(id, notification);
        }
    }

    @Override
    public void stopForegroundService(boolean removeNotification) {
        if (serviceRef != null && serviceRef.get() != null) {
            serviceRef.get().stopForeground(removeNotification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder of its own; binding happens through the stub type this class extends.
        return null;
    }

    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        // The engine is read from the dispatcher singleton on every start command, so a replaced
        // engine is picked up the next time the service is started.
        final DownloadEngine engine = TaskDispatcher.SingletonHolder.INSTANCE.engine;
        final ServiceBoundCallback callback =
                engine instanceof BoundEngine ? (ServiceBoundCallback) engine : null;
        // Non-bound engines get no callback.
        if (callback != null) {
            callback.onBound(this);
        }
    }

    /**
     * Callback registration is accepted but ignored, so no events reach a registered callback
     * through this stub.
     */
    @Override
    public void addCallback(DownloadCallback callback) {

    }

    @Override
    public void removeCallback(DownloadCallback callback) {

    }

    @Override
    public void clearAllModels() {
        // Only the model store is cleared; running tasks are left to the manager.
        taskManager.database.clear();
    }

    public interface ServiceBoundCallback {

        void onBound(FileDownloadServiceStub serviceStub);
    }
}
