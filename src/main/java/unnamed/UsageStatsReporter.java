/*
 * A single shared runnable that increments a stored counter and sends an analytics event with a
 * counter value and a config flag. It acts only when the daily flag is off, tracking is not paused
 * and tracking has started; otherwise a run does nothing.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;
import com.xm.ark.support.functions.widget.Logger;

public final  class UsageStatsReporter implements Runnable {
    public static final UsageStatsReporter INSTANCE = new UsageStatsReporter();

    @Override
    public final void run() {
        // All three conditions must hold, and any one failing makes the run a no-op.
        if (!DailyState.dailyFlag && !StatsTracker.paused && StatsTracker.started) {
            int no_flag = AnalyticsTracker.NO_FLAG;
            // 计数加一后上报
            int count = KeyValueStore.getInt(StringDecoder.decode(""), 0);
            KeyValueStore.putInt(StringDecoder.decode(""), count + 1);
            JSONObject object = new JSONObject();
            // If building the JSON throws, the error is only printed and no event is sent, but the
            // counter has already been written and the final debug log still runs.
            try {
                object.put(StringDecoder.decode(""), KeyValueStore.getInt(StringDecoder.decode(""), 0));
                object.put(StringDecoder.decode(""), ConfigCache.isFlagEnabled());
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), object);
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + KeyValueStore.getInt(StringDecoder.decode(""), 0) + StringDecoder.decode("") + ConfigCache.isFlagEnabled());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
}
