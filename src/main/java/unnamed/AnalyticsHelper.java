package unnamed;

import android.content.Context;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the app's events to the Sensors Analytics SDK.
 */
public class AnalyticsHelper {

    /** Property keys that Sensors Analytics accepts. */
    public static final Pattern KEY_PATTERN = Pattern.compile("^[a-zA-Z_$][a-zA-Z\\d_$]{0,99}$");

    /** Super properties that could not be registered, reported after the registration. */
    public static final List<Entry> errors = new CopyOnWriteArrayList<>();

    /** Store key of the flag: the profile has been set once. */
    public static final String profileOnceKey = StringDecoder.decode("");

    private static Context context;

    public static class Entry {
        public final String key;
        public final String message;

        public Entry(String key, String message) {
            this.key = key;
            this.message = message;
        }
    }

    /** Data collection is allowed: events go to the Sensors instance of this context. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    private static SensorsDataAPI sensors() {
        return context != null ? SensorsDataAPI.sharedInstance(context) : SensorsDataAPI.sharedInstance();
    }

    public static void track(String eventName, JSONObject properties) {
        sensors().track(eventName, properties);
    }

    public static void reportEvent(String eventName) {
        track(eventName, new JSONObject());
    }

    public static void report(String eventName, String value) {
        track(eventName, properties(StringDecoder.decode(""), value));
    }

    public static void trackAdEvent(String adId, String status) {
        AnalyticsTracker.trackAdEvent(adId, status);
    }

    /** The activity channel of this install becomes a super property of every event. */
    public static void updateChannel(String channel) {
        sensors().registerSuperProperties(properties(StringDecoder.decode(""), channel));
    }

    public static void reportChannel(String channel) {
        updateChannel(channel);
        track(StringDecoder.decode(""), properties(StringDecoder.decode(""), channel));
    }

    /** Logs the super properties that were refused, once they have been registered. */
    public static void afterSynchronizeRegister() {
        for (Entry entry : errors) {
            Log.w(AnalyticsHelper.class.getSimpleName(), entry.key + ": " + entry.message);
        }
        errors.clear();
    }

    /** Key/value pairs as event properties; an odd count gets an empty last value. */
    static JSONObject properties(String... keyValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            try {
                json.put(keyValues[i], i + 1 < keyValues.length ? keyValues[i + 1] : "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
