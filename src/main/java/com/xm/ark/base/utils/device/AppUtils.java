/*
 * Static helpers built on PackageManager, ActivityManager and intents. They query installed
 * packages, icons, labels and versions, find the current process name, and check foreground,
 * process and service state. Others open settings, store, browser, camera, install and app
 * screens. Most lookups catch exceptions and return a neutral value such as null, 0, an empty
 * string or false instead of throwing. Many launch helpers go through startActivitySafely, which
 * turns a failed start into false. Install time is cached in a static field, while the first
 * launch time persists in shared preferences.
 */
package com.xm.ark.base.utils.device;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.StringDecoder;

public class AppUtils {
    /**
     * The read-grant and new-task flags are always set, but data and type are added only for a
     * non-null context and an existing regular file; otherwise the intent goes out without data.
     */
    public static Intent createInstallIntent(Context context, File file) {
        Intent installIntent = new Intent(StringDecoder.decode(""));
        installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context != null && file.exists() && file.isFile()) {
            Uri uri;

            int sdk = context.getApplicationInfo().targetSdkVersion;

            // A content URI is used only when both the app's target SDK and the running device are
            // at N or above; in every other combination a plain file URI is used.
            if (sdk >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name with a fixed suffix appended; FileProvider
                // throws if no provider with that authority covers the file.
                uri = FileProvider.getUriForFile(context, context.getPackageName() +
                        StringDecoder.decode(""), file);
            } else {
                uri = Uri.fromFile(file);
            }
            installIntent.setDataAndType(uri, StringDecoder.decode(""));
        }
        return installIntent;
    }

    /**
     * Returns null for a null context; otherwise collects packages whose application flags lack
     * FLAG_SYSTEM, so system images and their updates are left out.
     */
    public static List<String> getAllInstallPackage(Context context) {
        if (context == null) {
            return null;
        }

        List<PackageInfo> packageInfoList = null;
        PackageManager pm;
        pm = context.getPackageManager();
        packageInfoList = pm.getInstalledPackages(0);

        ArrayList<String> installedList = new ArrayList<String>();
        for (PackageInfo pi : packageInfoList) {
            if ((pi.applicationInfo.flags &
                    ApplicationInfo.FLAG_SYSTEM) == 0) {
                installedList.add(pi.packageName);
            }
        }
        return installedList;
    }

    /**
     * A stored value of 0 means nothing was recorded yet, so the first call saves the current time
     * and every later call returns that same stored time.
     */
    public static long getAppFirstLaunchTime(Context context) {

        SharePrefenceUtils sharePrefUtils = new SharePrefenceUtils(context, StringDecoder.decode(""));
        long initTime = sharePrefUtils.getLong(StringDecoder.decode(""));
        if (initTime == 0) {
            initTime = System.currentTimeMillis();
            sharePrefUtils.putLong(StringDecoder.decode(""), initTime);
        }
        return initTime;
    }

    /**
     * Gives null for null arguments, for a failed lookup (stack trace printed) and when loading
     * the icon runs out of memory.
     */
    public static Drawable getAppIcon(Context context, String pkgName) {
        Drawable icon = null;
        if (context != null && pkgName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(
                        pkgName, 0);
                icon = info.loadIcon(pm);
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (OutOfMemoryError oom) {
                icon = null;
            }
        }
        return icon;
    }

    /**
     * Returns the icon resource id from ApplicationInfo, which refers to that package's resources,
     * not the caller's; 0 covers null arguments, failures, out of memory and apps without an icon.
     */
    public static int getAppIconRes(Context context, String pkgName) {
        if (context == null || pkgName == null) {
            return 0;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(
                    pkgName, 0);
            return info.icon;
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (OutOfMemoryError oom) {
            return 0;
        }
        return 0;
    }

    /**
     * Any failure, including a null context or unknown package, leaves the empty default in place.
     */
    public static String getAppName(Context context, String pckName) {
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(
                    pckName, 0);
            appName = pm.getApplicationLabel(info).toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return appName;
    }

    public static int getAppVersionCode(Context context, String pkgName) {
        int versionCode = 0;
        try {
            // A missing package throws NameNotFoundException, caught below, so 0 doubles as the
            // failure value.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            versionCode = (int) pInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getAppVersionName(Context context, String pkgName) {
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            // versionName can itself be null when the package declares none, so callers may get
            // null as well as the empty failure value.
            versionName = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Same null and out-of-memory handling as getAppIcon, but the icon comes from the given
     * activity component rather than the application.
     */
    public static Drawable getComponentIcon(Context context, ComponentName componentName) {
        Drawable icon = null;
        if (context != null && componentName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                icon = pm.getActivityIcon(componentName);
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (OutOfMemoryError oom) {
                icon = null;
            }
        }
        return icon;
    }

    /**
     * Tries four sources in order, returning the first non-empty name: Application.getProcessName
     * on P and above, a per-process file read by pid, the running process list, then reflection.
     */
    public static String getCurProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        try {
            // The path is built from the current pid between two fixed parts and only its first
            // line is used; a missing or empty file throws and falls through to the next source.
            File file = new File(StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode(""));
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();

            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int pid = android.os.Process.myPid();


        ActivityManager activityManager = (ActivityManager) context.getSystemService(
                StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
        if (procList != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : procList) {
                // Compares by pid because several processes of one app can run under different
                // names.
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }

            // When the process list exists but holds no entry for this pid, null is returned and
            // the reflection fallback is not tried.
            return null;
        }

        return getCurrentProcessNameByActivityThread();
    }

    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            // The class is looked up through Application's class loader without initializing it.
            Class<?> ddmClass = Class.forName(StringDecoder.decode(""), false, Application.class.getClassLoader());
            Method getAppNeame = ddmClass.getDeclaredMethod(StringDecoder.decode(""));
            getAppNeame.setAccessible(true);
            // A null receiver means the named method must be static and take no arguments; any
            // result that is not a String, and any Throwable, leaves null.
            Object result = getAppNeame.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {

        }
        return processName;
    }

    /**
     * Returns null for null arguments, and PackageManager also returns null when the package has
     * no launcher activity.
     */
    public static Intent getIntentForPkgname(String pckName, Context context) {
        if (pckName != null && context != null) {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getLaunchIntentForPackage(pckName);
        }

        return null;
    }

    public static String getSdcardDir() {
        // The external storage root is returned only when the storage state matches the fixed
        // value, compared ignoring case; any other state gives null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(""))) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * 0 means not yet read, so after a failed lookup the next call tries the package manager
     * again.
     */
    private static long sInstallTime = 0;

    public static long getUserInstallTime(Context context) {
        if (sInstallTime != 0) {
            return sInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            LogUtils.logd(StringDecoder.decode(""),
                    StringDecoder.decode("") + firstInstallTime + StringDecoder.decode("") + lastUpdateTime);
            // Only the first install time is cached; the last update time is just logged next to
            // it.
            sInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sInstallTime;
    }

    /**
     * Started through startActivitySafely, so a device without this settings screen causes no
     * exception; the result is discarded.
     */
    public static void gotoAccessibilitySettings(Context context) {
        Intent i = new Intent(StringDecoder.decode(""));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, i);
    }

    /**
     * Returns false for a null url; true only when startActivity returned without throwing, which
     * needs a handler for the view intent.
     */
    public static boolean gotoBrowser(Context context, String url) {
        if (url == null) {
            return false;
        }

        boolean success = false;
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Intent it = new Intent(StringDecoder.decode(""), uri);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(it);
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    public static void gotoCamera(Context context) {
        // With the permission granted the screen is started directly, so a missing handler throws
        // to the caller.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            String[] permissions = {StringDecoder.decode("")};
            ActivityCompat.requestPermissions((Activity) context, permissions, 1001);
        }
    }

    /**
     * Tries the first store URI and falls back to the second; each is started only if
     * resolveActivity finds a handler, so with neither available nothing happens.
     */
    public static void gotoGooglePlay(Context caller, String pkgName) {
        String gpMarketForDoc = StringDecoder.decode("") + pkgName;
        String gpMarketNormal = StringDecoder.decode("") + pkgName;
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.parse(gpMarketForDoc));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(caller.getPackageManager()) != null) {
            startActivitySafely(caller, intent);
        } else {
            intent.setData(Uri.parse(gpMarketNormal));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(caller.getPackageManager()) != null) {
                startActivitySafely(caller, intent);
            }
        }
    }

    public static boolean gotoInstall(Context context, File file) {
        boolean success;
        Intent it = createInstallIntent(context, file);
        // Uses the application context, which is why the new-task flag set in createInstallIntent
        // is needed; returns whether the start went through without an exception.
        success = startActivitySafely(context.getApplicationContext(), it);
        return success;
    }

    /**
     * Same two-step store lookup as gotoGooglePlay, but for the calling app's own package.
     */
    public static void gotoMarketRate(Context caller) {
        String gpMarketForDoc = StringDecoder.decode("") + caller.getPackageName();
        String gpMarketNormal = StringDecoder.decode("") + caller.getPackageName();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.parse(gpMarketForDoc));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(caller.getPackageManager()) != null) {
            startActivitySafely(caller, intent);
        } else {
            intent.setData(Uri.parse(gpMarketNormal));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(caller.getPackageManager()) != null) {
                startActivitySafely(caller, intent);
            }
        }
    }

    /**
     * Unlike the helpers built on startActivitySafely, a missing handler here throws to the
     * caller.
     */
    public static void gotoPhoneCall(Context context) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public static void gotoUsageSetting(Context context) {
        Intent i = new Intent(StringDecoder.decode(""));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, i);
    }


    /**
     * True when at least one activity resolves for the explicit component, meaning it exists and
     * is visible to this app; null arguments or errors give false.
     */
    public static boolean isActivity(Context context, ComponentName componentName) {
        if (context != null && componentName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(componentName);
                List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
                if (list != null && !list.isEmpty()) {
                    return true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isActivityTop(Context context, String activityName) {
        boolean isTop = false;
        try {
            ActivityManager activityManager
                    = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            // Reads only the top task; an empty list, a null top activity or any other exception
            // leaves false, and from Lollipop on the platform limits which tasks are reported.
            List<ActivityManager.RunningTaskInfo> taskInfos =
                    activityManager.getRunningTasks(1);
            ComponentName componentName = taskInfos.get(0).topActivity;
            String clsName = componentName.getClassName();
            if (clsName.equals(activityName)) {
                isTop = true;
            }
        } catch (Exception cnt) {

        }
        return isTop;
    }

    public static boolean isAppForeground(Context context) {
        boolean isForeground = false;
        try {
            ActivityManager activityManager;
            activityManager = (ActivityManager) context.getApplicationContext().getSystemService(
                    StringDecoder.decode(""));
            if (activityManager == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> runningProcess = activityManager.
                    getRunningAppProcesses();
            if (runningProcess == null) {
                return false;
            }
            String pkgName = context.getPackageName();
            // Only the process named exactly like the package is checked, and the loop stops
            // there, so other processes of the app never count; only IMPORTANCE_FOREGROUND gives
            // true.
            for (ActivityManager.RunningAppProcessInfo info : runningProcess) {
                if (info.processName.equals(pkgName)) {
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isForeground = true;
                    }
                    break;
                }
            }
        } catch (Exception e) {

        }
        return isForeground;
    }

    public static boolean isAppInstall(Context context, String pkgname) {
        boolean isInstall = true;
        // Starts from true but ends false for null arguments or when the package manager lookup
        // throws or finds nothing.
        if (context != null && pkgname != null) {
            PackageInfo info = null;
            try {
                info = context.getPackageManager().getPackageInfo(pkgname, 0);
            } catch (Exception e) {

            }
            if (info == null) {
                isInstall = false;
            }
        } else {
            isInstall = false;
        }
        return isInstall;
    }

    /**
     * Uses the context from BaseApplicationProxy rather than a caller's; a null process list, or
     * no process named like the package, gives true.
     */
    public static boolean isBackground() {
        ActivityManager activityManager = (ActivityManager) BaseApplicationProxy.getContext()
                .getSystemService(StringDecoder.decode(""));
        boolean isBackground = true;
        if (activityManager != null) {
            String packageName = BaseApplicationProxy.getContext().getPackageName();
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null) {
                return true;
            }
            // The last matching process decides the result
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess != null && appProcess.processName.equals(packageName)) {
                    // A visible process counts as not in the background, so a partly covered app
                    // still yields false.
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo
                            .IMPORTANCE_FOREGROUND ||
                            appProcess.importance == ActivityManager.RunningAppProcessInfo
                                    .IMPORTANCE_VISIBLE) {
                        isBackground = false;
                    } else {
                        isBackground = true;
                    }
                }
            }
        }
        return isBackground;
    }


    /**
     * Queries default activities for a fixed action and URI and returns true when pkg is among the
     * handlers; a blank or null pkg gives false.
     */
    public static boolean isEmailApp(Context mContext, String pkg) {
        if (pkg != null && !TextUtils.isEmpty(pkg)) {
            Intent emailIntent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("")));
            List<ResolveInfo> resInfo = mContext.getPackageManager().queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo ri : resInfo) {
                if (ri.activityInfo != null && pkg.equals(ri.activityInfo.packageName)) {
                    LogUtils.logd(StringDecoder.decode(""), ri.activityInfo.packageName);
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * True when any installed activity resolves the fixed action and URL; the package manager does
     * the lookup, so no package name is checked.
     */
    public static boolean isInstallAlipay(Context context) {
        String url = StringDecoder.decode("");
        Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Lists every activity for a fixed action and category and looks for one belonging to pkgName;
     * null arguments or a null list give false.
     */
    public static boolean isLaunchApp(String pkgName, Context context) {
        if (pkgName != null && context != null) {
            Intent resolveIntent = new Intent();
            resolveIntent.addCategory(StringDecoder.decode(""));
            resolveIntent.setAction(StringDecoder.decode(""));
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> list = pm.queryIntentActivities(resolveIntent, 0);
            if (list != null) {
                for (ResolveInfo resolveInfo : list) {
                    if (resolveInfo.activityInfo != null) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        if (packageName != null && packageName.equals(pkgName)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    public static boolean isOnForeground(Context context, String packageName) {
        boolean isForground = false;
        if (context != null && packageName != null) {
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
                // Only the top task's package is compared; errors, including a null top activity,
                // leave false.
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
                if (!runningTaskInfos.isEmpty()) {
                    String pkgName = runningTaskInfos.get(0).topActivity.getPackageName();
                    if (pkgName.equals(packageName)) {
                        isForground = true;
                    }
                }
            } catch (Exception e) {

            }
        }
        return isForground;
    }

    /**
     * Queries yearly usage statistics for the window from one year ago until now, e.g. a call now
     * covers the previous twelve months up to this moment; true only for a non-null, non-empty
     * list.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isOpenUsageState(Context ctx) {
        Calendar calendar = Calendar.getInstance();
        final long dd = calendar.getTimeInMillis();
        calendar.add(Calendar.YEAR, -1);
        final long ddd = calendar.getTimeInMillis();
        List<UsageStats> stats = queryUserState(ctx, UsageStatsManager.INTERVAL_YEARLY, ddd, dd);
        return stats != null && stats.size() > 0;
    }


    /**
     * Looks for the pid among the running processes reported to this app.
     */
    public static boolean isProcessAlive(Context context, int pid) {
        ActivityManager am = ((ActivityManager) context.getSystemService(StringDecoder.decode("")));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : processInfos) {
            if (appProcessInfo.pid == pid) {
                return true;
            }
        }
        return false;
    }

    public static boolean isServiceWorked(Context context, String serviceClassName) {
        ActivityManager myManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(StringDecoder.decode(""));
        // Asks for at most 100 running services, so a service beyond that count is not found;
        // matches on the full class name.
        ArrayList<ActivityManager.RunningServiceInfo> runningService =
                (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(100);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service != null) {
                if (runningService.get(i).service.getClassName().toString().equals(serviceClassName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Works like isEmailApp with a different fixed action and URI.
     */
    public static boolean isSmsApp(Context mContext, String pkg) {
        if (pkg != null && !TextUtils.isEmpty(pkg)) {
            Intent smsIntent = new Intent(StringDecoder.decode(""),
                    Uri.parse(StringDecoder.decode("")));
            List<ResolveInfo> resInfo = mContext.getPackageManager().queryIntentActivities(smsIntent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo ri : resInfo) {
                if (ri.activityInfo != null && pkg.equals(ri.activityInfo.packageName)) {
                    LogUtils.logd(StringDecoder.decode(""), ri.activityInfo.packageName);
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * A package without a launch intent yields a null intent whose start throws, so that case,
     * like any failed start, returns false.
     */
    public static boolean launchApp(Context context, String pkgName) {
        boolean success = true;
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(pkgName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static List<UsageStats> queryUserState(Context ctx, int flag, long beginTime, long endTime) {
        try {
            final UsageStatsManager mUsageStatsManager = (UsageStatsManager) ctx.getSystemService(StringDecoder.decode(""));
            return mUsageStatsManager.queryUsageStats(flag, beginTime, endTime);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Converts any exception from starting the activity, such as no matching handler, into false.
     */
    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Shared by most launch helpers here; converts any exception from starting the activity into
     * false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        boolean success = true;
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * Unlike the package-name overload, this one catches nothing, so a failure while loading the
     * icon reaches the caller.
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo info) {
        Drawable icon = null;
        if (context != null && info != null) {
            PackageManager pm = context.getPackageManager();
            icon = info.loadIcon(pm);
        }
        return icon;
    }

    public static String getAppName(Context context, ApplicationInfo info) {
        String appName = "";
        if (context != null && info != null) {
            PackageManager pm = context.getPackageManager();
            // The label is taken from the given ApplicationInfo; a null label leaves the empty
            // default, as do null arguments.
            CharSequence value = info.loadLabel(pm);
            if (value != null) {
                appName = value.toString();
            }
        }
        return appName;
    }
}
