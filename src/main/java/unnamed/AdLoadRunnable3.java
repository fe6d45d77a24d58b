/*
 * A deferred step that marks a waterfall controller as started, logs that, and hands control to
 * the given loader.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.log.LogUtils;

public final class AdLoadRunnable3 implements Runnable {
    public final AdWaterfallController task;
    public final AdLoader loader;

    public AdLoadRunnable3(AdWaterfallController task, AdLoader loader) {
        this.task = task;
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdWaterfallController task = this.task;
        AdLoader strategy = this.loader;
        // This is set before switchToLoader, so anything inside that call which reads isStarted
        // already sees true.
        task.isStarted = true;
        LogUtils.logi(task.logTag, task.logPrefix + StringDecoder.decode(""), false);
        task.switchToLoader(strategy);
    }
}
