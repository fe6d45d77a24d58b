/*
 * Replays a cached high-eCPM config load on an AdWorker when run. If a config is stored, it starts
 * a fresh session, stamps that session's unit end time with the pool fill time, and routes the
 * config to a new LoadCallback as either success or failure. With no config, it reports failure to
 * the listener proxy.
 */
package unnamed;

import com.xm.ark.adcore.ad.listener.SimpleAdListenerProxy;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.SceneUtil;

public final class AdWorkerCallbackRunnable implements Runnable {
    public final AdWorker adWorker;

    public AdWorkerCallbackRunnable(AdWorker adWorker2) {
        this.adWorker = adWorker2;
    }

    @Override
    public final void run() {
        AdWorker adWorker2 = this.adWorker;
        if (adWorker2.highEcpmConfig != null) {
            String tag = AdStatistics.logTag;
            String sid = SceneUtil.newSessionId();
            // Stamped before either callback is built, so the session's unit state already carries
            // poolFillTime when the callback runs.
            adWorker2.getUnitState(sid).endTime = adWorker2.poolFillTime;
            if (adWorker2.highEcpmConfig.isSuccess()) {
                new AdWorker.LoadCallback(adWorker2, sid).onConfigLoaded(adWorker2.highEcpmConfig);
            } else {
                // The failure path passes -1 as the code, together with the config's own errorMsg.
                new AdWorker.LoadCallback(adWorker2, sid).onConfigFailed(-1, adWorker2.highEcpmConfig.errorMsg);
            }
        } else {
            SimpleAdListenerProxy proxy = adWorker2.listenerProxy;
            // With no proxy attached, a missing config is dropped silently.
            if (proxy != null) {
                proxy.onAdFailed(StringDecoder.decode(""));
            }
        }
    }
}
