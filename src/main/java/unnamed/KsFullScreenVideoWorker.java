/*
 * Adapts a kwad SDK full-screen video ad to the ad core's reward worker. Loading is deferred until
 * the SDK is ready. doShow attaches a listener that relays SDK playback events to the IAdListener,
 * then shows the ad in portrait with the configured sound setting. Advertiser details are read out
 * of the loaded ad object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.utils.log.LogUtils;

import java.lang.reflect.Field;

public class KsFullScreenVideoWorker extends BaseRewardWorker {

    /**
     * doShow and getAdvertisersInformation read this; doShow does nothing while it is null.
     */
    public KsFullScreenVideoAd fullScreenVideoAd;


    public KsFullScreenVideoWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String channel) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, channel);
    }

    @Override
    public void startLoadTimer() {
        // Loading does not start here; the load task is queued through runWhenSdkReady.
        runWhenSdkReady(new FullScreenAdLoadTask(this));
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField sees only fields declared on the ad's runtime class, not inherited
        // ones. A null ad, a missing field or a value that is not an AdInfo raises an exception
        // that propagates to the caller.
        Class<?> ksFullScreenVideoAdClass = fullScreenVideoAd.getClass();
        Field ksAdInfoField = ksFullScreenVideoAdClass.getDeclaredField(StringDecoder.decode(""));
        // Lets get read the field even when it is private or otherwise inaccessible.
        ksAdInfoField.setAccessible(true);
        return (AdInfo) ksAdInfoField.get(fullScreenVideoAd);
    }




    @Override
    public void doShow(Activity activity) {
        // All three checks must pass, or nothing is shown and no listener is attached.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && null != activity) {
            // The listener is set before showing, so events from this show are delivered.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    // Dismissal reports the reward as finished first, then the close.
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
                public void onVideoPlayEnd() {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Playback errors are only logged and are not passed to adListener.
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }
            });

            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // mutedConfig 0 leaves the SDK's default sound, 1 turns sound off, and any other value
            // turns it on.
            if (mutedConfig != 0) {
                config.setVideoSoundEnable(mutedConfig != 1);
            }

            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reported as REWARD_VIDEO even though this worker shows a full-screen ad.
        return AdSourceType.REWARD_VIDEO;
    }
}
