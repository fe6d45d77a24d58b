/*
 * Reports a load failure for the worker held by a load callback: the message is first appended to
 * the worker's debug log, then passed to the worker's listener proxy if one is set.
 */
package unnamed;

import com.xm.ark.adcore.ad.listener.SimpleAdListenerProxy;
import com.xm.ark.adcore.core.AdWorker;

public final class AdFailureTask implements Runnable {

    public final AdWorker.LoadCallback owner;
    public final String message;

    @Override
    public final void run() {
        AdWorker.LoadCallback callback = this.owner;
        String msg = this.message;
        callback.worker.appendDebugMessage(msg);
        SimpleAdListenerProxy proxies = callback.worker.listenerProxy;
        // With no proxy, the message is kept only in the debug log.
        if (proxies == null) return;
        proxies.onAdFailed(msg);
    }

    public AdFailureTask(AdWorker.LoadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }
}
