/*
 * Sends one event to Sensors Analytics, through the SDK instance obtained for the stored context.
 */
package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 把统计事件交给神策统计 SDK
 */
public class EventSender {
    public final Context context;

    public EventSender(Context context) {
        this.context = context;
    }

    public void send(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance(context).track(event, properties);
    }
}
