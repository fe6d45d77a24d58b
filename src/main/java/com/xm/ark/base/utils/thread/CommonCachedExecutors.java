/*
 * One shared cached thread pool for the process; runInThread queues work on it.
 */
package com.xm.ark.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK 公用的缓存线程池
 */
public class CommonCachedExecutors {

    /**
     * Cached pools reuse idle threads and make new ones as needed.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService getInstance() {
        return EXECUTOR;
    }

    public static void runInThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
