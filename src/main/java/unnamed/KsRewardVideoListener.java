/*
 * Receives reward-video load results from the ad SDK and feeds them back into the owning
 * KuaishouRewardWorker. An error, or a result with no usable ad, is logged and recorded as a load
 * failure, and the worker's loadNext is called. On success, the first ad is stored on the worker
 * and the worker's listener, if one is set, is told the ad loaded.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

public class KsRewardVideoListener implements KsLoadManager.RewardVideoAdListener {
    public final KuaishouRewardWorker adLoader;

    public KsRewardVideoListener(KuaishouRewardWorker kuaishouRewardWorker) {
        this.adLoader = kuaishouRewardWorker;
    }

    @Override
    public void onError(int errorCode, String s) {
        LogUtils.loge(adLoader.AD_LOG_TAG, StringDecoder.o0O0o0oO("") + errorCode + StringDecoder.o0O0o0oO("") + s);
        adLoader.loadNext();
        adLoader.loadFailStat(StringBuilderUtils.builderOf(errorCode).append(StringDecoder.o0O0o0oO("")).append(s).toString());
    }

    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        LogUtils.loge(adLoader.AD_LOG_TAG, StringDecoder.o0O0o0oO(""));
        // A null list, an empty list and a null first element all count as failure. Only index 0
        // is read, so any further ads in the list are ignored.
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            adLoader.loadNext();
            adLoader.loadFailStat(StringDecoder.o0O0o0oO(""));
            return;
        }

        adLoader.rewardVideoAd = list.get(0);
        IAdListener adListener = adLoader.adListener;
        // The worker's listener may be null; in that case the ad is still stored, but no loaded
        // callback fires.
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
