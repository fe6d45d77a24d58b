/*
 * Runnable that starts a Kuaishou interstitial ad load: it builds a scene from the loader and
 * routes the result to an InterstitialAdListener bound to that same loader.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final class LoadInterstitialTask implements Runnable {
    public final KuaiShouAdLoaderType9 loader;

    public LoadInterstitialTask(KuaiShouAdLoaderType9 kuaiShouAdLoaderType9) {
        this.loader = kuaiShouAdLoaderType9;
    }

    @Override
    public final void run() {
        KuaiShouAdLoaderType9 loader = this.loader;
        Objects.requireNonNull(loader);
        KsAdSDK.getLoadManager().loadInterstitialAd(loader.createSceneBuilder().build(), new InterstitialAdListener(loader));
    }
}
