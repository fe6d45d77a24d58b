/*
 * Tracks activity lifecycle for the whole app. Each callback posts an integer code to LiveDataBus:
 * 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed. Some callbacks also log the
 * activity's canonical class name. A started/stopped count kept in KeyValueStore tells when no
 * activity remains started, and a stored flag read at start triggers a second notification pass.
 * Listeners come from the shared ActivityLifecycleRegistry.activityListeners collection, and null
 * entries are skipped in every loop.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Notifies every non-null registered listener through its onActivityResumed method before
        // the bus event is posted.
        for (ActivityLifecycleRegistry.ActivityLifecycleListener activityLifecycleListener : ActivityLifecycleRegistry.activityListeners) {
            if (activityLifecycleListener != null) {
                activityLifecycleListener.onActivityResumed(activity);
            }
        }
        LiveDataBus.postInteger(StringDecoder.decode(""), 1);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityLifecycleRegistry.ActivityLifecycleListener onActivityDestroyed : ActivityLifecycleRegistry.activityListeners) {
            if (onActivityDestroyed != null) {
                onActivityDestroyed.onActivityDestroyed(activity);
            }
        }
        LiveDataBus.postInteger(StringDecoder.decode(""), 6);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + activity.getClass().getCanonicalName());
        LiveDataBus.postInteger(StringDecoder.decode(""), 4);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + activity.getClass().getCanonicalName());
        LiveDataBus.postInteger(StringDecoder.decode(""), 3);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on every start and never cleared in this class, so it reads true once any activity
        // has started.
        RequestBuilderFactory.appStarted = true;
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + activity.getClass().getCanonicalName());
        LiveDataBus.postInteger(StringDecoder.decode(""), 2);
        // Adds one to the stored started count. A missing value counts as 0, so the first start
        // stores 1.
        KeyValueStore.putInt(StringDecoder.decode(""), KeyValueStore.getInt(StringDecoder.decode(""), 0) + 1);
        KeyValueStore.getInt(StringDecoder.decode(""), 0);
        // When the stored flag is set, a boolean false is written first, then listeners are
        // notified and code 11 is posted.
        if (KeyValueStore.getBoolean(StringDecoder.decode(""), false)) {
            String encode = StringDecoder.decode("");
            AdLogger.log(encode, StringDecoder.decode(""));
            String decode = StringDecoder.decode("");
            KeyValueStore.storage.encode(decode, false);
            for (ActivityLifecycleRegistry.ActivityLifecycleListener onActivityStopped : ActivityLifecycleRegistry.activityListeners) {
                if (onActivityStopped != null) {
                    onActivityStopped.onActivityStopped(activity);
                }
            }
            LiveDataBus.postInteger(StringDecoder.decode(""), 11);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + activity.getClass().getCanonicalName());
        LiveDataBus.postInteger(StringDecoder.decode(""), 5);
        // Decrements the started count. With one started activity, 1 becomes 0, true is stored,
        // listeners are notified and code 12 is posted. With 2, the count becomes 1, false is
        // stored and the branch is skipped.
        int i = KeyValueStore.getInt(StringDecoder.decode(""), 0) - 1;
        KeyValueStore.putInt(StringDecoder.decode(""), i);
        KeyValueStore.storage.encode(StringDecoder.decode(""), i == 0);
        if (i == 0) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            for (ActivityLifecycleRegistry.ActivityLifecycleListener onActivityCreated : ActivityLifecycleRegistry.activityListeners) {
                if (onActivityCreated != null) {
                    onActivityCreated.onActivityCreated(activity);
                }
            }
            LiveDataBus.postInteger(StringDecoder.decode(""), 12);
        }
    }
}
