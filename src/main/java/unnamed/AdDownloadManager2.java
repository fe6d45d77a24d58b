/*
 * Drives app downloads started from ad content and mirrors each download in a notification with a
 * pause/resume button. startDownload records a bean per download URL, registers the progress
 * listener and the button's broadcast receiver once, then does one of three things: launches the
 * installed app, installs an already downloaded file, or starts a download through
 * DownloadNotifier. DownloadNotifier's callbacks reach downloadListener, which cancels or redraws
 * the notification and hands finished files to InstallReminderManager. The receiver turns button
 * taps back into a pause or a new startDownload. The downloadBeans map is the lock that guards
 * both bean lookups and autoInstallKeys.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.xm.ark.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadBean;
import com.xm.ark.adcore.installReminder.InstallReminderManager;
import com.xm.ark.adcore.installReminder.data.InstallAppData;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton obtained through getInstance.
 */
public class AdDownloadManager2 {

    public final Context appContext;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public volatile static AdDownloadManager2 instance;

    /**
     * buildPauseIntent sets this action on its intent, and the IntentFilter built in startDownload
     * adds it.
     */
    public static final String downloadAction = StringDecoder.decode("");
    /**
     * Extra under which buildPauseIntent stores the download key.
     */
    public static final String extraDownloadKey = StringDecoder.decode("");

    /**
     * Download URLs started with canAutoInstall set. showDownloadNotification draws nothing for
     * keys outside this set. Written and read under the downloadBeans lock.
     */
    public Set<String> autoInstallKeys = new HashSet<>();


    /**
     * Set after the listener and receiver are registered, so later startDownload calls skip
     * registering them again.
     */
    public volatile boolean receiverRegistered;

    /**
     * Beans keyed by download URL. Only the first startDownload for a URL adds one, and the map
     * also serves as the lock for notification updates.
     */
    public final Map<String, ZhikeDownloadBean> downloadBeans = new HashMap<>();

