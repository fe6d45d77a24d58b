/*
 * Receives the result of a native ad request and writes it into the owning KsNativeAdWorker. The
 * first ad is stored along with a wrapper built around the worker's adListener, and that listener
 * is then told the ad loaded. An error and an unusable result both move the worker on with
 * loadNext and record a failure statistic.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

public class KsNativeAdLoadListener implements KsLoadManager.NativeAdListener {

    public final KsNativeAdWorker owner;

    public KsNativeAdLoadListener(KsNativeAdWorker ksAdLoader) {
        this.owner = ksAdLoader;
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.logi(owner.AD_LOG_TAG, StringDecoder.decode(""));
        owner.loadNext();
        owner.loadFailStat(ErrorCodeFormatter.formatCode(code).append(StringDecoder.decode("")).append(msg).toString());
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
        // A null list, an empty list or a null first element is handled like an error.
        if (adList != null && !adList.isEmpty() && adList.get(0) != null) {
            owner.nativeAd = adList.get(0);
            owner.nativeAdData = new KuaishouNativeAd(owner.nativeAd, owner.adListener);
            if (owner.adListener != null) {
                owner.adListener.onAdLoaded();
            }
        } else {
            owner.loadNext();
            owner.loadFailStat(StringDecoder.decode(""));
        }
    }
}
