/*
 * Builds and hands out Volley request queues, each caching to a DiskBasedCache under the app cache
 * directory. getRequestQueue lazily creates one shared queue whose responses reach listeners
 * through Volley's default delivery. getRequeQueueRespondInAsyn lazily creates a second shared
 * queue whose callbacks go through SERIAL_EXECUTOR instead. SerialExecutor keeps a FIFO of tasks
 * and hands them to the private thread pool one at a time, with each finished task starting the
 * next, so callbacks of that queue never overlap. Both getters are synchronized, so concurrent
 * first calls still build only one queue each.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

public class NetWorker {
    private NetWorker() {}

    private static RequestQueue sRequestQueue;

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

    private static final int KEEP_ALIVE = 1;

    /**
     * Each thread gets a name built by AdLogFormatter.nextThreadName from an AtomicInteger counter
     * starting at 1, which several creating threads can bump safely.
     */
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);
        public Thread newThread(Runnable r) {
            return new Thread(r, AdLogFormatter.nextThreadName(mCount, new StringBuilder(StringDecoder.decode(""))));
        }
    };

    private static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<>(128);

    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    /**
     * Pool sizes scale with processors: on 4 CPUs the pool keeps 5 threads and can grow to 9.
     * Extra threads appear only once the 128-slot work queue is full, and idle extra threads end
     * after KEEP_ALIVE second.
     */
    private static final Executor THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
            TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);

    private static RequestQueue sAsynRequestQueue;

    private static int ASYN_QUEUE_THREAD_POOL_SIZE = 3;

    /**
     * 使用volley 当要异步请求网络时，使用此requestQueue
     */
    public static RequestQueue getAsynRequeQueueRespond(Context context, int threadNum) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(""));
        HttpStack stack = new HurlStack();
        Network network = new BasicNetwork(stack);
        ResponseDelivery delivery = new ExecutorDelivery(SERIAL_EXECUTOR);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadNum, delivery);
        queue.start();
        return queue;
    }

    /**
     * requestQueue 里面的所有回调在线程池中按顺序逐个执行
     */
    public static synchronized RequestQueue getRequeQueueRespondInAsyn(Context context) {
        if (sAsynRequestQueue == null) {
            sAsynRequestQueue = getAsynRequeQueueRespond(context, ASYN_QUEUE_THREAD_POOL_SIZE);
        }
        return sAsynRequestQueue;
    }

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = newRequestQueue(context);
        }
        return sRequestQueue;
    }

    private static RequestQueue newRequestQueue(Context context) {
        HurlStack stack = new HurlStack();
        Network network = new BasicNetwork(stack);
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(""));
        // The dispatcher count is clamped to 4..6: 1 CPU gives max(3,4)=4, 2 CPUs give 5, and 3 or
        // more CPUs give min(6, 7 or more)=6.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(MAXIMUM_POOL_SIZE, 4)));
        queue.start();
        return queue;
    }

    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> mTasks = new ArrayDeque<>();

        /**
         * Task currently submitted to the pool, or null when idle; this executor has at most one
         * wrapped task in the pool at a time.
         */
        public Runnable mActive;

        private SerialExecutor() {}

        @Override
        public synchronized void execute(final Runnable cmd) {
            mTasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        cmd.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });

            if (mActive == null) {
                scheduleNext();
            }
        }

        /**
         * Takes the next task and submits it to the pool, or leaves mActive null to mark the
         * executor idle when the deque is empty. It is synchronized with execute, so the idle
         * check and the hand-off cannot interleave.
         */
        public synchronized void scheduleNext() {
            if ((mActive = mTasks.poll()) != null) {
                THREAD_POOL_EXECUTOR.execute(mActive);
            }
        }
    }
}
