/*
 * Collects device and environment facts for an Android app: network type, app version, Android ID,
 * IMEI, IMSI, MAC address, screen size, location, locale strings, user agents and debug settings.
 * Every method is static and reads from the Context passed in, from system services or from system
 * properties. Several results are memoized in static fields, so later calls skip the system
 * lookups and ignore the Context they are given. Android ID, IMEI and the A/B split read flags or
 * the Application from the IModuleSceneAdService returned by ModuleService, so that service must
 * be registered before they run. The user-agent getters return null until the background task
 * started by initUserAgent has finished.
 */
package com.xm.ark.base.utils.device;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

/**
 * 设备机器
 * 包含获取机器信息IMEI、机器MAC、页面大小等
 *
 */

public class Machine {
    /**
     * Always true, so the SDK branch inside getIMEI is always taken.
     */
    public static final boolean IS_SDK_ABOVE_KITKAT = true;
    /**
     * Cached IMEI; once getIMEI stores a non-null value here, every later call returns it without
     * querying the telephony service.
     */
    private static String sImei = null;
    /**
     * Cached MAC, written by getMac only when a lookup returns non-null.
     */
    private static String sMac = null;
    /**
     * Android ID cache shared by getAndroidId and getDeviceAndroidId; it is written by either
     * method.
     */
    private static String sAndroidId;
    /**
     * Cached fix as {longitude, latitude}, with longitude first; the same array instance is handed
     * to every caller.
     */
    private static double[] sLocation;

    /**
     * Written only by the background task in initUserAgent.
     */
    private static String sUserAgentHttp;
    private static String sUserAgentWeb;

    /**
     * Meaningful only once sCheckTablet is true.
     */
    private static boolean sIsTablet;
    /**
     * Set on the first isTablet call so the screen-layout check runs once per process.
     */
    private static boolean sCheckTablet;
    /**
     * Zero means unknown, so getInstallTime repeats the package lookup until it gets a positive
     * time.
     */
    private static long sfirstInstallTime;