    /**
     * startDownload registers this listener with DownloadNotifier through addCallback. The keys it
     * receives are the download URLs used in downloadBeans.
     */
    public ReportListener downloadListener = new ReportListener() {
        @Override
        public void onReportStart(String key) {
            // A starting download removes any notification already posted under its task id.
            cancelNotification(AdDownloadManager2.this, key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if (bean != null) {
                StringDecoder.decode("");
                bean.getPackageName();
            }
        }

        @Override
        public void onReportSuccess(String key) {
            // On completion the progress notification is removed before the file is passed on for
            // install reminders.
            cancelNotification(AdDownloadManager2.this, key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if (bean != null) {
                StringDecoder.decode("");
                bean.getPackageName();
                // Records the finished file's package and path so InstallReminderManager can scan
                // it.
                InstallAppData data  = new InstallAppData();
                data.setAdSource(StringDecoder.decode(""));
                data.setPackageName(bean.getPackageName());
                data.setFilePath(DownloadNotifier.getFilePath(bean.getDownloadUrl()));
                InstallReminderManager.getInstance().scan(data);
                File downloadFile = new File(DownloadNotifier.getFilePath(bean.getDownloadUrl()));
                if (appContext != null
                        && downloadFile.exists() && downloadFile.isFile()) {
                    StringDecoder.decode("");
                    bean.getPackageName();
                }
            }
        }

        @Override
        public void onReportFailure(String key) {
            // A failure redraws the notification, for auto-install keys only, so the button
            // reflects the new status.
            showDownloadNotification(AdDownloadManager2.this, key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if (bean != null) {
                StringDecoder.decode("");
                bean.getPackageName();
            }
        }

        @Override
        public void onReportCancel(String key) {
            showDownloadNotification(AdDownloadManager2.this, key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if (bean != null) {
                StringDecoder.decode("");
                bean.getPackageName();
            }
        }

        @Override
        public void onReportProgress(String key, int progress, long taskId) {
            // Takes the same lock as showDownloadNotification, so the throttle check, the redraw
            // and the timestamp update happen together.
            synchronized (downloadBeans) {
                ZhikeDownloadBean bean = downloadBeans.get(key);
                if (bean == null) {
                    return;
                }
                // refresh the progress notification at most once per second
                if (System.currentTimeMillis() - bean.getLastUpdateTime() > 1000) {
                    showDownloadNotification(AdDownloadManager2.this, key);
                    // The stamp is taken after the redraw. For example, after a redraw stamped at
                    // 5000 ms, an event at 5800 ms is skipped (800 ≤ 1000) and one at 6001 ms
                    // redraws.
                    bean.setLastUpdateTime(System.currentTimeMillis());
                }
            }
        }
    };

    /**
     * Fixed timestamp used as every notification's "when" value, so refreshes keep the same time
     * instead of moving it.
     */
    public long createdTime = System.currentTimeMillis();

    /**
     * Handles taps on the notification button. startDownload registers it as not exported, with
     * the app's package name as its category.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands the broadcast to the tracking helper before any filtering.
            PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            if (action.equals(StringDecoder.decode(""))) {
                String downloadKey = intent.getStringExtra(StringDecoder.decode(""));
                if (TextUtils.isEmpty(downloadKey)) {
                    return;
                }
                // When getStatus2 reports -2 for the key, the tap calls startDownload with no name
                // or package. Otherwise the task is paused and the notification redrawn.
                boolean isDownloadStart = DownloadNotifier.getStatus2(downloadKey) == -2;
                if (isDownloadStart) {
                    startDownload(downloadKey, null, null,false);
                } else {
                    DownloadNotifier.getInstance(context).pause2(downloadKey);
                    showDownloadNotification(AdDownloadManager2.this, downloadKey);
                }
            }
        }
    };

    public Map<String,AdPlanDto> adPlans = new ConcurrentHashMap<>();

    public AdDownloadManager2(Context appContext) {
        // Keeps only the application context, so the singleton never holds on to an activity.
        this.appContext = appContext.getApplicationContext();
    }

    /**
     * Removes the notification for a key. Its id is the key's DownloadNotifier task id, the same
     * id showDownloadNotification posts under. Any exception is printed and swallowed.
     */
    public static void cancelNotification(AdDownloadManager2 manager, String downLoadKey) {
        try {
            NotificationManager notificationManager = ((NotificationManager) manager.appContext
                    .getSystemService(StringDecoder.decode("")));
            int notifyId = DownloadNotifier.getTaskId(downLoadKey);
            notificationManager.cancel(notifyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a custom RemoteViews notification with the app name, the byte counts, a progress bar
     * and a pause/resume button. Nothing is posted unless the key was started with canAutoInstall
     * and still has a bean.
     */
    public static void showDownloadNotification(AdDownloadManager2 manager, String downLoadKey) {
        synchronized (manager.downloadBeans) {
            if (!manager.autoInstallKeys.contains(downLoadKey)) {
                return;
            }
            ZhikeDownloadBean downloadBean= manager.downloadBeans.get(downLoadKey);
            if (downloadBean==null){
                return;
            }
            try {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(
                        manager.appContext,StringDecoder.decode(""));
                RemoteViews views = new RemoteViews(manager.appContext.getPackageName(),
                        R.layout.sceneadsdk_zhike_download_notification_layout);
                builder.setAutoCancel(false)
                        .setCustomContentView(views)
                        .setWhen(manager.createdTime)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setChannelId(StringDecoder.decode(""))
                        .setSmallIcon(android.R.drawable.stat_sys_download);
                views.setTextViewText(R.id.download_name,downloadBean.getAppName());
                Object companion = DownloadTracker.Holder.INSTANCE;
                DownloadTracker downloadTracker = DownloadTracker.Holder.INSTANCE;
                // DownloadTracker supplies the bytes done and the total by task id. Both go
                // through AppHelper.formatFileSize, total first, then current.
                long currentBytes = downloadTracker.getSofar(DownloadNotifier.getTaskId(downLoadKey));
                long maxBytes = downloadTracker.getTotal(DownloadNotifier.getTaskId(downLoadKey));
                views.setTextViewText(R.id.download_size_info,
                        String.format(StringDecoder.decode(""),
                                AppHelper.formatFileSize(maxBytes,1),
                                AppHelper.formatFileSize(currentBytes,1)));
                // The bar's maximum is 100, so getProgress is drawn as a percentage. For example,
                // 45 fills 45 of 100.
                int progress = DownloadNotifier.getProgress(downLoadKey);
                views.setProgressBar(R.id.download_notification_progressbar,
                        100,
                        progress,
                        false
                );
                String downloadStatus = StringDecoder.decode("");
                String downloadAction = StringDecoder.decode("");
                // Status -2 swaps in the alternate button and state texts. The receiver treats the
                // same status as "start again" when the button is tapped.
                if (DownloadNotifier.getStatus2(downLoadKey) == -2) {
                    downloadStatus = StringDecoder.decode("");
                    downloadAction = StringDecoder.decode("");
                }
                views.setTextViewText(R.id.download_state, downloadAction);
                views.setTextViewText(R.id.pause_btn,downloadStatus);
                views.setOnClickPendingIntent(R.id.pause_btn,
                        manager.buildPauseIntent(downLoadKey));
                Notification notification = builder.build();
                NotificationManager manager1 = ((NotificationManager) manager.appContext
                        .getSystemService(StringDecoder.decode("")));
                // Android O and later need the channel to exist before notify. Low importance with
                // vibration off keeps frequent progress refreshes quiet.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            NotificationManager.IMPORTANCE_LOW
                    );
                    channel.enableVibration(false);
                    manager1.createNotificationChannel(channel);
                }
                // Posting under the task id replaces the earlier notification for the same
                // download instead of adding another.
                int notifyId = DownloadNotifier.getTaskId(downLoadKey);
                manager1.notify(notifyId, notification);
                PushAutoTrackHelper.onNotify(manager1,notifyId,notification);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Double-checked lazy singleton. The first caller's context decides which application context
     * is kept.
     */
    public static AdDownloadManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (AdDownloadManager2.class) {
                if (instance == null) {
                    instance = new AdDownloadManager2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Broadcast PendingIntent aimed at this package that carries the download key.
     * FLAG_UPDATE_CURRENT replaces the extras of a matching existing intent, and FLAG_IMMUTABLE
     * satisfies the Android 12 rule that mutability be stated.
     */
    public final PendingIntent buildPauseIntent(String downloadKey) {
        Intent intent = new Intent();
        intent.putExtra(extraDownloadKey, downloadKey);
        intent.setAction(downloadAction);
        intent.setPackage(appContext.getPackageName());
        intent.addCategory(appContext.getPackageName());
        // The request code is the task id shifted right by two; for example, task id 40 gives 10.
        // Matching intents with equal request codes resolve to the same PendingIntent.
        int requestCode = (DownloadNotifier.getTaskId(downloadKey)) >> 2;
        // Tracking hooks wrap the getBroadcast call before and after it.
        PushAutoTrackHelper.hookIntentGetBroadcast(appContext,requestCode,intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent reservedIntent = PendingIntent.getBroadcast(appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(reservedIntent,appContext,requestCode,intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return reservedIntent;
    }

    /**
     * 开始下载应用
     *
     * @param downloadUrl 下载链接
     * @param packageName 包名
     */
    public void startDownload(String downloadUrl, String appName, String packageName, boolean canAutoInstall) {
        // The download URL serves as the key in downloadBeans, autoInstallKeys and every
        // DownloadNotifier call.
        LogUtils.logi(null, StringDecoder.decode("") + packageName + StringDecoder.decode("") + downloadUrl);
        boolean added = false;
        // Only the first call for a URL stores a bean and may mark it for auto install. Repeat
        // calls keep the original name, package and flag.
        synchronized (downloadBeans) {
            if (!downloadBeans.containsKey(downloadUrl)) {
                downloadBeans.put(downloadUrl, new ZhikeDownloadBean(downloadUrl, appName, packageName));
                if (canAutoInstall) {
                    autoInstallKeys.add(downloadUrl);
                }
                added = true;
            }
        }
        // ItemRegistry gets the package outside the lock, once per newly added URL.
        if (added) {
            ItemRegistry.getInstance().addEntry(packageName);
        }
        // Registration happens once for the singleton's lifetime. RECEIVER_NOT_EXPORTED keeps
        // other apps from delivering these button broadcasts.
        if (!receiverRegistered) {
            DownloadNotifier.getInstance(appContext)
                    .addCallback(downloadListener);
            IntentFilter filter = new IntentFilter();
            filter.addAction(downloadAction);
            filter.addCategory(appContext.getPackageName());
            appContext.registerReceiver(receiver, filter,
                    Context.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }
        // An installed package is launched. Otherwise an existing file goes to the installer, or a
        // new download starts with a toast.
        if (AppUtils.isAppInstall(appContext, packageName)) {
            AppUtils.launchApp(appContext, packageName);
            StringDecoder.decode("");
        } else {
            if (!DownloadNotifier.fileExists(downloadUrl)) {
                DownloadNotifier.getInstance(appContext).download(downloadUrl, appName, false);
                ToastUtils.makeText(appContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            } else {
                File downloadFile = new File(DownloadNotifier.getFilePath(downloadUrl));
                AppUtils.gotoInstall(appContext,downloadFile);
                StringDecoder.decode("");
                // An existing file is also registered with InstallReminderManager, as
                // onReportSuccess does for fresh downloads.
                InstallAppData data  = new InstallAppData();
                data.setAdSource(StringDecoder.decode(""));
                data.setPackageName(packageName);
                data.setFilePath(DownloadNotifier.getFilePath(downloadUrl));
                InstallReminderManager.getInstance().scan(data);
            }
        }
    }
}
