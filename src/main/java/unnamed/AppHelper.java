/*
 * Process-wide static state plus helpers: application references, launch config and product
 * parameters, and the ad SDK start-up. It also covers request builders, Sensors reporting through
 * AnalyticsHelper, key-value storage through KeyValueStore, file copying and alarm-clock time
 * arithmetic. Most members are static and forward to a single other class. The alarm helpers store
 * days Monday=1 to Sunday=7 as bits of a repeat mode and return delays as int milliseconds. Set
 * application and adManager before calling initAdSdk(), startMainFlow or refreshAds, which
 * otherwise pass null or do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.obraren.location.LocationModel;
import com.obraren.tool.router.service.IEcpmService;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.ObservableRemoveView;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.utils.DialogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The app's shared state (application, launch config, product parameters, start-up manager) and the helpers
 * its pages, ad SDK, alarm clock and wallpapers share.
 */
public class AppHelper {

    /**
     * initAdSdk(Application) is the only instance method, and the static initAdSdk() reaches it
     * through this instance.
     */
    public static final AppHelper INSTANCE = new AppHelper();

    /**
     * Null until the application assigns it. The static initAdSdk(), startMainFlow and refreshAds
     * all read it.
     */
    public static Application application;
    public static Application hostApplication;
    /** Launch config of the app, set by the application. */
    public static LaunchConfig configHolder = new LaunchConfig();
    /** Product parameters handed to the tool services. */
    public static final Params params = new Params();
    /** The start-up manager, set by the application. */
    public static AdManager adManager;
    /** Host check run before a scene page is opened from a web page. */
    public static Predicate2<Runnable> runnableQueue;
    /** Config values shown by the debug pages, by key. */
    public static Map<String, String> entries;
    /**
     * Set just before AdSdkCore.initSdk2 is called, so later initAdSdk calls skip that step.
     */
    public static boolean sdkInitialized;
    public static boolean initialized;

    /**
     * Built on the first getStatistics call and reused afterwards.
     */
    private static IThirdPartyStatistics statistics;
    /**
     * Only one loading dialog is tracked at a time: showLoading replaces the previous one.
     */
    private static Dialog loadingDialog;

    /** Launch config of the app. */
    public static class LaunchConfig {
        public String productId;
        public String appName;
        public String versionName;
        public String deviceId;
        public String oaid;
        public String userId;
        public String channel;
        public String mode;
        public String appId;
        public String appSecret;
        public String thirdPartyStatistics;
        public String weatherConfig;
        public String excitationConfig;
        public boolean ecpmLimited;
        public boolean preloadLimited;
        public IEcpmService.EcpmConfigBean configBean;
        public Object upgradeConfig;
        public boolean disabled;
        public boolean autoRefresh;
        public List<Class> excludedActivities;
    }

    /** Product parameters of this build. */
    public static class Params {
        /**
         * Fields with decoded defaults are fixed per build. userId starts empty, and netMode and
         * buildCode start at 0.
         */
        public int netMode;
        public String prdId = StringDecoder.decode("");
        public String channel = StringDecoder.decode("");
        public String appKey = StringDecoder.decode("");
        public String sdkVersion = StringDecoder.decode("");
        public String userId = "";
        public int buildCode;
        /**
         * Brand and model are read from android.os.Build when the Params object is created.
         */
        public String deviceBrand = Build.BRAND;
        public String deviceModel = Build.MODEL;
        public String flavor = StringDecoder.decode("");
        public String serverUrl = StringDecoder.decode("");
        public String apiHost = StringDecoder.decode("");
        public String packageName = StringDecoder.decode("");
        public String versionName = StringDecoder.decode("");
        public String buildType = StringDecoder.decode("");
    }

    // ---- start-up

    public void initAdSdk(Application app) {
        // The application is registered with AdSdkCore only when it has none yet, so a later call
        // with another app keeps the first.
        if (AdSdkCore.application == null) {
            AdSdkCore.initApplication(app, false);
        }
        // The second stage needs sceneAdParams. While they are null, nothing more happens, and a
        // later call can still run that stage.
        if (!sdkInitialized && AdSdkCore.sceneAdParams != null) {
            sdkInitialized = true;
            AdSdkCore.initSdk2();
        }
    }

    public static void initAdSdk() {
        // Passes the static application, which is null until the application sets it.
        INSTANCE.initAdSdk(application);
    }

    /** First start: fetch the start-up strategy. */
    public static void startMainFlow() {
        // Skipped without notice while either adManager or application is unset. The same holds
        // for refreshAds.
        if (adManager != null && application != null) {
            adManager.fetchStrategy(application);
        }
    }

