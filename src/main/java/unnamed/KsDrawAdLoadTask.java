/*
 * Runnable that asks KsAdSDK's load manager for a draw ad built from the held request's scene, and
 * hands the results to a loader made from that same request.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

public final class KsDrawAdLoadTask implements Runnable {

    public final AdRequestHolder request;

    public KsDrawAdLoadTask(AdRequestHolder adRequestHolder) {
        this.request = adRequestHolder;
    }

    @Override
    public final void run() {
        KsAdSDK.getLoadManager().loadDrawAd(this.request.createSceneBuilder().build(), new KsDrawAdLoader(this.request));
    }
}
