/*
 * Fails the load of the callback's worker: it appends the message to the worker's debug log and
 * passes it to the listener proxy.
 */
package unnamed;

import com.xm.ark.adcore.ad.listener.SimpleAdListenerProxy;
import com.xm.ark.adcore.core.AdWorker;

/**
 * 广告位配置中没有可用的广告源分层时，在主线程通知加载失败
 */
public final class AdEmptyRunnable implements Runnable {
    public final AdWorker.LoadCallback callback;

    public AdEmptyRunnable(AdWorker.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        AdWorker worker = callback.worker;
        String message = StringDecoder.decode("");
        worker.appendDebugMessage(message);
        SimpleAdListenerProxy proxy = worker.listenerProxy;
        // A worker without a listener proxy still gets the message in its debug log.
        if (proxy != null) {
            proxy.onAdFailed(message);
        }
    }
}
