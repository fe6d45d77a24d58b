/*
 * Static helpers for running tasks on the main thread, on one lazily started background
 * HandlerThread, or in a shared thread pool. The two handlers and the pool are created on first
 * use and then reused by every later call.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadHelper {


    public static void postToBackground(Runnable task){
        if(task == null) {
            return;
        }

        // Only a call from the main thread is moved to the background handler; a call from any
        // other thread runs the task inline at once.
        boolean onMainThread = Looper.getMainLooper() == Looper.myLooper();
        if(onMainThread) {
            getBackgroundHandler().post(task);
        } else {
            task.run();
        }
    }

    /**
     * 子线程
     */
    public static HandlerThread backgroundThread;
    public static Handler backgroundHandler;

    /**
     * Synchronized so concurrent first calls start a single HandlerThread; the thread is not quit
     * anywhere here, so its looper serves every later post.
     */
    public static synchronized Handler getBackgroundHandler() {
		if(backgroundHandler == null) {
			backgroundThread = new HandlerThread(StringDecoder.decode(""));
			backgroundThread.start();
			backgroundHandler = new Handler(backgroundThread.getLooper());
		}

		return backgroundHandler;
	}

    /**
     * 主线程Handler
     */
    public static Handler mainHandler;

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
	 * 取消在主线程上执行的任务
	 * @param task 任务
	 */
	public static void removeFromMain(Runnable task) {
    	if(task == null) {
			return;
		}

		getMainHandler().removeCallbacks(task);
	}

	/**
     * 在主线程上执行任务
     * @param task
     */
    public static void postDelayedOnMain(Runnable task, long delay) {
        if(task == null) {
            return;
        }

        getMainHandler().postDelayed(task, delay);
    }

    /**
     * 在子线程上执行任务
     * @param task
     */
    public static void postDelayedOnBackground(Runnable task, long delay) {
        getBackgroundHandler().postDelayed(task, delay);
    }


    /**
     * 在主线程上执行任务
     * @param task
     */
    public static void runOnMain(Runnable task) {
        if(task == null) {
            return;
        }

        // The reverse of postToBackground: inline when already on the main thread, otherwise
        // posted to the main looper.
        boolean onMainThread = Looper.getMainLooper() == Looper.myLooper();
        if(onMainThread) {
            task.run();
        } else {
            getMainHandler().post(task);
        }
    }

    public static ThreadPoolExecutor threadPool;

    public static void executeInPool(Runnable task){
        if(threadPool == null){
            // Double-checked creation under the class lock, so only one pool is built even when
            // several threads make their first call together.
            synchronized (ThreadHelper.class){
                if (threadPool == null) {
                    // Keeps 5 core threads, lets extra idle threads end after 30 seconds, and
                    // queues waiting tasks in an unbounded LinkedBlockingQueue.
                    threadPool = new ThreadPoolExecutor(5, 128, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(StringDecoder.decode(""), false));
                }
            }
        }
        threadPool.execute(task);
    }
}
