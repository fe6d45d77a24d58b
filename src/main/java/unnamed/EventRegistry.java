/*
 * Attaches an observer to the bus channel for a key. LiveData ties the observer to owner,
 * delivering only while owner is at least started and removing the observer when owner is
 * destroyed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * 在页面生命周期内订阅 {@link LiveDataBus} 上某个 key 的事件
 */
public final class EventRegistry {

    private EventRegistry() {
    }

    @SuppressWarnings("unchecked")
    public static <T> void register(String key, @NonNull LifecycleOwner owner, Observer<T> observer) {
        LiveData<T> channel = LiveDataBus.LiveDataBusHolder.instance.getChannel(key);
        channel.observe(owner, observer);
    }
}
