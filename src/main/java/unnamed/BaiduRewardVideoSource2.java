/*
 * Wraps a Baidu RewardVideoAd as an EcpmAdLoader source. loadAfterInit builds and loads the ad
 * with a listener that forwards SDK events to the shared adListener. Once the video has
 * downloaded, that listener records the eCPM price when this is a bidding source and reports the
 * ad as loaded. On load or download failure it records a failure stat and hands over to loadNext.
 * doShow depends on loadAfterInit having run first, and biddingECPMLoss informs the SDK only when
 * an ad object exists.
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
import com.xm.ark.base.utils.log.LogUtils;

public class BaiduRewardVideoSource2 extends EcpmAdLoader {

    /**
     * Created in loadAfterInit and null until then, which is why biddingECPMLoss checks it before
     * use.
     */
    public RewardVideoAd rewardVideoAd;

    public BaiduRewardVideoSource2(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneId) {
        super(ctx, adSource, positionItem, adListener, adWorkerParams, sceneId);
    }

    @Override
    public void biddingECPMLoss(AdLoader winAdLoader) {
        super.biddingECPMLoss(winAdLoader);
        if (rewardVideoAd != null) {
            String ecpmLabel = getEcpmLabel();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + ecpmLabel);
            rewardVideoAd.biddingFail(ecpmLabel);
        }
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // There is no null check here, so calling this before loadAfterInit throws
        // NullPointerException.
        rewardVideoAd.show();
    }

    @Override
    public void loadAfterInit() {
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // When shown, the ad's own eCPM level is logged and sent back through
                // biddingSuccess as the winning price.
                if (rewardVideoAd != null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(""));
                    builder.append(getSource().getSourceType());
                    builder.append(StringDecoder.decode(""));
                    ErrorCodeFormatter.appendWithSuffix(builder, positionId, "");
                    LogUtils.logd(AD_LOG_TAG, builder.append(rewardVideoAd.getECPMLevel()).toString());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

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
            public void onAdFailed(String reason) {
                // The failure path logs the reason, records it with loadFailStat, then calls
                // loadNext so loading does not stop at this source.
                ErrorCodeFormatter.logWithReason("", new StringBuilder(), reason, AD_LOG_TAG);
                loadFailStat(reason);
                loadNext();
            }

            @Override
            public void onAdLoaded() {
                // This callback only logs; listeners are told the ad is loaded in
                // onVideoDownloadSuccess instead, once the video is downloaded.
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onAdSkip(float playScale) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void playCompletion() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // Only bidding sources turn the SDK's eCPM level string into a price with
                // parseEcpm and store it; other sources skip this step.
                if (isBiddingSource()) {
                    double ecpmPrice = parseEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                // A failed video download is handled the same way as onAdFailed: it records a
                // failure stat, then calls loadNext.
                loadFailStat(StringDecoder.decode(""));
                loadNext();
            }

            @Override
            public void onRewardVerify(boolean success) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + success);
                if (adListener != null) {
                    // onRewardFinish fires on every verification callback, but onStimulateSuccess
                    // fires only when success is true.
                    adListener.onRewardFinish();
                    if (success) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        adListener.onStimulateSuccess();
                    }
                }
            }
        }, false);
        //设置app下载安装策略
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // Starts the request; every result arrives through the listener passed to the constructor
        // above.
        rewardVideoAd.load();
    }
}
