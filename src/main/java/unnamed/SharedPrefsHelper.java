/*
 * Two static helpers: log joins three strings into one debug log line. putString writes one value
 * with apply, which saves to disk in the background and reports no failure.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

/**
 * SharedPreferences 的写入与日志
 */
public final class SharedPrefsHelper {

    private SharedPrefsHelper() {
    }

    public static void log(String tag, String first, String separator, String second) {
        Log.d(tag, first + separator + second);
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
