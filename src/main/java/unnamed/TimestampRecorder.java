/*
 * Stores the current wall-clock time in milliseconds under a fixed key in a private
 * SharedPreferences file, replacing any earlier value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class TimestampRecorder {
    public static final String PREF_NAME = StringDecoder.decode("");
    public static final String KEY_TIME = StringDecoder.decode("");

    public static void recordTime() {
        // Does nothing when the SDK's application context has not been set.
        if (AdSdkCore.getAppContext() != null) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            SharedPreferences preferences = AdSdkCore.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // apply writes asynchronously, so the value may reach disk after this method returns.
            preferences.edit().putLong(KEY_TIME, currentTimeMillis).apply();
        }
    }
}