    /**
     * Maps the active network to a label string, or returns "" when there is no active network or
     * a lookup throws. Type 1 equals ConnectivityManager.TYPE_WIFI; mobile networks are split by
     * subtype, and any other transport gets its own label.
     */
    public static String buildNetworkState(Context ctx) {
        String net = "";
        try {
            ConnectivityManager manager =
                    (ConnectivityManager) ctx
                            .getSystemService(StringDecoder.decode(""));
            NetworkInfo info = manager.getActiveNetworkInfo();
            // 无网络
            if (info == null) {
                return net;
            } else if (info.getType() == 1) {// Wifi
                net = StringDecoder.decode("");
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Subtypes fall into three explicit groups plus a default. For example,
                // NETWORK_TYPE_HSPA falls into the second group, NETWORK_TYPE_LTE reaches its own
                // case, and an unlisted subtype such as NETWORK_TYPE_NR uses the default label.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:// 1
                    case TelephonyManager.NETWORK_TYPE_EDGE:// EDGE
                        net = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA: // 3.5G
                    case TelephonyManager.NETWORK_TYPE_HSPA: // 3.5G
                    case TelephonyManager.NETWORK_TYPE_HSUPA: // 3.5G
                    case TelephonyManager.NETWORK_TYPE_CDMA: // CDMA
                    case TelephonyManager.NETWORK_TYPE_EVDO_0: // CDMA2000
                    case TelephonyManager.NETWORK_TYPE_EVDO_A: // CDMA2000
                    case TelephonyManager.NETWORK_TYPE_EVDO_B: // CDMA2000
                    case TelephonyManager.NETWORK_TYPE_1xRTT: // CDMA2000
                    case TelephonyManager.NETWORK_TYPE_EHRPD: // CDMA2000
                    case TelephonyManager.NETWORK_TYPE_IDEN: // iDen
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        net = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:// 13
                        net = StringDecoder.decode("");
                        break;
                    default:
                        net = StringDecoder.decode("");

                        break;
                }
            } else {
                net = StringDecoder.decode("");
            }
        } catch (Exception e) {
        }
        // An exception anywhere above is swallowed, and the label assigned so far is returned,
        // normally "".
        return net;
    }

    /**
     * Returns the versionName of this app's own package; it stays "" only when getPackageInfo
     * throws.
     */
    public static String buildVersion(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Returns the versionCode of this app's own package, or 0 when the package lookup throws.
     */
    public static int buildVersionCode(Context context) {
        int code = 0;
        try {
            code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    /**
     * Resolution order matters. A debug build first asks AndroidIdUtils for an ID tied to the
     * product id; that value is not cached and takes priority over the cache. After that come the
     * cache, then the disable flag, then the system setting.
     */
    public static String getAndroidId(Context context) {

        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service != null && service.isDebug()) {
            String androidId = AndroidIdUtils.getAndroidId(context, service.getPrdId());
            if (!TextUtils.isEmpty(androidId)) {
                return androidId;
            }
        }

        if (sAndroidId != null) {
            return sAndroidId;
        }

        // The flag is checked only when nothing is cached, so an ID cached before the flag was set
        // is still returned.
        if (service.isDisableAndroidId()) {
            return "";
        }

        // getDeviceAndroidId already stores its result in sAndroidId; the assignment below repeats
        // that only for non-empty values.
        String androidId = getDeviceAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            sAndroidId = androidId;
        }
        return androidId;
    }

    /**
     * Returns the SIM operator code from TelephonyManager; a null context or any Throwable from
     * the lookup leaves the decoded default.
     */
    public static String getCnUser(Context context) {
        String result = StringDecoder.decode("");
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                result = tm.getSimOperator();
            } catch (Throwable e) {
            }
        }
        return result;
    }

    /**
     * Reads the ID from Settings.Secure and caches whatever comes back, even an empty string. A
     * null context returns null and leaves the cache untouched, so a later call tries again.
     */
    public static String getDeviceAndroidId(Context context) {
        if (sAndroidId != null) {
            return sAndroidId;
        }

        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);

        if (service.isDisableAndroidId()) {
            return "";
        }

        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
            sAndroidId = androidId;
        }
        return androidId;
    }

    /**
     * Joins the default display's pixel width and height with a decoded separator; for example,
     * widthPixels 1080 and heightPixels 2340 give 1080, the separator, then 2340.
     */
    public static String getDisplay(Context ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) ctx.getSystemService(StringDecoder.decode(""));
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return AdLogFormatter.builderOf(width).append(StringDecoder.decode("")).append(height).toString();
    }

    /**
     * Pixel height of the default display, read fresh on each call.
     */
    public static int getDisplayHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Pixel width of the default display, read fresh on each call.
     */
    public static int getDisplayWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取IMEI
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context ctx) {
        // A cached non-null value, even "", is returned at once; only a non-empty one is logged.
        if (sImei != null) {
            if (!TextUtils.isEmpty(sImei)) {
                String label = StringDecoder.decode("");
                AdLogFormatter.appendAndLog(new StringBuilder().append(StringDecoder.decode("")), sImei, label);
            }
            return sImei;
        }
        String imei = null;

        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (IS_SDK_ABOVE_KITKAT) {
            int sdkVersion = Build.VERSION.SDK_INT;
            // From Android 10 onward the result is "" without touching TelephonyManager, and that
            // "" is cached, so later calls return it directly.
            if (sdkVersion >= Build.VERSION_CODES.Q) {
                LogUtils.logw(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                imei = "";
            } else if (!service.isOnlyPreInit()
                    && ContextCompat.checkSelfPermission(ctx, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(""));
                // Android 8.0 and later use getImei; older versions use getDeviceId.
                if (sdkVersion >= Build.VERSION_CODES.O) {
                    imei = tm.getImei();
                } else {
                    imei = tm.getDeviceId();
                }
                // The final assignment below replaces this "" with imei, which is null here, so
                // the cache stays null and the next call queries again.
                if (imei == null) {
                    sImei = "";
                    LogUtils.logw(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                } else {
                    String label = StringDecoder.decode("");
                    AdLogFormatter.buildAndLog("", new StringBuilder(), imei, label);
                }
            } else {
                LogUtils.logw(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        }
        // When pre-init mode is active or the permission is missing, imei is still null here, so
        // nothing is cached and later calls retry.
        sImei = imei;
        return sImei;
    }

    /**
     * Returns the subscriber ID only when the permission check passes; otherwise it returns the
     * decoded default. Unlike getIMEI, nothing is cached.
     */
    public static String getIMSI(Context ctx) {
        String imsi = StringDecoder.decode("");
        if (ContextCompat.checkSelfPermission(ctx, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager mTelephonyMgr = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(""));
            imsi = mTelephonyMgr.getSubscriberId();
        }
        return imsi;
    }

    /**
     * 安装时间戳
     */
    public static long getInstallTime(Context context) {

        // Only positive times are cached; a failed lookup yields 0, so it is attempted again on
        // the next call.
        if (sfirstInstallTime > 0) {
            return sfirstInstallTime;
        }
        PackageManager packageManager = context.getPackageManager();
        long installTime = 0;
        try {
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Milliseconds since the epoch at which the package was first installed on the device.
            installTime = info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        sfirstInstallTime = installTime;
        return sfirstInstallTime;
    }

    /**
     * Uses only last-known fixes and never requests a new one. It returns null when location
     * permission is missing on Android 6.0 and later, when neither checked provider is enabled, or
     * when no provider has a fix. Only a found fix is cached.
     */
    public static double[] getLocation(Context context) {
        if (sLocation != null) {
            return sLocation;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both permissions must be denied to bail out; either one alone is enough to continue.
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }

        if (!isLocationServiceOpen(context)) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));

        // 获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null) {
                bestLocation = l;
                continue;
            }
            // getAccuracy is a radius in meters, so smaller is better; for example, a 30 m network
            // fix is replaced by an 8 m GPS fix.
            if (l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        if (bestLocation != null) {
            sLocation = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            return sLocation;
        }
        return null;
    }

    /**
     * Chooses the source by API level: WifiManager below 23, a shell command at 23, and
     * NetworkInterface from 24 on. Null results are not cached, but "" is, including the "" from
     * getMacDefault on a null context.
     */
    public static String getMac(Context context) {
        if (sMac != null) {
            return sMac;
        }

        String mac;
        if (Build.VERSION.SDK_INT < 23) {
            mac = getMacDefault(context);
        } else if (Build.VERSION.SDK_INT < 24) {
            mac = getMacAddress();
        } else {
            mac = getMacFromHardware();
        }

        if (mac != null) {
            sMac = mac;
        }
        return mac;
    }

    /**
     * 在6.0之前，可以通过WiFiMan.getConnectionInfo()来获取类WiFiInfo，从而直接获取MAC地址。
     * 从6.0到7.0，可以通过Process的方式来获取MAC地址。
     */
    private static String getMacAddress() {
        String result = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(""));
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String text = "";
            while (text != null) {
                text = input.readLine();
                if (text != null) {
                    result = text.trim();
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Uses the application context for the Wi-Fi service. It returns null when getConnectionInfo
     * throws or returns null, and upper-cases with Locale.ENGLISH so the result does not depend on
     * the device locale.
     */
    private static String getMacDefault(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(StringDecoder.decode(""));
        WifiInfo info = null;
        try {
            info = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            return null;
        }
        String mac = info.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    /**
     * Android 7.0之后可以通过方法NetworkInterface.getHardwareAddress()来获取
     */
    private static String getMacFromHardware() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase(StringDecoder.decode(""))) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                // Each byte is boxed and formatted with the decoded pattern, and the pieces are
                // appended in address order.
                for (Byte b : macBytes) {
                    res1.append(String.format(StringDecoder.decode(""), b));
                }

                if (!TextUtils.isEmpty(res1)) {
                    // Drops the final character of the joined text, after the last byte's piece.
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * 获取系统核心数
     */
    public static int getNumberOfCPUCores() {
        // The count of processors available to the JVM at call time; it is not cached, so it can
        // differ between calls.
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getUserAgentHttp() {
        return sUserAgentHttp;
    }

    public static String getUserAgentWeb() {
        return sUserAgentWeb;
    }

    /**
     * Starts the lookup only while both fields are still null, and returns before it completes. If
     * one value was set and the other failed, no later call retries. The HTTP agent comes from a
     * system property, and the web agent comes from WebSettings.
     */
    public static void initUserAgent(final Context context) {
        if (sUserAgentWeb == null && sUserAgentHttp == null) {
            ThreadUtils.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        sUserAgentHttp = System.getProperty(StringDecoder.decode(""));
                        sUserAgentWeb = WebSettings.getDefaultUserAgent(context);

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 检查定位服务是否开启
     */
    private static boolean isLocationServiceOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean firstEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean secondEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));

        if (firstEnabled || secondEnabled) {
            return true;
        }
        return false;
    }

    /**
     * True only for a non-null context with an active network that reports isConnected; any
     * exception yields false.
     */
    public static boolean isNetworkOK(Context context) {
        boolean bIsNetwork = false;
        try {
            if (context != null) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (manager != null) {
                    NetworkInfo networkinfo = manager.getActiveNetworkInfo();
                    if (networkinfo != null) {
                        if (networkinfo.isConnected()) {
                            bIsNetwork = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bIsNetwork;
    }

    /**
     * Reads an integer from Settings.Secure, defaulting to 0 when the setting is absent; any
     * non-zero value counts as on.
     */
    public static boolean isOpenDevelopmentSettings(Context context) {
        int code = Settings.Secure.getInt(context.getContentResolver(),
                StringDecoder.decode(""), 0);
        boolean state = (code == 0 ? false : true);

        return state;
    }

    /**
     * 開發者模式下是否開啓usb調試
     */
    public static boolean isOpenUsbDebug(Context context) {
        int i = Settings.Secure.getInt(context.getContentResolver(),
                StringDecoder.decode(""), 0);
        boolean state = (i == 0 ? false : true);

        return state;
    }

    /**
     * Compares the size bits of screenLayout with SCREENLAYOUT_SIZE_LARGE (3), so both LARGE and
     * XLARGE (4) count as tablets.
     */
    private static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 判断是否具有“有权查看使用权限的应用”权限
     */
    public static boolean isStatAccessPermissionSet(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
            // 此次检查的结果不使用
            appOpsManager.checkOpNoThrow(StringDecoder.decode(""), applicationInfo.uid, applicationInfo.packageName);
            int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(""), applicationInfo.uid, applicationInfo.packageName);
            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Computed once per process; later calls ignore their context.
     */
    public static boolean isTablet(Context context) {
        if (sCheckTablet) {
            return sIsTablet;
        }
        sCheckTablet = true;
        sIsTablet = isPad(context);
        return sIsTablet;
    }

    /**
     * True only when the active network is connected and its type is 1, which is TYPE_WIFI; a null
     * context or any exception gives false.
     */
    public static boolean isWifiEnable(Context ctx) {
        boolean isWifi = false;
        try {
            if (ctx != null) {
                ConnectivityManager manager =
                        (ConnectivityManager) ctx
                                .getSystemService(StringDecoder.decode(""));
                if (manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    // 无网络
                    if (info != null && info.isConnected()) {
                        if (info.getType() == 1) {// Wifi
                            isWifi = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWifi;
    }

    /**
     * Builds a lowercase language-and-country string using the locale's language and the SIM
     * country ISO. When the SIM gives nothing, it uses the locale's own country instead. Errors
     * from the telephony lookup are swallowed.
     */
    public static String language(Context context) {
        Locale locale = Locale.getDefault();
        String ret = null;
        try {
            TelephonyManager telManager = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(""));
            if (telManager != null) {
                ret = telManager.getSimCountryIso();
                if (ret != null && !ret.equals("")) {
                    ret = String.format(StringDecoder.decode(""),
                            locale.getLanguage().toLowerCase(), ret.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }

        if (ret == null || ret.equals("")) {
            ret = String.format(StringDecoder.decode(""), locale
                    .getLanguage().toLowerCase(), locale.getCountry()
                    .toLowerCase());
        }
        if (ret == null) {
            ret = StringDecoder.decode("");
        }
        return ret;
    }

    /**
     * Returns the SIM country ISO as reported. Only when that is null or empty does it fall back
     * to the default locale's country in lowercase.
     */
    public static String local(Context ctx) {
        String ret = null;
        try {
            TelephonyManager telManager = (TelephonyManager) ctx
                    .getSystemService(StringDecoder.decode(""));
            if (telManager != null) {
                ret = telManager.getSimCountryIso();
            }
        } catch (Throwable e) {
        }

        if (ret == null || ret.equals("")) {
            ret = Locale.getDefault().getCountry().toLowerCase();
        }

        return ret;
    }

    /**
     * Shorthand for userA(true).
     */
    public static boolean singularUserA() {
        return userA(true);
    }

    /**
     * 利用AndroidId随机获取user a或者user b
     */
    public static boolean userA(boolean isNew) {
        boolean result = isNew;
        String androidID = "";

        Application application = ModuleService.getService(IModuleSceneAdService.class).getApplication();
        if (application == null) {
            androidID = "";
        } else {
            androidID = NetSeverUtils.getAndroidId(application);
        }

        if (TextUtils.isEmpty(androidID)) {
            return false;
        }
        char lastAndroid = androidID.charAt(androidID.length() - 1);

        if (lastAndroid % 2 != 1) {
            result = !isNew;
        }
        LogUtils.logd(null, StringDecoder.decode("") + lastAndroid + StringDecoder.decode(""));

        return result;
    }
}
