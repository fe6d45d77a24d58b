/*
 * Overall load timeout for a worker. Unless the worker is destroyed, has already failed or has a
 * succeeded loader, it marks the load failed, clears the loading flag, logs the message with the
 * position and notifies the listener proxy.
 */
package unnamed;

import com.xm.ark.adcore.ad.listener.SimpleAdListenerProxy;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * 广告位整体加载超时（各层等待时间之和）：仍没有加载成功的广告时结束本轮加载并通知失败
 */
public final class AdLoadTimeoutTask2 implements Runnable {
    public final AdWorker worker;

    public AdLoadTimeoutTask2(AdWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        AdWorker worker = this.worker;
        if (worker.isDestroy() || worker.adFailed || worker.getSucceedLoader() != null) {
            return;
        }
        // Setting adFailed makes any later run of this task return at the check above.
        worker.adFailed = true;
        // Clears the loading flag so that a new load can start.
        worker.loading.set(false);
        String message = StringDecoder.decode("");
        LogUtils.loge(worker.logTag, message + worker.position);
        worker.appendDebugMessage(message);
        SimpleAdListenerProxy proxy = worker.listenerProxy;
        if (proxy != null) {
            proxy.onAdFailed(message);
        }
    }
}
