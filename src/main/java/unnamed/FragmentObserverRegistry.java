/*
 * Lets callers add and remove lifecycle observers without reaching into the activity. Both calls
 * go straight to the activity's own Lifecycle, so observers follow that activity's states.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;

/**
 * FragmentActivity 的生命周期观察：观察者直接注册到页面自己的生命周期
 */
public final class FragmentObserverRegistry implements ObserverRegistry {
    public final FragmentActivity activity;

    public FragmentObserverRegistry(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        activity.getLifecycle().addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        activity.getLifecycle().removeObserver(observer);
    }
}
