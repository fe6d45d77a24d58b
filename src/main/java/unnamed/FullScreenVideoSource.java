/*
 * Loads and shows a Baidu full-screen video ad for one position. loadAfterInit builds the ad with
 * a callback listener and starts loading. The ad's callbacks are forwarded to the optional
 * adListener. A load failure or a video download failure records a failure stat and hands over
 * through loadNext. doShow plays the stored ad, so loadAfterInit must run first. For bidding
 * sources, the price comes from the ad's ECPM level once the video has downloaded. The ad is told
 * it won when it shows, or lost when another loader wins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.utils.log.LogUtils;

public class FullScreenVideoSource extends EcpmAdLoader {

    /**
     * Assigned only in loadAfterInit; doShow calls show on it, so it has to be loaded first.
     */
    public FullScreenVideoAd fullVideoAd;

    public FullScreenVideoSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem sceneItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, sceneItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void doShow(Activity activity) {
        fullVideoAd.show();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void loadAfterInit() {
        fullVideoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float playScale) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                AdLogFormatter.logFailure("", new StringBuilder(), s, AD_LOG_TAG);
                loadFailStat(s);
                // The failure is recorded, then control passes to the next source.
                loadNext();
            }

            @Override
            public void onAdLoaded() {
                // A finished load is only logged here; the listener hears onAdLoaded only after
                // the video has downloaded.
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                // The win is reported with the ad's own ECPM level as the price, after logging the
                // source type, position and that level.
                if (fullVideoAd != null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(""));
                    builder.append(getSource().getSourceType());
                    builder.append(StringDecoder.decode(""));
                    AdLogFormatter.appendWithSuffix(builder, positionId, "");
                    LogUtils.logd(AD_LOG_TAG, builder.append(fullVideoAd.getECPMLevel()).toString());
                    fullVideoAd.biddingSuccess(fullVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                loadFailStat(StringDecoder.decode(""));
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // Only bidding sources take their price from the ad. The level string is converted
                // by parseEcpm and stored before the listener is told the ad loaded.
                if (isBiddingSource()) {
                    double ecpm = parseEcpm(fullVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void playCompletion() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }
        }, false);
        fullVideoAd.load();
    }


    @Override
    public void biddingECPMLoss(AdLoader winAd) {
        super.biddingECPMLoss(winAd);
        if (fullVideoAd != null) {
            // The loss goes to the ad with the label from getEcpmLabel, after the base class has
            // handled it.
            String lossEcpm = getEcpmLabel();
            fullVideoAd.biddingFail(lossEcpm);
        }
    }
}
