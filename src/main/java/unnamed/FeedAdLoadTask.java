/*
 * Runs a KsAdSDK feed ad request and acts as its listener. run builds the scene and calls
 * loadConfigFeedAd with this task, and the callbacks write into the shared worker. A failure or an
 * empty result moves the worker on to loadNext and records a failure stat. A success stores the
 * first ad, its price and an interaction listener, and then signals that the ad loaded.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

/**
 * 加载快手信息流广告，并把结果交给加载器
 */
public final class FeedAdLoadTask implements Runnable, KsLoadManager.FeedAdListener {

    public final KsFeedAdWorker worker;
    public final KsScene.Builder sceneBuilder;

    public FeedAdLoadTask(KsFeedAdWorker worker, KsScene.Builder sceneBuilder) {
        this.worker = worker;
        this.sceneBuilder = sceneBuilder;
    }

    @Override
    public final void run() {
        KsAdSDK.getLoadManager().loadConfigFeedAd(sceneBuilder.build(), this);
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.loge(worker.AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
        worker.loadNext();
        worker.loadFailStat(code + StringDecoder.decode("") + msg);
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> adList) {
        // Only the first ad is used. A null or empty list, or a null first ad, counts as a
        // failure.
        if (adList == null || adList.isEmpty() || adList.get(0) == null) {
            worker.loadNext();
            worker.loadFailStat(StringDecoder.decode(""));
            return;
        }
        worker.feedAd = adList.get(0);
        if (worker.feedAd.getECPM() > 0) {
            // The price is getECPM divided by 100, so 1250 becomes 12.5. A zero or negative value
            // leaves the price untouched.
            worker.setCurADSourceEcpmPrice(worker.feedAd.getECPM() / 100.00d);
        }
        // Each callback forwards only when adListener is set: a click goes to onAdClicked, a show
        // to onAdShowed and a dislike to onAdClosed.
        worker.interactionListener = new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (worker.adListener != null) {
                    worker.adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (worker.adListener != null) {
                    worker.adListener.onAdShowed();
                }
            }

            @Override
            public void onDislikeClicked() {
                if (worker.adListener != null) {
                    worker.adListener.onAdClosed();
                }
            }
        };
        if (worker.adListener != null) {
            worker.adListener.onAdLoaded();
        }
    }
}