    /** Starts the delayed start-up tasks of the app's functions. */
    public static void refreshAds() {
        if (adManager != null && application != null) {
            adManager.startTask(application);
        }
    }

    public static void populate() {
        // Builds a new one-entry map, keyed by the product id and holding the app name, then swaps
        // it in whole. The value is an empty name if configHolder has been set to null.
        Map<String, String> values = new HashMap<>();
        values.put(params.prdId, configHolder != null ? configHolder.appName : "");
        entries = values;
    }

    public static String getChannel(Context context) {
        try {
            // Reads the channel from the manifest meta-data. The result is null when there is no
            // meta-data bundle, the key is missing, or the lookup throws.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(StringDecoder.decode(""));
        } catch (Exception e) {
            return null;
        }
    }

    public static void launchApp(String packageName) {
        AppUtils.launchApp(packageName);
    }

    // ---- requests

    public static RequestBuilder createRequest(String url) {
        // createRequest, newRequest and createRecord are identical: each returns a fresh builder
        // for the url.
        return RequestBuilder.create(url);
    }

    public static RequestBuilder newRequest(String url) {
        return RequestBuilder.create(url);
    }

    public static RequestBuilder createRecord(String url) {
        return RequestBuilder.create(url);
    }

    public static RequestBuilder createGetRequest(String url) {
        RequestBuilder builder = RequestBuilder.create(url);
        // The only difference from the other factories is that method is set to 1 on the builder.
        builder.method = 1;
        return builder;
    }

    public static String getRequestUrl(String path) {
        return ApiUrls.getUrl(path);
    }

    /** Adds the scene and position of the ad path to the page url. */
    public static String appendAdPathParams(String url, SceneAdPath path) {
        // An empty url or a null path returns the url unchanged, with no parameters added.
        if (TextUtils.isEmpty(url) || path == null) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        // Joins with & when a ? appears anywhere in the url, otherwise with ?: "a?x=1" becomes
        // "a?x=1&…" and "a" becomes "a?…".
        builder.append(url.contains("?") ? '&' : '?');
        builder.append(StringDecoder.decode("")).append('=').append(path.getActivityEntrance());
        builder.append('&').append(StringDecoder.decode("")).append('=').append(path.getActivitySource());
        return builder.toString();
    }

    public static String getNetType() {
        return getNetworkType();
    }

    public static String getNetworkType() {
        // Empty string when there is no connectivity service, no active network, or the active one
        // is not connected. Otherwise it returns NetworkInfo's type name, such as WIFI or MOBILE.
        ConnectivityManager manager = (ConnectivityManager) AdSdkCore.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }

