/*
 * Holds one static, shared list of listeners for four activity lifecycle events, plus two string
 * constants that are decoded once when the class loads.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleRegistry {
    /**
     * A copy-on-write list, so it can be iterated while other threads add or remove listeners, at
     * the cost of copying the array on every change.
     */
    public static CopyOnWriteArrayList<ActivityLifecycleListener> activityListeners = new CopyOnWriteArrayList<>();

    public interface ActivityLifecycleListener {
        void onActivityCreated(Activity activity);
        void onActivityResumed(Activity activity);
        void onActivityStopped(Activity activity);
        void onActivityDestroyed(Activity activity);
    }

    public static final String PRIMARY_TAG = StringDecoder.decode("");
    public static final String SECONDARY_TAG = StringDecoder.decode("");
}
