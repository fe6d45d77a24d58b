/*
 * Contract for adding and removing lifecycle observers from a registry.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * 观察者注册器接口
 */
public interface ObserverRegistry {
    void addObserver(LifecycleObserver observer);

    void removeObserver(LifecycleObserver observer);
}
