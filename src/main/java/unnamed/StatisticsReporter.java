/*
 * Singleton front for AnalyticsHelper.track. report and doStatistics send an event with its given
 * properties. reportEvent adds a step and a session id under two fixed keys. getInstance ignores
 * its context and always returns the same instance.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Statistics of the SDK's privacy and attribution steps, and of the location of the weather pages.
 */
public class StatisticsReporter {

    public static class Holder {
        public static final StatisticsReporter INSTANCE = new StatisticsReporter();
    }

    public static StatisticsReporter getInstance(Context context) {
        return Holder.INSTANCE;
    }

    public static void report(String eventName, String... keyValues) {
        AnalyticsHelper.track(eventName, AnalyticsHelper.properties(keyValues));
    }

    public void doStatistics(String eventName, JSONObject properties) {
        AnalyticsHelper.track(eventName, properties);
    }

    public void reportEvent(String eventName, String step, String sessionId) {
        AnalyticsHelper.track(eventName, AnalyticsHelper.properties(StringDecoder.decode(""), step,
                StringDecoder.decode(""), sessionId));
    }
}
