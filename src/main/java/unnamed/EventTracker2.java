/*
 * Static facade over AnalyticsHelper. Each string-based method passes its key/value varargs to
 * AnalyticsHelper.properties and sends the result with AnalyticsHelper.track. The JSONObject
 * overloads send the object as given. The many method names are aliases with the same behavior.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Events of the app's pages and widgets: an event name and its property key/value pairs.
 */
public class EventTracker2 {

    /**
     * Keys and values alternate in keyValues, as the fixed overloads show: trackEvent(name, k1,
     * v1, k2, v2) becomes track(name, k1, v1, k2, v2).
     */
    public static void track(String eventName, String... keyValues) {
        AnalyticsHelper.track(eventName, AnalyticsHelper.properties(keyValues));
    }

    public static void trackEvent(String eventName) {
        // With no pairs, an empty varargs array is passed on.
        track(eventName);
    }

    public static void trackEvent(String eventName, String key, String value) {
        track(eventName, key, value);
    }

    public static void trackEvent(String eventName, String key1, String value1, String key2, String value2) {
        track(eventName, key1, value1, key2, value2);
    }

    public static void trackEvent(String eventName, String[] keyValues) {
        track(eventName, keyValues);
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        AnalyticsHelper.track(eventName, properties);
    }

    public static void trackProperty(String eventName, String... keyValues) {
        track(eventName, keyValues);
    }

    public static void report(String eventName, String... keyValues) {
        track(eventName, keyValues);
    }

    public static void report(String eventName, JSONObject properties) {
        AnalyticsHelper.track(eventName, properties);
    }

    public static void reportEvent(String eventName, String... keyValues) {
        track(eventName, keyValues);
    }

    public static void reportClick(String eventName, String... keyValues) {
        track(eventName, keyValues);
    }

    public static void post(String eventName, String... keyValues) {
        track(eventName, keyValues);
    }
}
