/*
 * Static device-information helpers: a cached IMEI, a ROM type code, reflective system property
 * lookup, a cached WebView user agent and a ROM version string. getRomType reads properties
 * through getSystemProperty on newer releases and from a properties file under the system root
 * directory on older ones, testing the key groups in a different order on each path. The IMEI and
 * user agent live in static fields, so once a non-empty value is stored later calls return it
 * directly.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class DeviceUtils {
    public static String userAgentCache;
    /**
     * Keys grouped by getRomType: A to C give 2, D (holding the marker) and E to G give 5, H to J
     * give 3, K to M give 6.
     */
    public static final String romPropKeyA = StringDecoder.decode("");
    public static final String romPropKeyB = StringDecoder.decode("");
    public static final String romPropKeyC = StringDecoder.decode("");
    public static final String romPropKeyD = StringDecoder.decode("");
    public static final String romPropValueMarker = StringDecoder.decode("");
    public static final String romPropKeyE = StringDecoder.decode("");
    public static final String romPropKeyF = StringDecoder.decode("");
    public static final String romPropKeyG = StringDecoder.decode("");
    public static final String romPropKeyH = StringDecoder.decode("");
    public static final String romPropKeyI = StringDecoder.decode("");
    public static final String romPropKeyJ = StringDecoder.decode("");
    public static final String romPropKeyK = StringDecoder.decode("");
    public static final String romPropKeyL = StringDecoder.decode("");
    public static final String romPropKeyM = StringDecoder.decode("");

    /**
     * Starts empty rather than null; getImei's isEmpty check treats empty and null alike as a
     * cache miss.
     */
    public static String imeiCache = "";

    /**
     * Returns the cached IMEI; empty from API 29 on or without the permission.
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        if (!TextUtils.isEmpty(imeiCache)) {
            return imeiCache;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }

        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            // API 26 and up use getImei, older releases getDeviceId; a null result is stored, and
            // the next call queries again because isEmpty treats null as empty.
            if (Build.VERSION.SDK_INT >= 26) {
                imeiCache = tm.getImei();
            } else {
                imeiCache = tm.getDeviceId();
            }
            return imeiCache;
        }
        return "";
    }


    /*
     * Classifies the ROM by which group of known properties is set:
     * 2, 3, 5 or 6 for the matching group, 1 when none is set or the lookup fails.
     */
    public static int getRomType() {

        // From API 26 on, keys go through getSystemProperty with an empty default, so an unset key
        // and a failed lookup both count as absent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {//7.1
            // Order matters when several groups are set: here the 3 group is tested first, while
            // the file path below tests it after the 2 and 5 groups.
            if (!TextUtils.isEmpty(getSystemProperty(romPropKeyH, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropKeyI, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropKeyJ, ""))
            ) {
                return 3;
            }

            if (!TextUtils.isEmpty(getSystemProperty(romPropKeyA, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropKeyB, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropKeyC, ""))
            ) {
                return 2;
            }

            // && binds tighter than ||, so key D needs both a non-empty value and the marker,
            // while E, F or G alone are enough.
            if (!TextUtils.isEmpty(getSystemProperty(romPropKeyD, ""))
                    && getSystemProperty(romPropKeyD, "").contains(romPropValueMarker)
                    || !TextUtils.isEmpty(getSystemProperty(romPropKeyE, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropKeyF, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropKeyG, ""))
            ) {
                return 5;
            }

            if (!TextUtils.isEmpty(getSystemProperty(romPropKeyK, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropKeyL, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropKeyM, ""))
            ) {
                return 6;
            }

            return 1;
        } else {
            // Up to API 25 the file is parsed directly and a missing key is null, so a key set to
            // an empty string still counts, unlike on the newer path.
            Properties p = null;
            FileInputStream propertyFile = null;
            try {
                propertyFile = new FileInputStream(new File(Environment.getRootDirectory(),
                        StringDecoder.decode("")));
                p = new Properties();
                p.load(propertyFile);

                if (p.getProperty(romPropKeyA) != null
                        || p.getProperty(romPropKeyB) != null
                        || p.getProperty(romPropKeyC) != null
                ) {
                    return 2;
                }

                if (p.getProperty(romPropKeyD) != null
                        && p.getProperty(romPropKeyD).contains(romPropValueMarker)
                        || p.getProperty(romPropKeyE) != null
                        || p.getProperty(romPropKeyF) != null
                        || p.getProperty(romPropKeyG) != null
                ) {
                    return 5;
                }

                if (p.getProperty(romPropKeyH) != null
                        || p.getProperty(romPropKeyI) != null
                        || p.getProperty(romPropKeyJ) != null
                ) {
                    return 3;
                }

                if (p.getProperty(romPropKeyK) != null
                        || p.getProperty(romPropKeyL) != null
                ) {
                    return 6;
                }
                if (p.getProperty(romPropKeyM) != null) {
                    return 6;
                }

                return 1;
            } catch (Exception e) {
                // A missing or unreadable file is logged here and control falls to the final
                // return 1.
                e.printStackTrace();
            } finally {
                // Runs on every path, including the early returns inside the try.
                try {
                    if (propertyFile != null) {
                        propertyFile.close();
                    }
                    if (p != null) {
                        p.clear();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 1;
    }

    /**
     * Invokes a method with two String parameters, found by name on a class loaded by name,
     * passing the Class object as receiver; any exception returns defaultVal.
     */
    public static String getSystemProperty(String propName, String defaultVal) {
        try {
            String className = StringDecoder.decode("");
            Class<?> propertiesClass = Class.forName(className);
            Method getter = propertiesClass.getMethod(StringDecoder.decode(""), String.class, String.class);
            Object result = getter.invoke(propertiesClass, propName, defaultVal);
            return (String) result;
        } catch (Exception e) {
        }
        return defaultVal;
    }


    public static String getUserAgent(Context context) {
        // The WebView is created only on the main thread and only while the cache is empty; calls
        // from other threads before that return null.
        if (TextUtils.isEmpty(userAgentCache) && Looper.getMainLooper() == Looper.myLooper()) {
            try {
                WebView webView = new WebView(context);
                userAgentCache = webView.getSettings().getUserAgentString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return userAgentCache;
    }

    /**
     * A reflective no-argument call is compared, ignoring case, with a constant; on a match a
     * version is cut from a property, otherwise Build.VERSION.RELEASE is returned.
     */
    public static String getRomVersion() {
        boolean nameMatches = false;
        try {
            Class localClass = Class.forName(StringDecoder.decode(""));
            Method localMethod = localClass.getMethod(StringDecoder.decode(""));
            Object localO = localMethod.invoke(localClass);
            if (StringDecoder.decode("").equalsIgnoreCase(localO.toString())) {
                nameMatches = true;
            }
        } catch (Throwable ignored) {
        }
        if (nameMatches) {
            String propKey = StringDecoder.decode("");
            String prop = StatsTracker.getProperty(propKey, "");
            if (!TextUtils.isEmpty(prop)) {
                // The slice runs from the first occurrence of the second property's value to the
                // first '('; for "X 12.1(abc)" with "12", start is 2 and end is 6, giving "12.1".
                int start = prop.indexOf(StatsTracker.getProperty(StringDecoder.decode(""), ""));
                int end = prop.indexOf('(');
                // On the matched branch a missing marker or a '(' coming first yields an empty
                // string, not RELEASE.
                if (start != -1 && end != -1 && start < end) {
                    return prop.substring(start, end);
                }
            }
            return "";
        } else {
            return Build.VERSION.RELEASE;
        }
    }

}
