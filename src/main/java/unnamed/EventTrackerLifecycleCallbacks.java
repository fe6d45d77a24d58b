/*
 * Counts started activities and flushes the tracker whenever the count falls to zero, which
 * happens when the last started activity stops.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用退到后台（没有可见的 Activity）时把打点事件发出去
 */
public class EventTrackerLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final SingletonEventTracker tracker;
    public int startedCount;

    public EventTrackerLifecycleCallbacks(SingletonEventTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // The count is clamped at zero in case stops outnumber starts. That can happen when these
        // callbacks are registered after an activity has already started, and flush still runs in
        // that case.
        if (startedCount <= 0) {
            startedCount = 0;
            tracker.flush();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
