/*
 * Thin wrappers over ThreadUtils that run a Runnable either on the global worker thread or on the
 * UI thread.
 */
package com.xm.ark.content.base.utils;

import com.xm.ark.base.utils.thread.ThreadUtils;

public final class ThreadCompat {

    private ThreadCompat() {
    }

    /**
     * 在工作线程执行
     */
    public static void run(Runnable runnable) {
        ThreadUtils.runInGlobalWorkThread(runnable);
    }

    /**
     * 在主线程执行
     */
    public static void runInUi(Runnable runnable) {
        ThreadUtils.runInUIThread(runnable);
    }
}
