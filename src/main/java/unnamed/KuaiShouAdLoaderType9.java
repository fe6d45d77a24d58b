/*
 * Loader for an interstitial ad. Loading goes through runWhenSdkReady, and InterstitialAdListener
 * stores the loaded ad in interstitialAd. doShow then attaches interaction callbacks that forward
 * clicks, shows, closes, video end and skips to adListener, and finally shows the ad in portrait.
 * Sound follows mutedConfig.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * 快手插屏广告
 */
public class KuaiShouAdLoaderType9 extends BaseRewardWorker {

    /**
     * Set by InterstitialAdListener after a successful load; while it is null, doShow returns
     * without showing anything.
     */
    public KsInterstitialAd interstitialAd;

    public KuaiShouAdLoaderType9(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void startLoadTimer() {
        // Hands the load to runWhenSdkReady as a LoadInterstitialTask bound to this loader.
        runWhenSdkReady(new LoadInterstitialTask(this));
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // The price is taken from the loaded ad's ecpm, so this loader reports that it can compute
        // ecpm.
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        if (interstitialAd == null || activity == null) {
            return;
        }
        // The interaction listener is attached on each show, and each callback checks adListener
        // for null, so a missing listener drops the event instead of failing.
        interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onSkippedAd() {
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        });
        // showLandscape(false) requests portrait display.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        // A mutedConfig of 0 keeps the SDK's default sound. A value of 1 turns sound off, and any
        // other value turns it on.
        if (mutedConfig != 0) {
            config.setVideoSoundEnable(mutedConfig != 1);
        }
        interstitialAd.showInterstitialAd(activity, config);
    }
}
