/*
 * Adapts the Baidu RewardVideoAd SDK object to the ad core's loader, reporting itself as the
 * full-video type. loadAfterInit builds the SDK ad with a listener that forwards SDK callbacks to
 * the shared IAdListener, then starts the load; doShow later displays the ad. A load or download
 * failure records a failure stat and calls loadNext to try the next source. A finished video
 * download marks the ad loaded and, for bidding sources, records its eCPM price. The bidding
 * result goes back to the SDK: a win when the ad is shown, a loss through biddingECPMLoss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.utils.log.LogUtils;

public class BaiduRewardVideoSource extends EcpmAdLoader {
    /**
     * Stays null until loadAfterInit runs, so doShow must only be called after a load has started.
     */
    public RewardVideoAd rewardVideoAd;

    public BaiduRewardVideoSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adString) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adString);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }


    @Override
    public void doShow(Activity activity) {
        rewardVideoAd.show();
    }

    @Override
    public void loadAfterInit() {
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (null != adListener) {
                    adListener.onAdShowed();
                }

                if (rewardVideoAd != null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(""));
                    builder.append(getSource().getSourceType());
                    builder.append(StringDecoder.decode(""));
                    AdLogFormatter.appendParts(builder, positionId, "");
                    LogUtils.logd(AD_LOG_TAG, builder.append(rewardVideoAd.getECPMLevel()).toString());
                    // The win is reported to the SDK at show time, using the ad's own eCPM level
                    // as the price.
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (null != adListener) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float v) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (null != adListener) {
                    adListener.onAdClosed();
                }
            }

            /**
             * 广告播放完成
             */
            @Override
            public void playCompletion() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (null != adListener) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onAdFailed(String s) {
                AdLogFormatter.log("", new StringBuilder(), s, AD_LOG_TAG);
                // The failure is recorded before loadNext so that it is counted before the next
                // source starts.
                loadFailStat(s);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (isBiddingSource()) {
                    // The price is parsed from the SDK's eCPM level and stored before onAdLoaded,
                    // so listeners already see it when they are told the ad is ready.
                    final double ecpm = parseEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                // A failed video download is handled like a failed load and moves on to the next
                // source.
                loadFailStat(StringDecoder.decode(""));
                loadNext();
            }

            // Reward verification is ignored; no reward callback reaches adListener.
            @Override
            public void onRewardVerify(boolean b) {

            }

            @Override
            public void onAdSkip(float v) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (null != adListener) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onAdLoaded() {
                // The SDK's loaded callback only logs; readiness is signalled at download success,
                // so the ad is shown only after its video has been fetched.
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        }, false);

        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // Loading is asynchronous; every outcome arrives through the listener built above.
        rewardVideoAd.load();
    }

    @Override
    public void biddingECPMLoss(AdLoader adLoader) {
        // The base loader records the loss first, then the SDK is told about the failed bid with
        // the label from getEcpmLabel.
        super.biddingECPMLoss(adLoader);
        if (rewardVideoAd != null) {
            final String ecpmLabel = getEcpmLabel();
            rewardVideoAd.biddingFail(ecpmLabel);
        }
    }

}
