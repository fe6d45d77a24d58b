/*
 * Analytics event listener that acts only on tracked events. When one field of the event JSON
 * equals a given value, it posts SensorsFlushRunnable to the background thread after 1000 ms. The
 * login, logout, identify and anonymous-id hooks do nothing.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监听神策事件，命中指定事件时延迟执行任务
 */
public final class SensorsEventListener implements SAEventListener {

    @Override
    public void trackEvent(JSONObject eventJSON) {
        try {
            // getString throws JSONException for a missing field; it is caught and printed, so
            // such events are ignored.
            if (eventJSON.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                ThreadHelper.postDelayedOnBackground(SensorsFlushRunnable.INSTANCE, 1000);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void login() {

    }

    @Override
    public void logout() {

    }

    @Override
    public void identify() {

    }

    @Override
    public void resetAnonymousId() {

    }

}
