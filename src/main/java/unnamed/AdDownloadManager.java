/*
 * Manages app downloads started from ad plans. Each download URL gets one MustangDownloadBean in
 * downloadBeans, and URLs that asked for a notification are also kept in autoNotifyIds.
 * startDownload records the task and, on its first call, hooks downloadListener into
 * DownloadNotifier and registers actionReceiver. It then opens the app if it is installed,
 * installs an already downloaded file, or starts the download. DownloadNotifier's callbacks drive
 * the notification: start and success cancel it, while failure, cancel and throttled progress
 * redraw it, and success or failure also report statistics events built from the ad plan. The
 * notification's button sends a broadcast back to actionReceiver, which pauses or resumes the same
 * URL.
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

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.mustang.MustangDownloadBean;
import com.xm.ark.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 广告下载任务管理
 */
public class AdDownloadManager {
    /**
     * Set once through double-checked locking in getInstance; volatile so another thread never
     * sees a half-built instance.
     */
    public static volatile AdDownloadManager instance;
    //通知栏按钮广播的action与参数key
    public static final String downloadAction = StringDecoder.decode("");
    /**
     * createActionIntent stores the download URL under this key in the button's intent.
     */
    public static final String extraKey = StringDecoder.decode("");
    /**
     * Application context, so the long-lived singleton does not hold on to an Activity.
     */
    public final Context context;
    /**
     * Set after the first startDownload has added the download callback and registered
     * actionReceiver, so later calls skip that setup.
     */
    public volatile boolean receiverRegistered;
    //只有需要通知栏显示的下载需要存放到这里 用于区分
    public Set<String> autoNotifyIds = new HashSet<>();

    /**
     * Keyed by download URL. startDownload adds an entry once per URL and this class never removes
     * one, so a repeated URL keeps its first bean. The map object also serves as the lock for
     * compound check-and-update steps.
     */
    public final Map<String, MustangDownloadBean> downloadBeans = new ConcurrentHashMap<>();

