/*
 * Keeps LiveData observers from receiving a value that was set before they subscribed. Each
 * registered observer is wrapped in an ObserverWrapper that records the version current at
 * subscription time. Each setValue bumps the shared version counter. A wrapper forwards a dispatch
 * only once the counter has moved past its recorded version. The wrappers map ties each caller's
 * observer to its single wrapper, so observe and removeObserver can be called with the caller's
 * own object.
 */
package com.obraren.tool.core.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 不倒灌的 LiveData：观察者只收到它订阅之后设置的值，不会收到订阅前已有的旧值
 */
public class ProtectedUnPeekLiveData<T> extends MutableLiveData<T> {

    /**
     * Starts at -1 so that a wrapper created before any setValue records -1, and the first
     * setValue (which makes it 0) already counts as newer.
     */
    private int currentVersion = -1;
    /**
     * Maps each caller observer to the one wrapper registered with LiveData, so removal by the
     * original object can find what LiveData actually holds.
     */
    private final Map<Observer<? super T>, ObserverWrapper> wrappers = new HashMap<>();

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // LiveData's own removal paths pass the registered object, which is the wrapper, so that
        // case is unwrapped and its map entry is dropped by the inner observer.
        if (observer instanceof ProtectedUnPeekLiveData.ObserverWrapper) {
            ObserverWrapper wrapper = (ObserverWrapper) observer;
            wrappers.remove(wrapper.observer);
            super.removeObserver(wrapper);
            return;
        }
        // An observer that was never wrapped gives null here and nothing is removed.
        ObserverWrapper wrapper = wrappers.remove(observer);
        if (wrapper != null) {
            super.removeObserver(wrapper);
        }
    }

    @Override
    public void setValue(T value) {
        currentVersion++;
        super.setValue(value);
    }

    /**
     * Reuses an existing wrapper for the same observer, so observing it again keeps its first
     * start version rather than taking the current one.
     */
    private ObserverWrapper wrap(Observer<? super T> observer) {
        ObserverWrapper wrapper = wrappers.get(observer);
        if (wrapper == null) {
            wrapper = new ObserverWrapper(observer, currentVersion);
            wrappers.put(observer, wrapper);
        }
        return wrapper;
    }

    private class ObserverWrapper implements Observer<T> {

        final Observer<? super T> observer;
        final int startVersion;

        ObserverWrapper(Observer<? super T> observer, int startVersion) {
            this.observer = observer;
            this.startVersion = startVersion;
        }

        @Override
        public void onChanged(T t) {
            // Example: two setValue calls make currentVersion 1, then observe records 1. The
            // stored value dispatched on activation is dropped (1 > 1 is false), and the next
            // setValue (2) is delivered. Once the counter has passed the start version, every
            // later dispatch goes through.
            if (currentVersion > startVersion) {
                observer.onChanged(t);
            }
        }
    }
}
