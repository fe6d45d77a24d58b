/*
 * Tracks APKs downloaded through ads and, after a configured delay, opens the system installer for
 * those not yet installed, reporting each state as an event. scan picks one of three delayed tasks
 * by ad source. A task that opens the installer parks its record in waitInstallApp under the
 * package name, and handelAppInstall later reports and drops that record when called with the same
 * name. scanningApps keeps a path or package from being queued twice while its task is pending.
 * Delays start at 45 seconds and the enable flags start off, until remote config replaces them.
 */
package com.xm.ark.adcore.installReminder;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.xm.ark.adcore.installReminder.data.ConfigData;
import com.xm.ark.adcore.installReminder.data.InstallAppData;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdSdkCore;
import unnamed.EventReporter;
import unnamed.ConfigLoader;
import unnamed.FileTimeComparator;
import unnamed.StringDecoder;

public class InstallReminderManager {

    /**
     * The tasks check these before opening the installer. They stay false unless the config fetch
     * succeeds.
     */
    private boolean csjReminderUsable = false;
    private boolean gdtReminderUsable = false;
    private boolean commonReminderUsable = false;
    /* 默认为45秒*/
    private long gdtPromptingTime = 45 * 1000L;
    private long csjPromptingTime = 45 * 1000L;
    private long commonPromptingTime = 45 * 1000L;

    /**
     * volatile so that double-checked locking in getInstance never publishes a half-built
     * instance.
     */
    private static volatile InstallReminderManager installReminderManager;
    /**
     * Records waiting for their package to install, keyed by package name. Both tasks and callers
     * write to it, hence the concurrent map.
     */
    private static Map<String, InstallAppData> waitInstallApp = new ConcurrentHashMap<>();
    /**
     * Pending tasks, keyed by file path for the second scan branch and by package name for the
     * third. A task removes its key when it runs.
     */
    private static Map<String, InstallAppData> scanningApps = new ConcurrentHashMap<>();

    /**
     * Config arrives asynchronously, so scans scheduled before onSuccess use the defaults. A
     * failed fetch keeps the defaults permanently.
     */
    private InstallReminderManager() {
        AdSdkCore.registerInstallReceiver2();
        ConfigLoader.getInstance(AdSdkCore.getAppContext()).fetchConfig(new ICommonRequestListener() {
            @Override
            public void onSuccess(Object responseObj) {
                ConfigData configData = (ConfigData) responseObj;
                csjPromptingTime = configData.getPromptingTime() * 1000L;
                csjReminderUsable = configData.isPrompt();

                gdtPromptingTime = configData.getGdtPromptingTime() * 1000L;
                gdtReminderUsable = configData.isGdtPrompt();

                commonPromptingTime = configData.getCommonPromptingTime() * 1000L;
                commonReminderUsable = configData.isCommonPrompt();

            }

            @Override
            public void onFail(String errorMsg) {
            }
        });
    }

    /**
     * Checks once without the lock and once inside it, so only one instance is built even when
     * threads race.
     */
    public static InstallReminderManager getInstance() {
        if (installReminderManager == null) {
            synchronized (InstallReminderManager.class) {
                if (installReminderManager == null) {
                    installReminderManager = new InstallReminderManager();
                }
            }
        }
        return installReminderManager;
    }

    /**
     * Reports the stored record exactly once and then forgets it. A package with no stored record
     * is ignored.
     */
    public void handelAppInstall(String packageName) {
        if (waitInstallApp.containsKey(packageName)) {
            InstallAppData appData = waitInstallApp.get(packageName);
            doStatistics(appData);
            waitInstallApp.remove(packageName);
        }
    }

    /**
     * An empty name or null data is dropped. A second record for the same package replaces the
     * first.
     */
    public void recordWaitInstallApp(String packageName, InstallAppData installAppData) {
        if (!TextUtils.isEmpty(packageName) && installAppData != null) {
            waitInstallApp.put(packageName, installAppData);
        }
    }

