/*
 * Runnable that asks KsAdSDK's load manager for a reward video with the worker's scene request,
 * reporting results to a KsRewardVideoListener for that worker.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

/**
 * 加载快手激励视频
 */
public final class RewardAdLoader implements Runnable {

    public final KuaishouRewardWorker worker;

    public RewardAdLoader(KuaishouRewardWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(worker.createSceneBuilder().build(), new KsRewardVideoListener(worker));
    }
}
