/*
 * Loads and shows a full-screen video ad from the ByteDance open ad SDK, reported as a reward
 * video source. startLoadTimer requests the ad for a slot from buildAdSlot6. On success it stores
 * the ad and its request ids, attaches listeners and tells adListener the ad loaded. On error it
 * logs, calls loadNext and records a failure stat. doShow reattaches the listeners and plays the
 * ad on the given activity. FullScreenInteractionListener forwards playback events and drives the
 * video tip overlay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class RewardVideoSource extends BaseAdWrapper {

    public TTFullScreenVideoAd fullScreenVideoAd;

    public RewardVideoSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem sceneItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, sceneItem, adListener, adWorkerParams, sceneAdId);
    }


    @Override
    public void doShow(Activity activity) {
        // Does nothing until an ad has loaded, or when no activity is given.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new InstallDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * Created when the ad loads and attached again on each doShow.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads a non-public field of the loaded ad by reflection, then calls a no-argument method
        // on its value and casts the result to JSONObject. A missing field or method, or an ad
        // that has not loaded yet, reaches the caller as a Throwable.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object object = field.get(fullScreenVideoAd);
        Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) method.invoke(object);
    }


    /**
     * Builds the request slot for this position: 500 by 500 accepted size, deep link support and
     * vertical orientation. The bid id is added only when non-empty, then applyBiddingParams runs.
     * startLoadTimer and getBidToken both call it, so the load and the token use the same slot
     * settings.
     */
    public final AdSlot buildAdSlot6() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500,500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        applyBiddingParams(builder);
        return builder.build();
    }

    @Override
    public void startLoadTimer() {
        AdSlot adSlot = buildAdSlot6();
        getAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                StringBuilder builder = new StringBuilder();
                builder.append(toString());
                builder.append(StringDecoder.decode(""));
                AdLogFormatter.appendWithSuffix(builder, sceneAdId, "");
                LogUtils.loge(AD_LOG_TAG, builder.append(positionId).append(StringDecoder.decode("")).append(i)
                        .append(StringDecoder.decode("")).append(s).toString());
                // loadNext runs before the stat is recorded. The stat text joins the formatted
                // error code and the message.
                loadNext();
                loadFailStat(AdLogFormatter.formatCode(i).append(StringDecoder.decode("")).append(s).toString());
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                String TAG = AD_LOG_TAG;
                StringBuilder builder = new StringBuilder();
                builder.append(toString());
                builder.append(StringDecoder.decode(""));
                AdLogFormatter.appendWithSuffix(builder, sceneAdId, "");
                AdLogFormatter.appendAndLog(builder, positionId, TAG);
                // The ad is stored before its listeners are set and before onAdLoaded, so a show
                // started from that callback finds it.
                fullScreenVideoAd = ttFullScreenVideoAd;
                setRequestIds(ttFullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new InstallDownloadListener(RewardVideoSource.this));
                interactionListener = new FullScreenInteractionListener();
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG, toString() + StringDecoder.decode(""));
            }

            // Left empty; the cache log comes only from the no-argument overload.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }


        });
    }

    @Override
    public String getBidToken() {
        // Builds a fresh slot for the token; the other two arguments go straight to the SDK.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 8);
    }

    @Override
    public boolean isVideo() {
        return true;
    }


    /**
     * Forwards playback events to adListener, each only when a listener is set, and shows or hides
     * the video tip overlay.
     */
    private class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        @Override
        public void onAdClose() {
            // 展示广告close时回调。
            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            if (adListener != null) {
                // Closing counts as finishing the reward: onRewardFinish is sent before
                // onAdClosed.
                adListener.onRewardFinish();
                adListener.onAdClosed();
            }
        }

        @Override
        public void onAdShow() {
            // 展示广告的时候回调。
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.appendWithSuffix(builder, sceneAdId, "");
            AdLogFormatter.appendAndLog(builder, positionId, AD_LOG_TAG);
            if (adListener != null) {
                adListener.onAdShowed();
            }
            // Shows the tip text from params, or an empty string when params is null;
            // onVideoComplete hides it again.
            VideoAdFloatController.getIns(application).showTip(params!= null ? params.getVideoTips() : "");
        }

        @Override
        public void onAdVideoBarClick() {
            // 点击广告的时候回调。
            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }

        @Override
        public void onSkippedVideo() {
            // 视频跳过的时候回调。
            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            if (adListener != null) {
                adListener.onSkippedVideo();
            }
        }

        @Override
        public void onVideoComplete() {
            // 视频播放完成时回调。
            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            if (adListener != null) {
                adListener.onVideoFinish();
            }
            VideoAdFloatController.getIns(application).hideTip();
        }

    }

}
