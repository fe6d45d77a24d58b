/*
 * Runs a KsRewardVideoAd rewarded video for the ad framework. Loading hands a RewardAdLoader to
 * runWhenSdkReady. doShow plays whatever ad is held in rewardVideoAd and forwards each playback
 * callback to the matching IAdListener method, logging it first. getAdvertisersInformation reads
 * the ad's AdInfo out of the SDK object by reflection. Both video playback and eCPM calculation
 * are reported as supported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

import java.lang.reflect.Field;

/**
 * 快手激励视频
 *
 */
public class KuaishouRewardWorker extends BaseRewardWorker {

    public KsRewardVideoAd rewardVideoAd;

    public KuaishouRewardWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem adPosItem, IAdListener listener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, source, adPosItem, listener, adWorkerParams, sceneAdId);
    }

    @Override
    public void startLoadTimer() {
        runWhenSdkReady(new RewardAdLoader(this));
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // Nothing is shown, and no listener is installed, if no ad is held, the SDK reports the ad
        // as not enabled, or no activity is given.
        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable() || activity == null) {
            return;
        }

        // Installed before showRewardVideoAd, so the playback events of this show reach
        // adListener.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            // A playback error is recorded through showFailStat with the what and extra codes,
            // then reported to the listener as a show failure.
            @Override
            public void onVideoPlayError(int what, int extra) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + what + StringDecoder.decode("") + extra);
                showFailStat(AdLogFormatter.builderOf(what).append(StringDecoder.decode("")).append(extra).toString());
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
            }

            @Override
            public void onPageDismiss() {
                // Dismissing the page reports onRewardFinish and then onAdClosed, in that order,
                // whether or not onRewardVerify fired earlier.
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoPlayStart() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onRewardVerify() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onRewardStepVerify(int i, int i1) {

            }
        });

        // Playback is set to portrait.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();

        // 0 保持默认，1 静音
        if (mutedConfig != 0) {
            // Any non-zero value other than 1 turns sound on explicitly: 1 gives
            // setVideoSoundEnable(false), and 2 gives true.
            playConfig.setVideoSoundEnable(mutedConfig != 1);
        }

        rewardVideoAd.showRewardVideoAd(activity, playConfig);
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // 通过反射取出广告信息
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(rewardVideoAd);
        return adInfo;
    }
}
