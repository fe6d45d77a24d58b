package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final class FullScreenAdLoadTask implements Runnable {
    public final FullScreenAdConfig adConfig;

    @Override // java.lang.Runnable
    public final void run() {
        FullScreenAdConfig adConfig = this.adConfig;
        Objects.requireNonNull(adConfig);
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(adConfig.newSceneBuilder().build(), new FullScreenAdCallback(adConfig));
    }

    public FullScreenAdLoadTask(FullScreenAdConfig adConfig) {
        this.adConfig = adConfig;
    }
}
