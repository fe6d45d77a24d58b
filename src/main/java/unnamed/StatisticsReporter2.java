package unnamed;

/**
 * Events of the weather pages and dialogs: an event name and its property key/value pairs.
 */
public class StatisticsReporter2 {

    public static void track(String eventName, String... keyValues) {
        AnalyticsHelper.track(eventName, AnalyticsHelper.properties(keyValues));
    }

    public static void report(String eventName, String... keyValues) {
        track(eventName, keyValues);
    }

    public static void reportEvent(String eventName, String... keyValues) {
        track(eventName, keyValues);
    }

    public static void sendLogTraceLog(String eventName, String... keyValues) {
        track(eventName, keyValues);
    }
}
