/*
 * Runnable and KsAdSDK splash listener in one object: run asks the SDK's load manager for a splash
 * ad with the adapter's scene and passes itself as the listener. An error or a null ad logs or
 * records the failure and moves the adapter to its next source. A loaded ad is stored on the
 * adapter, its price set, and the ad listener notified.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * 加载快手开屏广告，并把结果交给加载器
 */
public final class SplashLoadListener implements Runnable, KsLoadManager.SplashScreenAdListener {

    public final KsSplashAdapter adapter;

    public SplashLoadListener(KsSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        KsAdSDK.getLoadManager().loadSplashScreenAd(adapter.createSceneBuilder().build(), this);
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.loge(adapter.AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
        adapter.loadNext();
        adapter.loadFailStat(code + StringDecoder.decode("") + msg);
    }

    @Override
    public void onRequestResult(int adNumber) {
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
        if (splashScreenAd == null) {
            adapter.loadNext();
            adapter.loadFailStat(StringDecoder.decode(""));
            return;
        }
        adapter.splashAd = splashScreenAd;
        if (splashScreenAd.getECPM() > 0) {
            // The ECPM is divided by 100 before it is stored, so 1234 becomes 12.34; zero or
            // negative values leave the current price unchanged.
            adapter.setCurADSourceEcpmPrice(splashScreenAd.getECPM() / 100.00d);
        }
        if (adapter.adListener != null) {
            adapter.adListener.onAdLoaded();
        }
    }
}
