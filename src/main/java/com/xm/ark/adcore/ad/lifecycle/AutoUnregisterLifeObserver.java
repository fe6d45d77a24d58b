/*
 * Base lifecycle observer: subclasses implement the annotated create, start, resume, pause and
 * stop methods, while the destroy event is handled here. On destroy, the observer removes itself
 * from the owner's lifecycle and then calls onDestroy2 for the subclass's own clean-up.
 */
package com.xm.ark.adcore.ad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 生命周期观察者：页面销毁时自动把自己从生命周期中移除，再回调 onDestroy2
 */
public abstract class AutoUnregisterLifeObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public abstract void onCreate();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public abstract void onStart();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public abstract void onResume();

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public abstract void onPause();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public abstract void onStop();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        // Removal comes first, so the observer is no longer registered with the owner when
        // onDestroy2 runs.
        owner.getLifecycle().removeObserver(this);
        onDestroy2();
    }

    public abstract void onDestroy2();
}
