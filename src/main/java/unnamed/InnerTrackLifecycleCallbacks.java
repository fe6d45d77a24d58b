/*
 * Activity lifecycle callbacks that send a track event each time any activity resumes, with the
 * activity's class name and title as properties. Every other lifecycle callback does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.xm.ark.sensorsdata.EventType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 内部打点：页面浏览
 */
public final class InnerTrackLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), activity.getClass().getName());
            CharSequence title = activity.getTitle();
            // A null title is stored as an empty string, so the property is always present as a
            // string.
            properties.put(StringDecoder.decode(""), title == null ? "" : title.toString());
        } catch (JSONException e) {
            // If a put fails, the event is still tracked with whatever properties were already
            // added.
            e.printStackTrace();
        }
        // Tracking runs on every resume, so returning to an activity sends another event.
        EventTracker.Holder.INSTANCE.track(EventType.TRACK, StringDecoder.decode(""), properties);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
