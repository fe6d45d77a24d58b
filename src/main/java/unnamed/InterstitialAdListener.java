/*
 * Load listener for KuaiShouAdLoaderType9's interstitial ad. An error or an empty result moves the
 * loader on to its next source and records a load failure. A usable result stores the first ad in
 * the loader, sets the source price and reports that the ad loaded.
 */
package unnamed;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

/**
 * 快手插屏广告的加载结果
 */
public class InterstitialAdListener implements KsLoadManager.InterstitialAdListener {

    public final KuaiShouAdLoaderType9 loader;

    public InterstitialAdListener(KuaiShouAdLoaderType9 loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.loge(loader.AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
        loader.loadNext();
        loader.loadFailStat(code + StringDecoder.decode("") + msg);
    }

    @Override
    public void onRequestResult(int adNumber) {
    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
        // A list whose first element is null counts as empty; only the first ad is ever used.
        if (adList == null || adList.isEmpty() || adList.get(0) == null) {
            loader.loadNext();
            loader.loadFailStat(StringDecoder.decode(""));
            return;
        }
        loader.interstitialAd = adList.get(0);
        // A zero or negative ecpm leaves the price unset. Otherwise the value is divided by 100,
        // so 1250 becomes a price of 12.5.
        if (loader.interstitialAd.getECPM() > 0) {
            loader.setCurADSourceEcpmPrice(loader.interstitialAd.getECPM() / 100.00d);
        }
        if (loader.adListener != null) {
            loader.adListener.onAdLoaded();
        }
    }
}
