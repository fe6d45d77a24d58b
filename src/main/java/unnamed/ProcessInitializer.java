/*
 * Defers component SDK setup by DELAY on a background thread, passing in the channel read from the
 * application.
 */
package unnamed;

import android.app.Application;

/**
 * 子进程的延迟初始化：启动场景组件
 */
public class ProcessInitializer {

    /**
     * Delay in milliseconds, so 3000 means three seconds.
     */
    public static final long DELAY = 3000L;

    public static void initDelayed(final Application application) {
        ThreadHelper.postDelayedOnBackground(new Runnable() {
            @Override
            public void run() {
                ComponentHolder.initSdk(ChannelHelper.getChannel(application));
            }
        }, DELAY);
    }
}