    /**
     * A source matching none of the three branches does nothing.
     */
    public void scan(InstallAppData appData) {
        if (appData == null) {
            return;
        }
        if (TextUtils.equals(appData.getAdSource(), StringDecoder.decode(""))) {
            // This branch has no duplicate guard, so each call schedules its own directory scan
            // after the gdt delay.
            ThreadUtils.runInGlobalWorkThreadDelay(new ApkScanTask(appData), gdtPromptingTime);
        } else if (TextUtils.equals(appData.getAdSource(), StringDecoder.decode(""))) {
            // Deduplicated by file path; records with an empty path are never scheduled.
            if (!TextUtils.isEmpty(appData.getFilePath()) && !scanningApps.containsKey(appData.getFilePath())) {
                scanningApps.put(appData.getFilePath(), appData);
                ThreadUtils.runInGlobalWorkThreadDelay(new FilePathInstallTask(appData), csjPromptingTime);
                LogUtils.loge(StringDecoder.decode(""), appData.toString());
            }
        } else if (TextUtils.equals(appData.getAdSource(), StringDecoder.decode(""))) {
            // Needs two calls. The first for a package falls to the else branch and is stored with
            // a state. A later call carrying a file path then copies that path onto the stored
            // record and schedules it. If the package is already pending or the path is empty, the
            // stored record is overwritten instead.
            if (waitInstallApp.containsKey(appData.getPackageName()) && !scanningApps.containsKey(appData.getPackageName()) && !TextUtils.isEmpty(appData.getFilePath())) {
                InstallAppData temp = waitInstallApp.get(appData.getPackageName());
                temp.setFilePath(appData.getFilePath());
                scanningApps.put(appData.getPackageName(), temp);
                ThreadUtils.runInGlobalWorkThreadDelay(new CommonInstallTask(temp), commonPromptingTime);
            } else {
                appData.setInstallState(StringDecoder.decode(""));
                waitInstallApp.put(appData.getPackageName(), appData);
            }
        }
    }

    /**
     * Copies five fields of the record into a map and sends them as a single event.
     */
    private void doStatistics(InstallAppData appData) {
        HashMap statisticsMap = new HashMap();
        statisticsMap.put(StringDecoder.decode(""), appData.getInstallState());
        statisticsMap.put(StringDecoder.decode(""), appData.getAdType());
        statisticsMap.put(StringDecoder.decode(""), appData.getAdPlacement());
        statisticsMap.put(StringDecoder.decode(""), appData.getAdResourceId());
        statisticsMap.put(StringDecoder.decode(""), appData.getAdSource());
        EventReporter.getInstance(AdSdkCore.getAppContext()).reportMap(StringDecoder.decode(""), statisticsMap);
    }

    /**
     * Picks a directory from the ad source, sorts its files with FileTimeComparator, and takes the
     * first matching archive that parses and whose package is not installed. Each
     * already-installed archive passed on the way reports a state.
     */
    public class ApkScanTask implements Runnable {
        public InstallAppData appData;

        public ApkScanTask(InstallAppData appData) {
            this.appData = appData;
        }

