/*
 * Lazily built singleton that holds one shared thread pool sized from the CPU core count.
 * getInstance returns the manager, createDefaultPool builds a ThreadPoolProxy once, and the proxy
 * creates its ThreadPoolExecutor only on the first execute call. Worker threads in every proxy
 * come from one static factory whose counter is shared.
 */
package com.xm.ark.base.utils.thread;

import androidx.annotation.NonNull;

import com.xm.ark.base.utils.device.Machine;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

public class WorkThreadManager {
    private static volatile WorkThreadManager sIns;
    private volatile ThreadPoolProxy mDefaultPool;
    /**
     * An empty array used only as the monitor that guards creation of mDefaultPool.
     */
    private final Byte[] mThreadManagerLock = new Byte[0];
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            final StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            final String name = AdLogFormatter.nextThreadName(mCount, builder);
            return new Thread(r, name);
        }
    };

    private WorkThreadManager() {

    }

    public static WorkThreadManager getInstance() {
        if (sIns == null) {
            synchronized (WorkThreadManager.class) {
                if (sIns == null) {
                    sIns = new WorkThreadManager();
                }
            }
        }
        return sIns;
    }

    public ThreadPoolProxy createDefaultPool() {
        if (mDefaultPool == null) {
            synchronized (mThreadManagerLock) {
                if (mDefaultPool == null) {
                    int cpus = Machine.getNumberOfCPUCores();
                    // With 4 cores this gives 5 core threads, at most 9 threads, and a 30,000 ms
                    // keep-alive for threads above the core count.
                    mDefaultPool = new ThreadPoolProxy(cpus + 1, (cpus * 2) + 1, 30 * 1000);
                }
            }
        }
        return mDefaultPool;
    }

    public static class ThreadPoolProxy {
        private volatile ThreadPoolExecutor mPool;
        private int mCorePoolSize;
        private int mMaximumPoolSize;
        private long mTime;

        public ThreadPoolProxy(int corePoolSize, int maximumPoolSize, long time) {
            this.mCorePoolSize = corePoolSize;
            this.mMaximumPoolSize = maximumPoolSize;
            this.mTime = time;
        }

        public void execute(Runnable r) {
            synchronized (ThreadPoolProxy.this) {
                if (mPool == null) {
                    // Threads beyond the core size start only once the 128-slot queue is full.
                    // When the maximum number of threads is busy and the queue is full,
                    // DiscardOldestPolicy drops the oldest queued task to admit the new one.
                    mPool = new ThreadPoolExecutor(
                            mCorePoolSize,
                            mMaximumPoolSize,
                            mTime,
                            TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<>(128),
                            sThreadFactory,
                            new ThreadPoolExecutor.DiscardOldestPolicy());
                }
                mPool.execute(r);
            }
        }

        public void cancel(Runnable r) {
            if (r == null) {
                return;
            }
            synchronized (ThreadPoolProxy.this) {
                if (mPool == null || mPool.isShutdown() || mPool.isTerminated()) {
                    return;
                }
                // ThreadPoolExecutor.remove only affects tasks still waiting in the queue; a task
                // that is already running is not stopped.
                mPool.remove(r);
            }
        }
    }
}