    // ---- ad SDK

    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem config,
                                          IAdListener listener, AdWorkerParams params, String position) {
        // Plain factory call. Unlike the longer overload, it leaves session, request, timing,
        // expiry and target worker unset.
        return AdComponentLoaderFactory.createLoader(context, adSource, config, listener, params, position);
    }

    /** The loader of one ad source of the worker's position, ready to load. */
    public static AdLoader createAdLoader(String sessionId, Context context, PositionConfigBean.PositionConfigItem config,
                                          IAdListener listener, AdWorkerParams params, SceneAdRequest request,
                                          long requestTimeCost, String position, AdWorker worker, long expireTime) {
        // Looks up the source for the config's platform in the shared AdSourceManager. The result
        // is null when the manager is unset, the platform has no source, or the factory returns no
        // loader.
        AdSourceManager sources = AdSourceManager.instance;
        AdSource adSource = sources == null ? null : sources.getSource(config.getAdPlatform());
        if (adSource == null) {
            return null;
        }
        AdLoader loader = AdComponentLoaderFactory.createLoader(context, adSource, config, listener, params, position);
        if (loader == null) {
            return null;
        }
        // Session, request, config time cost, cache expiry and target worker are all set before
        // the loader is returned, so callers get it ready to load.
        loader.setSessionId(sessionId);
        loader.setSceneAdRequest(request);
        loader.setRequestConfigTimeCost(requestTimeCost);
        loader.setCacheExpireTime(expireTime);
        loader.setTargetWorker(worker, position);
        return loader;
    }

    public static void notifyListeners(String sessionId, String positionId, String sourceType, int code, String message) {
        // Only writes one log line with the five values separated by spaces.
        LogUtils.logi(AppHelper.class.getSimpleName(), sessionId + ' ' + positionId + ' ' + sourceType + ' ' + code + ' ' + message);
    }

    /** Calls the listener when the child view is taken out of the container. */
    public static void attachRemoveListener(ViewGroup container, View child, ObservableRemoveView.OnViewRemovedListener listener) {
        // A ViewGroup holds a single hierarchy listener, so this replaces any listener the
        // container already had.
        container.setOnHierarchyChangeListener(new ChildRemovedListener(listener, child));
    }

    /** The host's third-party statistics; uploads nothing when the host has none. */
    public static IThirdPartyStatistics getStatistics() {
        // Resolved once: the host's statistics class is instantiated by reflection. Any failure
        // there, including a null class or one without a public no-argument constructor, falls
        // back to a no-op implementation, which is then kept.
        if (statistics == null) {
            Class<? extends IThirdPartyStatistics> statisticsClass =
                    ModuleService.getService(IModuleSceneAdService.class).getThirdPartyStatisticsClass();
            try {
                statistics = statisticsClass.newInstance();
            } catch (Exception e) {
                statistics = new IThirdPartyStatistics() {
                    @Override
                    public void execUpload(Context context, String event, JSONObject params) {
                    }
                };
            }
        }
        return statistics;
    }

    // ---- statistics

    public static void trackEvent(String eventName) {
        // Every tracking helper below ends in AnalyticsHelper.track. An event with no properties
        // is sent with an empty JSON object.
        AnalyticsHelper.track(eventName, new JSONObject());
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        AnalyticsHelper.track(eventName, properties);
    }

    /**
     * trackClick, report, reportEvent and recordEvent are all aliases of trackEvent(String).
     */
    public static void trackClick(String eventName) {
        trackEvent(eventName);
    }

    public static void report(String eventName) {
        trackEvent(eventName);
    }

    public static void reportEvent(String eventName) {
        trackEvent(eventName);
    }

    public static void recordEvent(String eventName) {
        trackEvent(eventName);
    }

    public static void trackBooleanEvent(String eventName, boolean value) {
        // The boolean is sent as the text "true" or "false".
        AnalyticsHelper.track(eventName, AnalyticsHelper.properties(StringDecoder.decode(""), String.valueOf(value)));
    }

    /** A step of the privacy dialogs: the dialog and the action taken. */
    public static void trackIntPair(int scene, int action) {
        // Both ints become strings in a property object of two pairs, for example scene 2 and
        // action 1 become "2" and "1".
        AnalyticsHelper.track(StringDecoder.decode(""), AnalyticsHelper.properties(
                StringDecoder.decode(""), String.valueOf(scene), StringDecoder.decode(""), String.valueOf(action)));
    }

    public static void trackCountEvent(int scene, int action) {
        // Alias of trackIntPair.
        trackIntPair(scene, action);
    }

    /**
     * Like trackIntPair but with a single pair.
     */
    public static void trackIntEvent(int scene) {
        AnalyticsHelper.track(StringDecoder.decode(""), AnalyticsHelper.properties(StringDecoder.decode(""), String.valueOf(scene)));
    }

    /**
     * trackAdEvent and trackWallpaperAction pass a null entry, which trackWallpaper turns into the
     * text "null".
     */
    public static void trackAdEvent(String source, String action, Object type, Object category, Object id, Object title) {
        trackWallpaper(source, action, type, category, id, title, null);
    }

    public static void trackWallpaperAction(String source, String action, Object type, Object category, Object id, Object title) {
        trackWallpaper(source, action, type, category, id, title, null);
    }

    public static void trackDetailedEvent(String action, Object type, Object category, Object id, Object title, Object entry) {
        // Same as trackWallpaper with a fixed source value in place of a caller-supplied one.
        trackWallpaper(StringDecoder.decode(""), action, type, category, id, title, entry);
    }

    public static void trackSensorsEvent(String source, String action, Object type, Object category, Object id, Object title, Object entry) {
        trackWallpaper(source, action, type, category, id, title, entry);
    }

    public static void trackWallpaperEvent(String source, String action, Object type, Object category, Object id, Object title, Object entry) {
        trackWallpaper(source, action, type, category, id, title, entry);
    }

    public static void trackSensorsEventQuietly(String source, String action, Object type, Object category, Object id, Object title, Object entry) {
        // Swallows any exception from tracking. The other variants let it propagate to the caller.
        try {
            trackWallpaper(source, action, type, category, id, title, entry);
        } catch (Exception ignored) {
        }
    }

    /** An action on a wallpaper: where, what, and which wallpaper. */
    private static void trackWallpaper(String source, String action, Object type, Object category, Object id, Object title, Object entry) {
        // Seven key/value pairs. source and action are put as given, while the five Object values
        // go through String.valueOf, so a null there arrives as the text "null".
        AnalyticsHelper.track(StringDecoder.decode(""), AnalyticsHelper.properties(
                StringDecoder.decode(""), source,
                StringDecoder.decode(""), action,
                StringDecoder.decode(""), String.valueOf(type),
                StringDecoder.decode(""), String.valueOf(category),
                StringDecoder.decode(""), String.valueOf(id),
                StringDecoder.decode(""), String.valueOf(title),
                StringDecoder.decode(""), String.valueOf(entry)));
    }

    public static void postEvent(int what) {
        // Posts a CommonEvent with this code and a null payload to the default EventBus.
        EventBus.getDefault().post(new CommonEvent(what, null));
    }

    // ---- stored values

    public static void putBoolean(String key, boolean value) {
        // Writes straight to the store behind KeyValueStore.
        KeyValueStore.store.encode(key, value);
    }

    public static void saveGuideStep(int step) {
        // saveGuideStep and setMode each write an int under a fixed key of their own.
        KeyValueStore.putInt(StringDecoder.decode(""), step);
    }

    public static void setMode(int mode) {
        KeyValueStore.putInt(StringDecoder.decode(""), mode);
    }

    public static void cacheTimestamp(String key) {
        // Stores the current wall-clock time in milliseconds under the key, for isExpired to
        // compare later.
        KeyValueStore.store.encode(key, System.currentTimeMillis());
    }

    /** Whether the time stored under the key is two days old or more (or none is stored). */
    public static boolean isExpired(String key) {
        // 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms. A stored time in the future, for example after
        // the clock was set back, gives a negative difference and counts as not expired.
        return System.currentTimeMillis() - KeyValueStore.getLong(key) >= 2 * 24 * 60 * 60 * 1000L;
    }

    // ---- permissions and location

    public static boolean hasPermission(Context context, String permission) {
        // True only for PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Locates the device; the location helper keeps the result. */
    public static void startLocation() {
        // All three callbacks are empty, so this only starts locating: success, error and a
        // permission request get no reaction here.
        LocationHelper.getInstance().requestLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess(LocationModel locationModel) {
            }

            @Override
            public void onLocationError(String error) {
            }

            @Override
            public void onPermissionRequired() {
            }
        });
    }

    public static void onPermissionGranted() {
        // Starts locating again once the permission has been granted.
        startLocation();
    }

    // ---- ui

    public static void showLoading(Activity activity) {
        // Closes and drops any previous dialog first, so at most one dialog is tracked.
        hideLoading();
        loadingDialog = DialogUtils.createProcessDialog(activity);
        loadingDialog.show();
    }

    public static void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a second hideLoading does nothing.
        loadingDialog = null;
    }

    public static FragmentManager getFragmentManager(Context context) {
        // Null for any context that is not itself a FragmentActivity, including application
        // contexts and wrappers around an activity.
        return context instanceof FragmentActivity ? ((FragmentActivity) context).getSupportFragmentManager() : null;
    }

    public static int getIconResId(String skycon) {
        // getIconResId and getWeatherIconRes give the same result for the same skycon.
        return WeatherResourceMapper.getWeatherIconRes(skycon);
    }

    public static int getWeatherIconRes(String skycon) {
        return WeatherResourceMapper.getWeatherIconRes(skycon);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The clip label is null. Nothing is copied when no clipboard service is available.
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    // ---- beans and files

    public static <T> T convert(Object source, Class<T> type) {
        // Copies through a fastjson round trip: the source is serialized and parsed as the target
        // type, so only properties fastjson writes carry over. copyBean does the same.
        return JSON.parseObject(JSON.toJSONString(source), type);
    }

    public static <T> T copyBean(Object source, Class<T> type) {
        return JSON.parseObject(JSON.toJSONString(source), type);
    }

    public static boolean copyFile(File file, InputStream input, long total, ProgressListener3 listener) {
        // Creates missing parent folders. The result of mkdirs is not checked, so a failure shows
        // up when the output stream is opened and ends as false.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes both the caller's input and the output, whether the copy
        // succeeds or not.
        try (InputStream in = input; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int read;
            // Copies in 8 KB chunks and reports the running byte count after every chunk. total is
            // only passed through to the listener, never compared with done.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (listener != null) {
                    listener.onProgress(done, total);
                }
            }
            out.flush();
            // Any exception from opening, reading, writing or closing returns false and leaves a
            // partly written file in place.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean writeToFile(File file, InputStream input, long total, ProgressListener3 listener) {
        return copyFile(file, input, total, listener);
    }

    /** The size in B, KB, MB or GB, with the given number of decimals. */
    public static String formatFileSize(long bytes, int decimals) {
        String[] units = {"B", "KB", "MB", "GB"};
        double size = bytes;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or GB is reached. With one decimal, 1536
        // gives "1.5KB" and 5,368,709,120 gives "5.0GB". There is no space before the unit, and
        // the default locale may print a comma as the decimal mark.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%." + decimals + "f", size) + units[unit];
    }

    // ---- alarm clock: days are 1 (Monday) to 7 (Sunday); a repeat mode has the bit 7 - day set for each day

    public static List<Integer> flagsToList(int repeatMode) {
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            // Monday (1) is bit 6 and Sunday (7) is bit 0, so repeatMode 65 (binary 1000001) gives
            // [1, 7]. Bits above bit 6 are ignored.
            if (((repeatMode >> (7 - day)) & 1) != 0) {
                days.add(day);
            }
        }
        return days;
    }

    /** Milliseconds until the alarm rings next. */
    public static int computeValue(int repeatMode, int hour, int minute) {
        // A mode of 0 gives the delay to the next hour:minute. Any other mode looks for the
        // nearest listed weekday. A mode with only bits above bit 6 gives an empty list and ends
        // in the same fallback.
        return repeatMode == 0 ? nextDelay(hour, minute) : minComputedSize(hour, minute, flagsToList(repeatMode));
    }

    /** Milliseconds until the next time the clock shows hour:minute. */
    public static int nextDelay(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, hour);
        next.set(Calendar.MINUTE, minute);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // A time now or already past today moves to tomorrow: at exactly 08:30:00, asking for
        // 08:00 gives 23.5 h = 84,600,000 ms.
        if (!next.after(now)) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The result is at most 24 h = 86,400,000 ms, far below Integer.MAX_VALUE, so the int cast
        // keeps the value.
        return (int) (next.getTimeInMillis() - now.getTimeInMillis());
    }

    /** Milliseconds until hour:minute on the nearest of the days. */
    public static int minComputedSize(int hour, int minute, List<Integer> days) {
        Calendar now = Calendar.getInstance();
        int best = Integer.MAX_VALUE;
        // Offsets 0 to 7 cover today through the same weekday next week, so a weekly alarm whose
        // time today has passed is found 7 days out.
        for (int offset = 0; offset <= 7; offset++) {
            Calendar candidate = (Calendar) now.clone();
            candidate.add(Calendar.DAY_OF_MONTH, offset);
            candidate.set(Calendar.HOUR_OF_DAY, hour);
            candidate.set(Calendar.MINUTE, minute);
            candidate.set(Calendar.SECOND, 0);
            candidate.set(Calendar.MILLISECOND, 0);
            // Calendar counts Sunday=1 to Saturday=7. (d + 5) % 7 + 1 maps Monday (2) to 1,
            // Saturday (7) to 6 and Sunday (1) to 7, which matches flagsToList.
            int day = (candidate.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            if (candidate.after(now) && days.contains(day)) {
                // The largest candidate, 7 days = 604,800,000 ms, still fits in an int.
                best = (int) Math.min(best, candidate.getTimeInMillis() - now.getTimeInMillis());
            }
        }
        // When no listed day matches, for example with an empty list, the result falls back to the
        // next hour:minute on any day.
        return best == Integer.MAX_VALUE ? nextDelay(hour, minute) : best;
    }

    /** Days, hours and minutes of the duration. */
    public static String formatDuration(long millis) {
        // Rounds up to whole minutes: 1 ms and 60,000 ms both give 1, and 60,001 gives 2. For
        // example, 90,061,000 ms gives 1502 minutes, which is 1 day, 1 hour and 2 minutes. Zero
        // days or hours are left out, but minutes always appear, so 0 ms prints 0 minutes.
        long minutes = (millis + 59999) / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        minutes = minutes % 60;
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append(StringDecoder.decode(""));
        }
        if (hours > 0) {
            builder.append(hours).append(StringDecoder.decode(""));
        }
        builder.append(minutes).append(StringDecoder.decode(""));
        return builder.toString();
    }

    public static String formatDays(List<Integer> days) {
        return formatRepeatDays(days);
    }

    public static String formatRepeatDays(List<Integer> days) {
        // The name for a day is picked at index day − 1, so the names must stay in
        // Monday-to-Sunday order.
        String[] names = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        StringBuilder builder = new StringBuilder();
        // Days come out in ascending order, separated by single spaces, whatever the list order.
        // Duplicates and values outside 1..7 add nothing.
        for (int day = 1; day <= 7; day++) {
            if (days.contains(day)) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(names[day - 1]);
            }
        }
        return builder.toString();
    }

    public static String formatMinutesSeconds(int hour, int minute) {
        // Both numbers are zero-padded to two digits: 7 and 5 give "07:05".
        return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
    }
}
