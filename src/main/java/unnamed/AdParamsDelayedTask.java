/*
 * Runnable that asks the initializer to schedule its start, using the shared AdSdkCore.application
 * and the channel of the captured SceneAdParams.
 */
package unnamed;

import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 广告 SDK 初始化后延迟执行：按渠道启动场景组件
 */
public final class AdParamsDelayedTask implements Runnable {
    public final BaseAppInitializer initializer;
    public final SceneAdParams adParams;

    public AdParamsDelayedTask(BaseAppInitializer initializer, SceneAdParams adParams) {
        this.initializer = initializer;
        this.adParams = adParams;
    }

    @Override
    public void run() {
        // The channel is read when the task runs, not when it is built.
        initializer.scheduleStart(AdSdkCore.application, adParams.getChannel());
    }
}