    public AdDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Later calls return the first instance and ignore the context they pass in.
     */
    public static AdDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdDownloadManager.class) {
                if (instance == null) {
                    instance = new AdDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * DownloadNotifier calls this with per-URL events once startDownload has registered it. Events
     * for URLs that have no bean only touch the notification.
     */
    public ReportListener downloadListener = new ReportListener() {
        @Override
        public void onReportStart(String url) {
            // Clears any stopped-state notification left from an earlier run; progress events will
            // draw a new one.
            cancelNotification(AdDownloadManager.this, url);
            MustangDownloadBean bean = downloadBeans.get(url);
            if (bean != null) {
                StringDecoder.decode("");
                bean.getPackageName();
            }
        }

        @Override
        public void onReportSuccess(String url) {
            // A finished download no longer needs its progress notification.
            cancelNotification(AdDownloadManager.this, url);
            MustangDownloadBean bean = downloadBeans.get(url);
            if (bean != null) {
                StringDecoder.decode("");
                bean.getPackageName();

                File destFile = new File(DownloadNotifier.getFilePath(bean.getDownloadUrl()));
                // Statistics are reported only if the downloaded file is actually present as a
                // regular file.
                if (context != null && destFile.exists() && destFile.isFile()) {
                    StringDecoder.decode("");
                    bean.getPackageName();

                    AdPlanDto adPlanDto = bean.getAdPlanDto();
                    if (adPlanDto != null) {
                        StatisticsAdBean statisticsAdBean = adPlanDto.getStatisticsAdBean();
                        if (statisticsAdBean != null) {
                            // The payload gets the common ad fields first, and then the ad's own
                            // event data is copied into it.
                            JSONObject appInfo = new JSONObject();
                            //填充公共字段
                            AdStatistics.fillAdFields(statisticsAdBean, appInfo);
                            if (statisticsAdBean.getEventDataJsonObject() != null) {
                                StatisticsDataAUtils.copyJson(statisticsAdBean.getEventDataJsonObject(), appInfo);
                            }
                            AdStatistics.Holder.INSTANCE.reportEvent(StringDecoder.decode(""), appInfo);
                        }
                        // Runs for any ad plan, outside the null check on its statistics bean.
                        AdStatistics.reportAdBasic(adPlanDto.getStatisticsAdBean());
                    }
                }
            }
        }

        @Override
        public void onReportFailure(String url) {
            // Redraws the notification so its button reflects the stopped task; showNotification
            // returns early for URLs that are not in autoNotifyIds.
            showNotification(AdDownloadManager.this, url);

            MustangDownloadBean bean = downloadBeans.get(url);
            if (bean != null) {
                StringDecoder.decode("");
                bean.getPackageName();
                AdPlanDto adPlanDto = bean.getAdPlanDto();
                if (adPlanDto != null) {
                    StatisticsAdBean statisticsAdBean = adPlanDto.getStatisticsAdBean();
                    if (statisticsAdBean != null) {
                        // Builds the same payload as the success path, but without the file check
                        // and without the basic ad report.
                        JSONObject appInfo = new JSONObject();
                        //填充公共字段
                        AdStatistics.fillAdFields(statisticsAdBean, appInfo);
                        if (statisticsAdBean.getEventDataJsonObject() != null) {
                            StatisticsDataAUtils.copyJson(statisticsAdBean.getEventDataJsonObject(), appInfo);
                        }
                        AdStatistics.Holder.INSTANCE.reportEvent(StringDecoder.decode(""), appInfo);
                    }
                }
            }
        }

        @Override
        public void onReportCancel(String url) {
            // A cancelled task keeps a notification so the user can resume it from the button.
            showNotification(AdDownloadManager.this, url);
            MustangDownloadBean bean = downloadBeans.get(url);
            if (bean != null) {
                StringDecoder.decode("");
                bean.getPackageName();
            }
        }

        @Override
        public void onReportProgress(String url, int progress, long networkSpeed) {
            // Holds the map lock so that reading and updating lastUpdateTime happen as one step.
            // showNotification takes the same lock again, which is allowed because the lock is
            // re-entrant.
            synchronized (downloadBeans) {
                MustangDownloadBean bean = downloadBeans.get(url);
                if (bean != null) {
                    //限制刷新间隔
                    if (System.currentTimeMillis() - bean.getLastUpdateTime() > 1000) {
                        showNotification(AdDownloadManager.this, url);
                        // The time is taken after the redraw, so the next interval counts from
                        // when the notification was posted.
                        bean.setLastUpdateTime(System.currentTimeMillis());
                    }
                }
            }
        }
    };

    /**
     * Builds or replaces one custom notification per URL, using the URL's DownloadNotifier task id
     * as the notification id.
     */
    public static void showNotification(AdDownloadManager downloadManager, String url) {
        synchronized (downloadManager.downloadBeans) {
            if (downloadManager.autoNotifyIds.contains(url) == false) {
                //不显示通知栏的不处理
                return;
            }
            MustangDownloadBean bean = downloadManager.downloadBeans.get(url);
            if (bean == null) {
                return;
            }

            // Any failure while building or posting is logged and swallowed, so a download
            // callback never throws from here.
            try {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(downloadManager.context, StringDecoder.decode(""));
                RemoteViews customView = new RemoteViews(downloadManager.context.getPackageName(), R.layout.sceneadsdk_zhike_download_notification_layout);
                builder.setAutoCancel(false).setCustomContentView(customView);
                customView.setTextViewText(R.id.download_name, bean.getAppName());
                com.liulishuo.filedownloader.FileDownloader downloader = com.liulishuo.filedownloader.FileDownloader.getImpl();
                // The total and downloaded byte counts come from FileDownloader by task id and
                // fill the size line through AppHelper.formatFileSize.
                long nBytes = downloader.getTotal(DownloadNotifier.getTaskId(url));
                long bytes = downloader.getSoFar(DownloadNotifier.getTaskId(url));
                customView.setTextViewText(R.id.download_size_info, String.format(StringDecoder.decode(""),
                        AppHelper.formatFileSize(bytes, 1), AppHelper.formatFileSize(nBytes, 1)));
                // The later setAutoCancel(true) overrides the false set above.
                builder.setWhen(downloadManager.createTime).setOngoing(false).setAutoCancel(true);
                builder.setSmallIcon(android.R.drawable.stat_sys_download).setChannelId(StringDecoder.decode(""));

                int process = DownloadNotifier.getProgress(url);
                // The progress bar has a maximum of 100, so getProgress is shown as a percentage.
                customView.setProgressBar(R.id.download_notification_progressbar, 100, process, false);
                String state;
                // The task status chooses the state label and the button text together.
                // actionReceiver uses the same status check to choose between resume and pause.
                if (DownloadNotifier.getStatus2(url) == -2) {
                    customView.setTextViewText(R.id.download_state, StringDecoder.decode(""));
                    state = StringDecoder.decode("");
                } else {
                    customView.setTextViewText(R.id.download_state, StringDecoder.decode(""));
                    state = StringDecoder.decode("");
                }
                customView.setTextViewText(R.id.pause_btn, state);
                customView.setOnClickPendingIntent(R.id.pause_btn, downloadManager.createActionIntent(url));
                Notification notification = builder.build();
                NotificationManager mManager = (NotificationManager) downloadManager.context.getSystemService(StringDecoder.decode(""));
                // Channels exist only from Android 8.0 (API 26). Creating a channel that already
                // exists is harmless, so this can run on every redraw.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
                    channel.enableVibration(false);
                    mManager.createNotificationChannel(channel);
                }
                // cancelNotification uses the same id, so it removes exactly this notification.
                int notificationId = DownloadNotifier.getTaskId(url);
                mManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(mManager, notificationId, notification);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Removes the URL's notification whether or not it is in autoNotifyIds; errors are logged and
     * ignored.
     */
    public static void cancelNotification(AdDownloadManager downloadManager, String url) {
        try {
            NotificationManager mManager = (NotificationManager) downloadManager.context.getSystemService(StringDecoder.decode(""));
            mManager.cancel(DownloadNotifier.getTaskId(url));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the notification button by switching the task between paused and running.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null && intent.getAction() != null) {
                if (intent.getAction().equals(StringDecoder.decode(""))) {
                    //查询状态，暂停-开始
                    String url = intent.getStringExtra(StringDecoder.decode(""));
                    if (!TextUtils.isEmpty(url)) {
                        if (DownloadNotifier.getStatus2(url) == -2) {
                            // Only the URL is passed here. Because the bean already exists it is
                            // kept as it is, and only the open, install or download step runs
                            // again.
                            startDownload(url, null, null, false, null);
                        } else {
                            // Pauses the task and redraws the notification at once instead of
                            // waiting for a callback.
                            DownloadNotifier.getInstance(context).pause2(url);
                            showNotification(AdDownloadManager.this, url);
                        }
                    }
                }
            }

        }
    };
    /**
     * Captured when the manager is built and used as the timestamp on every notification it posts.
     */
    public long createTime = System.currentTimeMillis();

    /**
     * The package category and action match the filter registered in startDownload, so the
     * button's broadcast reaches actionReceiver.
     */
    public final PendingIntent createActionIntent(String url) {
        Intent intent = new Intent();
        intent.putExtra(extraKey, url);
        intent.setAction(downloadAction);
        intent.addCategory(context.getPackageName());
        // The request code is the task id shifted right by two; for example, task id 100 gives 25.
        int requestCode = DownloadNotifier.getTaskId(url) >> 2;
        // The hook calls surround the real getBroadcast so the analytics SDK sees the same
        // arguments. A mutability flag such as FLAG_IMMUTABLE is required from Android 12 on.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    /**
     * Takes the URL, names and notify choice from the plan's download info and passes the plan
     * along for statistics; the plan and its download info must not be null.
     */
    public void downloadAd(AdPlanDto adPlanDto) {
        CommonAdDownloadInfo commonAdDownloadInfo = adPlanDto.getCommonAdDownloadInfo();
        startDownload(commonAdDownloadInfo.getDownloadUrl(), commonAdDownloadInfo.getAppName(), commonAdDownloadInfo.getPackageName(),
                commonAdDownloadInfo.isNeedNotify(), adPlanDto);
    }

    /**
     * Order matters: the bean is recorded before the download begins, so callbacks from
     * DownloadNotifier can find it.
     */
    public final void startDownload(String url, String appName, String packageName, boolean showNotification, AdPlanDto adPlanDto) {
        LogUtils.logi(null, StringDecoder.decode("") + packageName + StringDecoder.decode("") + url);
        // The labelled block lets a repeated URL skip both the map insert and the ItemRegistry
        // entry, while the steps below still run.
        addTask:
        {
            synchronized (downloadBeans) {
                if (downloadBeans.containsKey(url)) {
                    //已存在的任务不重复添加
                    break addTask;
                }
                downloadBeans.put(url, new MustangDownloadBean(url, appName, packageName, adPlanDto));
                // Only the first call for a URL decides whether it is shown; later calls with
                // another value change nothing.
                if (showNotification) {
                    autoNotifyIds.add(url);
                }
            }
            // Runs outside the lock, once for each new URL.
            ItemRegistry.getInstance().addEntry(packageName);
        }
        if (receiverRegistered == false) {
            AdSdkCore.registerInstallReceiver2();
            //添加回调、注册接收器
            DownloadNotifier.getInstance(context).addCallback(downloadListener);
            IntentFilter filter = new IntentFilter();
            filter.addAction(downloadAction);
            filter.addCategory(context.getPackageName());
            context.registerReceiver(actionReceiver, filter);
            receiverRegistered = true;
        }

        // Three outcomes: an installed app is opened, a finished file is handed to the installer,
        // and otherwise the download starts and a toast is shown.
        if (AppUtils.isAppInstall(context, packageName)) {
            AppUtils.launchApp(context, packageName);
            StringDecoder.decode("");
        } else {
            if (!DownloadNotifier.fileExists(url)) {
                //下载
                DownloadNotifier.getInstance(context).download(url, appName, false);
                ToastUtils.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            } else {
                //下载完成而未安装，开始安装
                File destFile = new File(DownloadNotifier.getFilePath(url));
                AppUtils.gotoInstall(context, destFile);
                StringDecoder.decode("");
                AdStatistics.reportAdBasic(adPlanDto.getStatisticsAdBean());

            }
        }
    }

}
