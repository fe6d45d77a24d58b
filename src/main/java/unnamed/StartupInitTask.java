/*
 * Runnable whose run requests the ad config from AdSdkCore every time it executes.
 */
package unnamed;

import android.app.Application;

/**
 * 主进程 SDK 初始化完成后的启动任务：拉取广告预加载配置
 */
public final class StartupInitTask implements Runnable {
    public final Application application;

    public StartupInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        AdSdkCore.requestAdConfig();
    }
}
