/*
 * Lets observers follow an Activity's lifecycle by registering them with a headless
 * LifecycleFragment attached under a fixed tag. An existing fragment under that tag is reused, so
 * several registries on one activity share one lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

import androidx.lifecycle.LifecycleObserver;

import com.xm.ark.adcore.ad.lifecycle.LifecycleFragment;

/**
 * 普通 Activity 的生命周期观察：在页面上挂一个无界面的 LifecycleFragment，观察者注册到它的生命周期
 */
public final class ActivityObserverRegistry implements ObserverRegistry {
    public static final String FRAGMENT_TAG = StringDecoder.decode("");
    public final LifecycleFragment fragment;

    public ActivityObserverRegistry(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        Fragment existing = manager.findFragmentByTag(FRAGMENT_TAG);
        // The instanceof check treats a missing fragment, or another fragment type under the tag,
        // as absent.
        if (existing instanceof LifecycleFragment) {
            fragment = (LifecycleFragment) existing;
        } else {
            fragment = new LifecycleFragment();
            // The commit runs asynchronously and is allowed even after the activity has saved its
            // state.
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // A lifecycle observer added late still receives the events up to the current state, as
        // Lifecycle replays them.
        fragment.getLifecycle().addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        fragment.getLifecycle().removeObserver(observer);
    }
}
