/*
 * Fixed-size pool whose threads are named name-1, name-2 and so on.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 创建带线程名的线程池
 */
public final class ExecutorHelper {

    private ExecutorHelper() {
    }

    public static ExecutorService newExecutor(int threads, String name) {
        AtomicInteger count = new AtomicInteger();
        return Executors.newFixedThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM alive. Each pool has its own counter, so two
            // pools with the same name both start at 1.
            thread.setDaemon(true);
            return thread;
        });
    }
}
