/*
 * Reacts to a package broadcast whose data URI names an app. After the action check, it moves all
 * work to a global worker thread, where the package name drives four steps in order. First the
 * install-reminder manager is told. Then the app is launched if it is in the registry list. Next
 * the first matching download record in AdDownloadManager is reported as a statistics event and
 * removed. Finally each AdTaskManager task with that package name is marked status 1 and
 * dispatched to the UI thread. The broadcast's Context and Intent are captured by the worker
 * Runnable and used after onReceive returns.
 */
package com.xm.ark.adcore.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.adcore.ad.adsources.mustang.MustangDownloadBean;
import com.xm.ark.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.installReminder.InstallReminderManager;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AdDownloadManager;
import unnamed.AdDownloadManager2;
import unnamed.AdStatistics;
import unnamed.AdTaskManager;
import unnamed.AppInfoProvider;
import unnamed.DispatchRunnable;
import unnamed.ItemRegistry;
import unnamed.ShowToastRunnable;
import unnamed.StringDecoder;

public class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Runs before any checks, so the auto-track helper also sees broadcasts that are rejected
        // below.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Without a data URI no package name can be read, so the broadcast is ignored.
        if (context == null || intent == null || intent.getData() == null) {
            return;
        }
        final String expectedAction = StringDecoder.decode("");
        // Calling equals on the expected string means a null action is rejected rather than
        // throwing.
        if (!expectedAction.equals(intent.getAction())) {
            return;
        }
        ThreadUtils.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {
                // For a package: URI the scheme-specific part is the bare package name, e.g.
                // package:com.example.app gives com.example.app.
                String packageName = intent.getData().getSchemeSpecificPart();
                //InstallReminderManager中处理
                InstallReminderManager.getInstance().handelAppInstall(packageName);
                List<String> launchPackages = ItemRegistry.getInstance().entries;
                // The registry list may be null; a package is launched only when it appears in
                // that list.
                if (launchPackages != null && launchPackages.contains(packageName)) {//自启动控制
                    AppUtils.launchApp(context, packageName);
                }
                if (AdDownloadManager2.getInstance(context).adPlans.get(packageName) != null) {
                    StringDecoder.decode("");
                }
                //查找该包名对应的下载记录，上报后移除
                AdDownloadManager downloadManager = AdDownloadManager.getInstance(context);
                // Keys are walked so the matching record can be removed by key; removing it and
                // breaking at once means the iterator is never advanced after the map changes, and
                // at most one record is handled per install.
                Iterator<String> iterator = downloadManager.downloadBeans.keySet().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        StringDecoder.decode("");
                        break;
                    }
                    String key = iterator.next();
                    MustangDownloadBean bean = downloadManager.downloadBeans.get(key);
                    // Null records and records for other packages are skipped.
                    if (bean == null || !packageName.equals(bean.getPackageName())) {
                        continue;
                    }
                    AdPlanDto adPlanDto = bean.getAdPlanDto();
                    // If the ad plan or its statistics bean is missing, nothing is reported, but
                    // the record is still removed below.
                    if (adPlanDto != null) {
                        StatisticsAdBean statisticsAdBean = adPlanDto.getStatisticsAdBean();
                        String tag = AdStatistics.logTag;
                        if (statisticsAdBean != null) {
                            JSONObject properties = new JSONObject();
                            // Ad fields are written into the event properties first, then the
                            // bean's own event data is copied into the same object.
                            AdStatistics.fillAdFields(statisticsAdBean, properties);
                            if (statisticsAdBean.getEventDataJsonObject() != null) {
                                StatisticsDataAUtils.copyJson(statisticsAdBean.getEventDataJsonObject(), properties);
                            }
                            AdStatistics.Holder.INSTANCE.recordEvent(StringDecoder.decode(""), properties);
                        }
                    }
                    downloadManager.downloadBeans.remove(key);
                    break;
                }

                //更新该包名对应的任务状态
                AdTaskManager taskManager = AdTaskManager.getInstance();
                // Holding the task manager's lock for the whole scan blocks other code
                // synchronized on it; the inner block on the same object is reentrant and only
                // re-reads the task by key.
                synchronized (taskManager) {
                    for (Map.Entry<String, AppInfoProvider> entry : taskManager.tasks.entrySet()) {
                        AppInfoProvider value = entry.getValue();
                        if (value != null && TextUtils.equals(value.getPackageName(), packageName)) {
                            String taskKey = entry.getKey();
                            synchronized (taskManager) {
                                AppInfoProvider task = taskManager.tasks.get(taskKey);
                                if (task != null) {
                                    // Status 1 is set before the UI dispatch and the report are
                                    // run.
                                    task.setStatus(1);
                                    ThreadUtils.runInUIThread(new DispatchRunnable(taskManager, task));
                                    taskManager.reportEvent(task.getAppName(), 1);
                                }
                            }
                            // This lookup uses the package name as a task key, whereas the matches
                            // above compare each task's stored package name; the toast is queued
                            // only when a task is also stored under that key.
                            if (taskManager.tasks.get(packageName) != null) {
                                ThreadUtils.runInUIThread(ShowToastRunnable.INSTANCE);
                            }
                        }
                    }
                }
            }
        });
    }
}
