/*
 * Runnable that stores the application in AdSdkCore. Only on the main process does it also run the
 * second SDK init step, and only when the params are set and the SDK is not yet initialized.
 */
package unnamed;

import android.app.Application;

/**
 * 延迟初始化：SDK 取得 Application，主进程在参数已设置时完成 SDK 初始化
 */
public final class InitSdkTask implements Runnable {
    public final boolean isMainProcess;
    public final Application application;

    public InitSdkTask(boolean isMainProcess, Application application) {
        this.isMainProcess = isMainProcess;
        this.application = application;
    }

    @Override
    public void run() {
        AdSdkCore.application = application;
        if (isMainProcess && AdSdkCore.sceneAdParams != null && !AdSdkCore.sdkInited) {
            AdSdkCore.initSdk2();
        }
    }
}
