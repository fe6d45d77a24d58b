/*
 * Event-tracking interface. Its default track method merges the stored common properties into an
 * event's properties and hands the result to trackEvent. Holder implements it and sends to Sensors
 * Analytics. The static helpers route through Holder.INSTANCE with EventType.TRACK and build their
 * property objects with AnalyticsHelper. PROFILE_SET events skip the merge and set profile
 * properties instead. ProfileStore reads the common properties from MMKV for each event, and Queue
 * forwards to the same path.
 */
package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.sensorsdata.EventType;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's event tracker: events go to Sensors Analytics together with the stored common properties.
 */
public interface EventTracker {

    String TAG = StringDecoder.decode("");

    /** Common properties added to every event the SDK tracks. */
    ProfileStore profileStore = new ProfileStore();

    /** Where the events of the SDK's statistics are queued. */
    Queue queue = new Queue();

    void trackEvent(String eventName, JSONObject properties);

    void flush();

    default void track(EventType type, String eventName, JSONObject properties) {
        // Profile updates go straight to profileSet without the common properties and never reach
        // trackEvent.
        if (type == EventType.PROFILE_SET) {
            SensorsDataAPI.sharedInstance().profileSet(properties);
            return;
        }
        // A new object is parsed for each event, so merging event keys into it never changes the
        // stored string.
        JSONObject all = profileStore.readProfile();
        if (properties != null) {
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // Event properties overwrite common ones with the same key. For example,
                    // stored {a:1,b:2} plus event {b:3} sends {a:1,b:3}. A failed put is printed
                    // and that key is skipped.
                    all.put(key, properties.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        trackEvent(eventName, all);
    }

    static EventTracker getInstance(Context context) {
        return Holder.INSTANCE;
    }

    /**
     * Sends the common properties only, because the event's own object is empty.
     */
    static void onEvent(String eventName) {
        Holder.INSTANCE.track(EventType.TRACK, eventName, new JSONObject());
    }

    static void track(String eventName, JSONObject properties) {
        Holder.INSTANCE.track(EventType.TRACK, eventName, properties);
    }

    static void trackEvent(String eventName, String key, String value) {
        track(eventName, AnalyticsHelper.properties(key, value));
    }

    static void trackEvent(String eventName, String key1, String value1, String key2, String value2) {
        track(eventName, AnalyticsHelper.properties(key1, value1, key2, value2));
    }

    static void trackEventWithExtra(String eventName, String key1, String value1, String key2, String value2, String extra) {
        track(eventName, AnalyticsHelper.properties(key1, value1, key2, value2, StringDecoder.decode(""), extra));
    }

    /** Hands the events to Sensors Analytics. */
    class Holder implements EventTracker {
        public static final Holder INSTANCE = new Holder();

        @Override
        public void trackEvent(String eventName, JSONObject properties) {
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        }

        @Override
        public void flush() {
            SensorsDataAPI.sharedInstance().flush();
        }
    }

    /** Hands queued events to the tracker. */
    class Queue {
        public void track(String eventName, JSONObject properties) {
            Holder.INSTANCE.track(EventType.TRACK, eventName, properties);
        }
    }

    /** The stored common properties, as one JSON object. */
    class ProfileStore {
        public final MMKV preferences = MMKVUtils.mmkvWithID(StringDecoder.decode(""));

        /**
         * Synchronized, so concurrent events read the stored string one at a time. An absent or
         * malformed value gives an empty object, so the event still goes out with its own
         * properties.
         */
        public synchronized JSONObject readProfile() {
            String stored = preferences.getString(StringDecoder.decode(""), null);
            if (stored != null) {
                try {
                    return new JSONObject(stored);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return new JSONObject();
        }
    }
}
