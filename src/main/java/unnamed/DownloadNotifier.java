/*
 * Tracks file downloads by URL and shows their progress in notifications. Each URL maps to a fixed
 * path under the app download directory, built from a digest of the URL, and the URL plus that
 * path give the task id shared by the tracker, the task pool and the notification calls. The
 * singleton comes from getInstance, whose constructor sets the scheduler limits and binds the
 * download service. download then starts a request whose listener is a TaskListener built on this
 * instance. The status, progress and pause lookups are static and read the shared DownloadTracker,
 * TaskPool and engine holders rather than instance state.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.base.common.IConstants;
import com.xm.ark.base.utils.FileUtil;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.encode.EncodeUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class DownloadNotifier {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * object.
     */
    public static volatile DownloadNotifier instance;
    /**
     * Monitor guarding taskCallbacks and pendingUrls; the icon cache uses the instance monitor
     * instead.
     */
    public final byte[] lock = new byte[0];
    public final long startTime;
    public Context context;
    /**
     * Created lazily on the first addCallback and holds no duplicates.
     */
    public List<ReportListener> taskCallbacks;
    /**
     * Created on the first download and reused for every later request.
     */
    public DownloadTaskListener2 downloadListener;
    public ArrayList<String> pendingUrls = new ArrayList<>();
    /**
     * Cached so the app icon is turned into a bitmap only once, and rebuilt if it has been
     * recycled.
     */
    public Bitmap notificationIcon; // "app_icon" 区域的icon

    public DownloadNotifier(Context context) {
        this.context = context.getApplicationContext();

        Context appContext = this.context;

        // Static context set here, read later by getStatus2 when it checks the download directory.
        Preconditions.appContext = appContext.getApplicationContext();

        BlockTaskScheduler.maxConcurrentTasks = 100;
        BlockTaskScheduler.batchSize = 100;
        DownloadTracker i = DownloadTracker.Holder.instance;
        // The service is bound only if it is not already alive, so building the singleton does not
        // rebind a running service.
        if (!i.isServiceAlive()) {
            // once the service is bound, limit the network threads unless tasks are running
            i.bindService(new Runnable() {
                @Override
                public void run() {
                    DownloadTracker tracker = DownloadTracker.Holder.instance;
                    if (!TaskPool.Holder.instance.pendingTasks.isEmpty()) {
                        Logger2.warn(tracker, "Can't change the max network thread count, because there are actively executing tasks in FileDownloader, please try again after all actively executing tasks are completed or invoking FileDownloader#pauseAll directly.");
                    } else {
                        DownloadEngineSelector.SingletonHolder.instance.engine.isDownloading(5);
                    }
                }
            });
        }

        startTime = SystemClock.currentThreadTimeMillis();

        AdSdkCore.registerInstallReceiver2();
    }

    /**
     * Percent done in the range 0..100, as an int; for example sofar 512 and total 2048 gives
     * 51200 / 2048 = 25. It stays 0 while either count is unknown or zero, which also avoids
     * dividing by zero.
     */
    public static int getProgress(String url) {
        DownloadTracker i = DownloadTracker.Holder.instance;
        long sofar = i.getSofar(getTaskId(url));
        long total = i.getTotal(getTaskId(url));
        int progress = 0;
        if (total > 0 && sofar > 0) {
            // The multiply is done in long before dividing, so large byte counts do not overflow.
            progress = (int) (sofar * 100 / total);
        }
        return progress;
    }

    public static void cancelNotification(DownloadNotifier downloadNotifier, DownloadTask downloadTask) {
        try {
            NotificationManager nm = (NotificationManager) downloadNotifier.context.getSystemService(StringDecoder.decode(""));
            // Uses the task id, the same id that showNotification posts under, so this removes
            // that download's notification.
            nm.cancel(downloadTask.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showNotification(DownloadNotifier downloadNotifier, DownloadTask downloadTask) {
        try {
            Notification notification = null;

            NotificationCompat.Builder builder = new NotificationCompat.Builder(downloadNotifier.context, StringDecoder.decode(""));
            RemoteViews views = new RemoteViews(downloadNotifier.context.getPackageName(), R.layout.sceneadsdk_download_notification_layout);

            // The later setAutoCancel(true) overrides the earlier false.
            builder.setAutoCancel(false)
                    .setCustomContentView(views)
                    .setWhen(downloadNotifier.startTime)
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setChannelId(StringDecoder.decode(""))
                    .setSmallIcon(android.R.drawable.stat_sys_download);
            int speed = 0;
            // Speed is only shown for status 3; in any other status the line shows zero.
            if (downloadTask.getStatus() == 3) {
                speed = downloadTask.getSpeed();
            }
            long total = downloadTask.getTotal();
            long sofar = downloadTask.getSofar();
            int progress = 0;
            if (total > 0 && sofar > 0) {
                progress = (int) (sofar * 100 / total);
            }
            views.setTextViewText(R.id.sceneadsdk_download_notification_title, String.format(downloadNotifier.context.getResources().getString(R.string.sceneadsdk_download_notification_title), downloadTask.getTag()));

            int iconSrcId = R.id.sceneadsdk_download_notification_app_icon;

            Bitmap iconBitmap;
            // Locks on the notifier itself so concurrent updates build and store the cached icon
            // only once.
            synchronized (downloadNotifier) {
                iconBitmap = downloadNotifier.notificationIcon;
                if (iconBitmap == null || iconBitmap.isRecycled()) {
                    Drawable drawable = AppUtils.getAppIcon(downloadNotifier.context, downloadNotifier.context.getPackageName());
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        iconBitmap = bitmapDrawable.getBitmap();
                        downloadNotifier.notificationIcon = iconBitmap;
                    } else if (drawable != null) {
                        // Drawables that are not bitmaps are drawn onto a new ARGB_8888 bitmap at
                        // their intrinsic size.
                        iconBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(iconBitmap);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        downloadNotifier.notificationIcon = iconBitmap;
                    }
                }
            }
            views.setImageViewBitmap(iconSrcId, iconBitmap);


            // Speed is multiplied by 1024 before it is formatted as a storage size.
            views.setTextViewText(R.id.sceneadsdk_download_notification_speed, String.format(StringDecoder.decode(""), FileUtil.convertStorage(speed * 1024)));
            views.setProgressBar(R.id.sceneadsdk_download_notification_progressbar, 100, progress, false);
            views.setTextViewText(R.id.sceneadsdk_download_notification_progress, String.format(StringDecoder.decode(""), FileUtil.convertStorage(sofar), FileUtil.convertStorage(total)));

            notification = builder.build();
            NotificationManager nm = (NotificationManager) downloadNotifier.context.getSystemService(StringDecoder.decode(""));

            // On API 26 and later a channel must exist before notify; creating one with an
            // existing id again does not add a second channel.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                // Create the NotificationChannel
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), importance);
                mChannel.enableVibration(false);

                nm.createNotificationChannel(mChannel);
            }
            int id = downloadTask.getId();
            nm.notify(id, notification);
            // Passes the same manager, id and notification to the analytics tracking helper.
            PushAutoTrackHelper.onNotify(nm, id, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getFilePath(String url) {
        String fileName = "";

        // Empty or null URLs get an empty path with no digest.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String subUrl = url;
        String[] split = subUrl.split(StringDecoder.decode(""));
        String extraExt = "";
        // When the split yields more than one piece, the last piece becomes the extension suffix;
        // otherwise the suffix is empty.
        if (split.length > 1) {

            extraExt = StringDecoder.decode("") + split[split.length - 1];
        }

        int totalLength = extraExt.length();

        StringBuilder filePath = new StringBuilder();

        filePath.append(IConstants.Path.DOWNLOAD_APP_PATH).append(File.separator);

        String defaultValue = EncodeUtils.DEFAULT_VALUE;
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            // The whole URL is hashed, so the same URL always maps to the same file name and task
            // id.
            byte[] bytes = digest.digest(subUrl.getBytes(StringDecoder.decode(""))); // 解析出来的url字符串不会为空
            StringBuilder sb = new StringBuilder();

            for (byte b : bytes) {
                String v = Integer.toHexString(b & 0xFF);
                // Single-digit hex values get one extra piece prepended so each byte takes a fixed
                // width.
                if (v.length() == 1) {
                    sb.append(StringDecoder.decode(""));
                }
                sb.append(v);
            }

            fileName = sb.toString();
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            LogUtils.loge(EncodeUtils.DEFAULT_VALUE, StringDecoder.decode(""));
        }

        return AdLogFormatter.format(filePath, fileName, extraExt);
    }

    public static boolean isDownloading(String url) {
        int status = getStatus2(url);
        // True only for status codes 1, 2, 3 and 6; every other code, including -3 from
        // getStatus2, counts as not downloading.
        return status == 1
                || status == 6
                || status == 2
                || status == 3;
    }

    /**
     * Prefers the live downloader when the task pool holds the task, and otherwise asks the
     * download engine.
     */
    public static int getStatus2(String url) {
        DownloadTracker i = DownloadTracker.Holder.instance;

        // getTaskId also calls getFilePath, so the URL is hashed twice in each status lookup.
        int taskId = getTaskId(url);
        String tempPath = getFilePath(url);
        int status;

        DownloadTask.TaskItem taskItem = TaskPool.Holder.instance.findTask(taskId);
        if (taskItem == null) {
            status = DownloadEngineSelector.SingletonHolder.instance.engine.getStatus(taskId);
        } else {
            status = taskItem.getDownloader().getStatus();
        }

        if (tempPath != null && status == 0) {
            Context context = Preconditions.appContext;
            // Whether the directory exists is checked once per process and cached in a static
            // field; later calls reuse that answer.
            if (FileHelper.downloadDirExists == null) {
                File dir = FileHelper.getDownloadDir(context);
                FileHelper.downloadDirExists = dir.exists();
            }

            // a leftover temp file for a task that is not known yet
            if (FileHelper.downloadDirExists) {
                if (AdLogFormatter.isTempFile(tempPath)) {
                    status = -3;
                }
            }
        }

        return status;
    }

    public static int getTaskId(String url) {
        // The id depends on both the URL and its derived path, so it matches the id the download
        // request is started with.
        return FileHelper.generateId(url, getFilePath(url));
    }

    public static boolean fileExists(String url) {
        return new File(getFilePath(url)).exists();
    }

    /**
     * The context is only used on the first call; later calls return the existing instance
     * whatever they pass.
     */
    public static DownloadNotifier getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadNotifier.class) {
                if (instance == null) {
                    instance = new DownloadNotifier(context);
                }
            }
        }
        return instance;
    }

    public void addCallback(ReportListener reportListener) {
        synchronized (lock) {
            if (taskCallbacks == null) {
                taskCallbacks = new ArrayList<>();
            }
            // Duplicates are detected with contains, so a listener added twice is kept only once.
            if (!taskCallbacks.contains(reportListener)) {
                taskCallbacks.add(reportListener);
            }
        }
    }

    public void download(String url, String removeOldFile, boolean state) {

        if (downloadListener == null) {
            downloadListener = new TaskListener(this);
        }

        DownloadTracker tracker = DownloadTracker.Holder.instance;

        DownloadRequest downloadRequest = new DownloadRequest(url);
        downloadRequest.setPath(getFilePath(url));
        downloadRequest.setFilename(removeOldFile);
        // Every call asks for a fresh download instead of reusing an existing file.
        downloadRequest.forceRedownload = true;
        downloadRequest.setListener(downloadListener);
        downloadRequest.start();

        // The URL is recorded after the request is started; the list allows the same URL more than
        // once.
        if (state) {
            synchronized (lock) {
                pendingUrls.add(url);
            }
        }
    }

    public void pause2(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        DownloadTracker tracker = DownloadTracker.Holder.instance;

        int id = getTaskId(url);
        TaskPool taskPool = TaskPool.Holder.instance;
        ArrayList<DownloadTask.TaskItem> taskItems = new ArrayList<>();
        // Matching tasks are copied out while holding the pool's monitor, and paused after it is
        // released so no downloader pauses while the lock is held.
        synchronized (taskPool.pendingTasks) {
            for (DownloadTask.TaskItem task : taskPool.pendingTasks) {
                if (task.matchesId(id)) {
                    // Finished tasks are left out so only running or queued ones are paused.
                    if (!task.isFinished()) {
                        taskItems.add(task);
                    }
                }
            }
        }

        if (taskItems.isEmpty()) {
            // Nothing matched, so the request is only logged.
            Logger2.warn(tracker,
                    "request pause but not exist %d", id);
        } else {
            for (DownloadTask.TaskItem taskItem : taskItems) {
                taskItem.getDownloader().pause();
            }
            taskItems.size();
        }
    }
}
