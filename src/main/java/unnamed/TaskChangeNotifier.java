/*
 * Runnable that hands the AdTaskManager's current tasks to every registered TaskCallback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表变化后，把当前的任务列表通知给各个监听
 */
public final class TaskChangeNotifier implements Runnable {
    public final AdTaskManager manager;

    public TaskChangeNotifier(AdTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        List<AppInfoProvider> tasks;
        List<TaskCallback> listeners;
        // Tasks and listeners are copied under the manager's lock, and the listeners are called
        // after the lock is released. A listener can therefore change the tasks or the listener
        // list without holding the lock and without disturbing the loop.
        synchronized (manager) {
            tasks = new ArrayList<>(manager.tasks.values());
            listeners = new ArrayList<>(manager.clickListeners);
        }
        for (TaskCallback listener : listeners) {
            listener.updateCount(tasks);
        }
    }
}
