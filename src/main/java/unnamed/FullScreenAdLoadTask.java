/*
 * Runnable that asks the KsAdSDK load manager for a full-screen video ad built from the worker's
 * scene builder, reporting results to a listener bound to the same worker.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final class FullScreenAdLoadTask implements Runnable {
    public final KsFullScreenVideoWorker adConfig;

    @Override // java.lang.Runnable
    public final void run() {
        KsFullScreenVideoWorker adConfig = this.adConfig;
        // A null worker throws NullPointerException here, before any SDK call.
        Objects.requireNonNull(adConfig);
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(adConfig.createSceneBuilder().build(), new KsFullScreenVideoListener(adConfig));
    }

    public FullScreenAdLoadTask(KsFullScreenVideoWorker adConfig) {
        this.adConfig = adConfig;
    }
}
