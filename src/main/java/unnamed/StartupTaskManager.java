/*
 * Singleton whose start runs the user login and then the ad config request at most once.
 * compareAndSet lets only the first of several concurrent callers through.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SDK 初始化后的启动任务：登录用户（登录完成即初始化完成），拉取广告预加载配置
 */
public final class StartupTaskManager {

    public static class Holder {
        public static final StartupTaskManager INSTANCE = new StartupTaskManager();
    }

    public final AtomicBoolean started = new AtomicBoolean(false);

    private StartupTaskManager() {
    }

    public void start() {
        if (started.compareAndSet(false, true)) {
            AdSdkCore.loginUser();
            AdSdkCore.requestAdConfig();
        }
    }
}
