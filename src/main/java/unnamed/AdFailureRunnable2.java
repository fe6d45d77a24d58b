/*
 * Runnable that reports a failed ad position. It adds the position name to the debug messages of
 * the callback's worker. Then it passes a failure message built from that name to the worker's
 * listener proxy, if one is set.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.SimpleAdListenerProxy;
import com.xm.ark.adcore.core.AdWorker;

public final class AdFailureRunnable2 implements Runnable {
    public final AdWorker.LoadCallback worker;
    public final PositionConfigBean positionConfig;

    @Override
    public final void run() {
        this.worker.worker.appendDebugMessage(this.positionConfig.getAdPosName());
        SimpleAdListenerProxy proxy = this.worker.worker.listenerProxy;
        // When the proxy is unset, the failure is recorded only in the debug message.
        if (proxy != null) {
            proxy.onAdFailed(this.positionConfig.getAdPosName() + StringDecoder.decode(""));
        }

    }

    public AdFailureRunnable2(AdWorker.LoadCallback worker, PositionConfigBean positionConfig) {
        this.worker = worker;
        this.positionConfig = positionConfig;
    }
}
