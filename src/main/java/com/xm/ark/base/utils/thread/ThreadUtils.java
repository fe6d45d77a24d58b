/*
 * Posts Runnables to the main thread or to background work, creating each handler lazily on first
 * use. Immediate background work goes to CommonCachedExecutors. Delayed background work goes to a
 * single HandlerThread started on demand. The remove methods cancel only tasks still queued on
 * these handlers.
 */
package com.xm.ark.base.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import unnamed.StringDecoder;

public class ThreadUtils {

    private static Handler sWorkHandler;
    private static HandlerThread sWorkThread;
    private static Handler sMainHandler;

    private static synchronized void initMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Double-checked creation under the class lock starts at most one HandlerThread, and nothing
     * here quits it.
     */
    private static void initWorkHandler() {
        if (sWorkHandler == null) {
            synchronized (ThreadUtils.class) {
                if (sWorkHandler == null) {
                    sWorkThread = new HandlerThread(StringDecoder.decode(""));
                    sWorkThread.start();
                    sWorkHandler = new Handler(sWorkThread.getLooper());
                }
            }
        }
    }

    /**
     * 移除工作线程handler中的任务
     * @param task task
     */
    public static void removeFromGlobalWorkThread(Runnable task) {
        // Only tasks posted through runInGlobalWorkThreadDelay can be removed here; tasks given to
        // CommonCachedExecutors by runInGlobalWorkThread are not on this handler.
        if (task != null) {
            Handler workHandler = sWorkHandler;
            if (workHandler != null) {
                workHandler.removeCallbacks(task);
            }
        }
    }

    /**
     * 移除UI线程中的任务
     * @param task task
     */
    public static void removeFromUiThread(Runnable task) {
        if (task != null) {
            Handler mainHandler = sMainHandler;
            // A null handler means nothing was ever posted to the main thread, so there is nothing
            // to remove.
            if (mainHandler != null) {
                mainHandler.removeCallbacks(task);
            }
        }
    }

    /**
     * 在全局工作线程执行
     *
     * @param r runnable
     */
    public static void runInGlobalWorkThread(Runnable r) {
        if (r == null) {
            return;
        }
        CommonCachedExecutors.runInThread(r);
    }

    public static void runInGlobalWorkThreadDelay(Runnable r, long delay) {
        if (r == null) {
            return;
        }
        initWorkHandler();
        // The delay is in milliseconds, as Handler.postDelayed expects; for example, 500 runs r on
        // the shared work thread no sooner than half a second later.
        sWorkHandler.postDelayed(r, delay);
    }

    public static void runInUIThreadDelayed(Runnable r, long delayed) {
        if (r == null) {
            return;
        }
        initMainHandler();
        sMainHandler.postDelayed(r, delayed);
    }

    /**
     * 在主线程执行
     *
     * @param r runnable
     */
    public static void runInUIThread(Runnable r) {
        // forcePost is true, so r is always queued, even when called on the main thread, and runs
        // after the current message finishes.
        runInUIThread(r, true);
    }

    /**
     *
     * @param r runnable
     * @param forcePost forcePost
     */
    public static void runInUIThread(Runnable r, boolean forcePost) {
        if (r == null) {
            return;
        }
        if (sMainHandler == null) {
            synchronized (ThreadUtils.class) {
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // 在主线程且不强制post时直接run，否则post到主线程handler
        if ((Looper.myLooper() == Looper.getMainLooper()) && !forcePost) {
            r.run();
        } else {
            sMainHandler.post(r);
        }
    }
}
