/*
 * EventTracker that forwards each event and each flush request to the Sensors Data SDK's shared
 * instance for the application context.
 */
package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 把打点事件交给神策统计 SDK
 */
public class BaseDownloadEngine implements EventTracker {
    public final Context context;

    public BaseDownloadEngine(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held.
        this.context = context.getApplicationContext();
    }

    @Override
    public void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance(context).track(eventName, properties);
    }

    @Override
    public void flush() {
        SensorsDataAPI.sharedInstance(context).flush();
    }
}