        @Override
        public void run() {
            File downLoadPath = null;
            if (StringDecoder.decode("").equals(appData.getAdSource())) {
                // Sources other than these two leave downLoadPath null, so the task ends without
                // doing anything.
                downLoadPath = AdSdkCore.getAppContext().getExternalFilesDir(StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(appData.getAdSource())) {
                downLoadPath = new File(AdSdkCore.getAppContext().getExternalCacheDir(), StringDecoder.decode(""));
            }
            File resultFile = null;
            if (downLoadPath != null && downLoadPath.exists()) {
                String downLoadPathStr = downLoadPath.getAbsolutePath();
                try {
                    File dirFile = new File(downLoadPathStr);
                    if (dirFile.isDirectory()) {
                        File[] files = dirFile.listFiles();
                        if (files.length >= 1) {
                            ArrayList<File> fileList = new ArrayList<>(files.length);
                            Collections.addAll(fileList, files);
                            Collections.sort(fileList, new FileTimeComparator(this));

                            // Stops at the first candidate, so at most one installer prompt is
                            // opened per run.
                            for(File f : fileList) {
                                if (f.exists() && f.getName().contains(StringDecoder.decode(""))) {
                                    PackageInfo packageInfo = AdSdkCore.getAppContext().getPackageManager().getPackageArchiveInfo(f.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                                    if (packageInfo != null && !AppUtils.isAppInstalled(packageInfo.packageName)) {
                                        resultFile = f;
                                        break;
                                    } else if (packageInfo != null) {
                                        appData.setInstallState(StringDecoder.decode(""));
                                        doStatistics(appData);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultFile != null && resultFile.exists()) {
                    LogUtils.logd(StringDecoder.decode(""), resultFile.getName());
                    // The enable flags are checked only after the scan, so already-installed
                    // reports are still sent when the reminder is off.
                    if (StringDecoder.decode("").equals(appData.getAdSource()) && !csjReminderUsable) {
                        return;
                    }
                    if (StringDecoder.decode("").equals(appData.getAdSource()) && !gdtReminderUsable) {
                        return;
                    }
                    // Reports one state immediately. It then stores a second state under the
                    // package name so that handelAppInstall can report it after installation.
                    AppUtils.installApp(resultFile);
                    PackageInfo packageInfo = AdSdkCore.getAppContext().getPackageManager().getPackageArchiveInfo(resultFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                    appData.setInstallState(StringDecoder.decode(""));
                    doStatistics(appData);
                    appData.setInstallState(StringDecoder.decode(""));
                    waitInstallApp.put(packageInfo.packageName, appData);
                }
            }
        }
    }

    /**
     * Handles one known file path instead of scanning a directory.
     */
    public class FilePathInstallTask implements Runnable {
        public InstallAppData appData;

        public FilePathInstallTask(InstallAppData appData) {
            this.appData = appData;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(appData.getFilePath())) {
                File resultFile = new File(appData.getFilePath());
                if (!TextUtils.isEmpty(appData.getFilePath())) {
                    // The key is removed before the checks, so a later scan of the same path can
                    // be scheduled again whatever happens below.
                    scanningApps.remove(appData.getFilePath());
                }
                if (resultFile.exists() && resultFile.getName().contains(StringDecoder.decode(""))) {
                    PackageInfo packageInfo = AdSdkCore.getAppContext().getPackageManager().getPackageArchiveInfo(resultFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                    // An app that is already installed reports two states one after the other and
                    // is not opened in the installer.
                    if (packageInfo != null && AppUtils.isAppInstalled(packageInfo.packageName)) {
                        appData.setInstallState(StringDecoder.decode(""));
                        doStatistics(appData);
                        appData.setInstallState(StringDecoder.decode(""));
                        doStatistics(appData);
                    } else {
                        // When this source's reminder is disabled, neither the installer nor any
                        // event happens.
                        if (StringDecoder.decode("").equals(appData.getAdSource()) && !csjReminderUsable) {
                            return;
                        }
                        AppUtils.installApp(resultFile);
                        appData.setInstallState(StringDecoder.decode(""));
                        doStatistics(appData);
                        appData.setInstallState(StringDecoder.decode(""));
                        // an unparsable archive has no package name to wait for
                        if (packageInfo != null) {
                            waitInstallApp.put(packageInfo.packageName, appData);
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like FilePathInstallTask but is keyed by package name. It returns silently if the app
     * is already installed.
     */
    public class CommonInstallTask implements Runnable {
        public InstallAppData appData;

        public CommonInstallTask(InstallAppData appData) {
            this.appData = appData;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(appData.getFilePath())) {
                File resultFile = new File(appData.getFilePath());
                // Frees the package key so that a later scan for it can be scheduled.
                scanningApps.remove(appData.getPackageName());
                if (resultFile.exists() && resultFile.getName().contains(StringDecoder.decode(""))) {
                    PackageInfo packageInfo = AdSdkCore.getAppContext().getPackageManager().getPackageArchiveInfo(resultFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                    if (packageInfo != null && AppUtils.isAppInstalled(packageInfo.packageName)) {
                        return;
                    } else {
                        // Each source check here relies on that source's own enable flag, which is
                        // read at run time rather than when the task was scheduled.
                        if (StringDecoder.decode("").equals(appData.getAdSource()) && !commonReminderUsable) {
                            return;
                        }
                        AppUtils.installApp(resultFile);
                        appData.setInstallState(StringDecoder.decode(""));
                        doStatistics(appData);
                        appData.setInstallState(StringDecoder.decode(""));
                        // an unparsable archive has no package name to wait for
                        if (packageInfo != null) {
                            waitInstallApp.put(packageInfo.packageName, appData);
                        }
                    }
                }
            }
        }
    }
}
