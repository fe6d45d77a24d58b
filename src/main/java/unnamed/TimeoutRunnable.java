/*
 * Runnable fired when a waterfall loading round times out. It logs, marks the round finished on
 * the controller and asks the controller to post an update.
 */
package unnamed;

import com.xm.ark.base.utils.log.LogUtils;

/**
 * 竞价瀑布流的一轮加载超时：结束本轮，按已返回的结果决定展示哪个广告
 */
public final class TimeoutRunnable implements Runnable {
    public final AdWaterfallController controller;

    public TimeoutRunnable(AdWaterfallController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        AdWaterfallController controller = this.controller;
        LogUtils.logi(controller.logTag, controller.logPrefix + StringDecoder.decode(""), false);
        // The flag is set before postUpdate is called, so it is already true when the update runs.
        controller.hasFinishedRound = true;
        controller.postUpdate();
    }
}
