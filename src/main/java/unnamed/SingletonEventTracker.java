/*
 * Provides one process-wide EventTracker. Its trackEvent and flush calls are forwarded to a
 * ContextDownloadEngine built from the Context given on the first getInstance call.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class SingletonEventTracker implements EventTracker {

    public static volatile SingletonEventTracker instance;

    public final EventTracker delegate;

    public SingletonEventTracker(Context context) {
        delegate = new ContextDownloadEngine(context);
    }

    /**
     * Double-checked locking on the volatile field creates the instance once. Later calls ignore
     * their context argument and return the existing tracker.
     */
    public static SingletonEventTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (SingletonEventTracker.class) {
                if (instance == null) {
                    instance = new SingletonEventTracker(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void trackEvent(String eventName, JSONObject json) {
        delegate.trackEvent(eventName, json);
    }

    @Override
    public void flush() {
        delegate.flush();
    }
}
