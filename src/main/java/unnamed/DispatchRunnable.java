/*
 * Delivers one AppInfoProvider event to each listener in the dispatcher's foregroundListeners, in
 * iteration order, by calling onResponse on each.
 */
package unnamed;

import java.util.Iterator;

/**
 * 将事件分发给监听器列表中的每个监听器
 */
public final class DispatchRunnable implements Runnable {
    public final AdTaskManager dispatcher;
    public final AppInfoProvider event;

    public void run() {
        Iterator<ResultCallback4> iterator = this.dispatcher.foregroundListeners.iterator();
        AppInfoProvider event = this.event;
        while (iterator.hasNext()) {
            iterator.next().onResponse(event);
        }
    }

    public DispatchRunnable(AdTaskManager dispatcher, AppInfoProvider event) {
        this.dispatcher = dispatcher;
        this.event = event;
    }
}
