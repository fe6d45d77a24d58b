/*
 * Tears down an AdWorker: it marks the worker destroyed, detaches the ad listener and decides
 * whether the succeeded loader may be destroyed. A loader is kept when the worker has a VAd
 * position ID and the loader has not been handed over for showing and is either cached or a VAd
 * position request. Otherwise the loader is destroyed only if it was already handed over for
 * showing. The worker's context and params are then cleared.
 */
package unnamed;

import com.xm.ark.adcore.ad.listener.SimpleAdListenerProxy;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.VAdRequestDispatchCenter;
import com.xm.ark.base.utils.log.LogUtils;

public final class WorkerCleanupTask implements Runnable {

    public final AdWorker worker;

    public WorkerCleanupTask(AdWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        AdWorker w = worker;
        AdLogFormatter.appendAndLog("", new StringBuilder().append(w), w.logTag);
        w.destroyed.set(true);

        SimpleAdListenerProxy listenerProxy = w.listenerProxy;
        if (listenerProxy != null) {
            // Clearing the listener stops further ad callbacks from reaching the caller's listener
            // after teardown.
            listenerProxy.setAdListener(null);
        }

        AdLoader adLoader = w.getSucceedLoader();
        if (adLoader != null) {
            VAdRequestDispatchCenter dispatchCenter = VAdRequestDispatchCenter.Holder.INSTANCE;
            LogUtils.logd(StringDecoder.decode(""), dispatchCenter + StringDecoder.decode(""));

            boolean isLoaderDestroy = true;
            if (w.getVAdPosId() != null) {
                AdLoader currentLoader = w.getSucceedLoader();
                if (currentLoader != null && !currentLoader.isHasTransferShow()) {

                    if (currentLoader.isCache()) {
                        AdLogFormatter.appendAndLog("", new StringBuilder().append(currentLoader), StringDecoder.decode(""));
                        isLoaderDestroy = false;
                    } else {
                        if (currentLoader.isVADPosIdRequest()) {
                            AdLogFormatter.appendAndLog("", new StringBuilder().append(currentLoader), StringDecoder.decode(""));
                            isLoaderDestroy = false;
                        }
                    }
                }
            }

            if (!isLoaderDestroy) {
                AdLogFormatter.appendAndLog("", new StringBuilder().append(w), w.logTag);
            } else if (adLoader.isHasTransferShow()) {
                LogUtils.logd(w.logTag, w + StringDecoder.decode("") + adLoader);
                adLoader.getParentAdLoaderStratifyGroup();
                adLoader.destroy();
            }
        }

        // Context and params are cleared in every case, even when the loader is kept.
        w.context = null;
        w.params = null;
    }
}
