/*
 * Loads and shows a rewarded video through the TTAdNative SDK, turning its load and playback
 * callbacks into IAdListener calls. startLoadTimer requests the ad. On load it stores the
 * TTRewardVideoAd, attaches a download listener and builds the interaction listener. doShow then
 * reattaches that listener and plays the ad in the given activity. Playback events also drive the
 * floating video tip, which is shown on display and hidden on completion or error. Load errors
 * fall through to loadNext with a recorded failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class RewardVideoAdWorker2 extends BaseAdWrapper {
    /**
     * Built in the load callback and reused by doShow. It is null until a load succeeds.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardAdListener;
    /**
     * Set only by a successful load. doShow and getAdvertisersInformation depend on it.
     */
    public TTRewardVideoAd rewardVideoAd;

    public RewardVideoAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    /**
     * Does nothing before a successful load or without an activity.
     */
    @Override
    public void doShow(Activity activity) {
        TTRewardVideoAd tTRewardVideoAd = this.rewardVideoAd;
        if (tTRewardVideoAd == null || activity == null) {
            return;
        }
        // The stored listener is attached again immediately before showing, in addition to the
        // attach done at load time.
        tTRewardVideoAd.setRewardAdInteractionListener(this.rewardAdListener);
        this.rewardVideoAd.showRewardVideoAd(activity);
    }

    /**
     * Reads a private field of the ad object by reflection, then calls a no-argument method
     * declared on that field's value to get a JSONObject. If called before a load, the null ad
     * makes this throw, and any reflection failure reaches the caller.
     */
    @Override
    public Object getAdvertisersInformation() throws Throwable {
        Field declaredField = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.rewardVideoAd);
        return (JSONObject) obj.getClass().getDeclaredMethod(StringDecoder.decode("")).invoke(obj);
    }

    /**
     * Requests a rewarded video for the slot from buildAdSlot; the outcome arrives in the
     * callbacks below.
     */
    @Override
    public void startLoadTimer() {
        getAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            // Logs the worker, scene, position, code and message. It then fails over with loadNext
            // and records the code and message as the failure statistic.
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onError(int code, String message) {
                String tag = RewardVideoAdWorker2.this.AD_LOG_TAG;
                StringBuilder builder = new StringBuilder();
                builder.append(RewardVideoAdWorker2.this.toString());
                builder.append(StringDecoder.decode(""));
                ErrorCodeFormatter.appendSceneId(builder, RewardVideoAdWorker2.this.sceneAdId, "");
                LogUtils.loge(tag, builder.append(RewardVideoAdWorker2.this.positionId).append(StringDecoder.decode("")).append(code).append(StringDecoder.decode("")).append(message).toString());
                RewardVideoAdWorker2.this.loadNext();
                RewardVideoAdWorker2.this.loadFailStat(ErrorCodeFormatter.formatErrorCode(code).append(StringDecoder.decode("")).append(message).toString());
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onRewardVideoAdLoad(TTRewardVideoAd tTRewardVideoAd) {
                String tag = RewardVideoAdWorker2.this.AD_LOG_TAG;
                StringBuilder builder = new StringBuilder();
                builder.append(RewardVideoAdWorker2.this.toString());
                builder.append(StringDecoder.decode(""));
                ErrorCodeFormatter.appendSceneId(builder, RewardVideoAdWorker2.this.sceneAdId, "");
                ErrorCodeFormatter.appendPositionId(builder, RewardVideoAdWorker2.this.positionId, tag);
                // doShow and getAdvertisersInformation read the ad through this field, and the
                // lines below use it to attach listeners.
                RewardVideoAdWorker2.this.rewardVideoAd = tTRewardVideoAd;
                RewardVideoAdWorker2.this.setRequestIds(tTRewardVideoAd.getMediaExtraInfo());
                RewardVideoAdWorker2.this.rewardVideoAd.setDownloadListener(new InstallDownloadListener(RewardVideoAdWorker2.this));
                // Playback events map onto IAdListener. Close reports reward finish, then close;
                // show reports showed and displays the tip; a bar click reports a click; a
                // verified reward reports success; skip, completion and error report their
                // matching events.
                RewardVideoAdWorker2.this.rewardAdListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onAdClose() {
                        LogUtils.logi(RewardVideoAdWorker2.this.AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(""));
                        // onRewardFinish is sent before onAdClosed, and neither is sent without a
                        // listener.
                        IAdListener iAdListener = RewardVideoAdWorker2.this.adListener;
                        if (iAdListener != null) {
                            iAdListener.onRewardFinish();
                            RewardVideoAdWorker2.this.adListener.onAdClosed();
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onAdShow() {
                        String tag = RewardVideoAdWorker2.this.AD_LOG_TAG;
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.decode(""));
                        ErrorCodeFormatter.appendSceneId(builder, RewardVideoAdWorker2.this.sceneAdId, "");
                        ErrorCodeFormatter.appendPositionId(builder, RewardVideoAdWorker2.this.positionId, tag);
                        IAdListener iAdListener = RewardVideoAdWorker2.this.adListener;
                        if (iAdListener != null) {
                            iAdListener.onAdShowed();
                        }
                        // The tip text comes from the worker params, falling back to an empty
                        // string when none were given.
                        VideoAdFloatController ins = VideoAdFloatController.getIns(RewardVideoAdWorker2.this.application);
                        AdWorkerParams params = RewardVideoAdWorker2.this.params;
                        ins.showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onAdVideoBarClick() {
                        LogUtils.logi(RewardVideoAdWorker2.this.AD_LOG_TAG, StringDecoder.decode(""));
                        IAdListener iAdListener = RewardVideoAdWorker2.this.adListener;
                        if (iAdListener != null) {
                            iAdListener.onAdClicked();
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onRewardArrived(boolean verified, int type, Bundle extra) {
                    }

                    // Reward success is reported only from this callback, and only when verified
                    // is true; onRewardArrived does nothing.
                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    @Deprecated
                    public void onRewardVerify(boolean verified, int amount, String name, int code, String message) {
                        LogUtils.logi(RewardVideoAdWorker2.this.AD_LOG_TAG, StringDecoder.decode(""));
                        IAdListener iAdListener = RewardVideoAdWorker2.this.adListener;
                        if (iAdListener == null || !verified) {
                            return;
                        }
                        iAdListener.onStimulateSuccess();
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onSkippedVideo() {
                        IAdListener iAdListener = RewardVideoAdWorker2.this.adListener;
                        if (iAdListener != null) {
                            iAdListener.onSkippedVideo();
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onVideoComplete() {
                        LogUtils.logi(RewardVideoAdWorker2.this.AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(""));
                        IAdListener iAdListener = RewardVideoAdWorker2.this.adListener;
                        if (iAdListener != null) {
                            iAdListener.onVideoFinish();
                        }
                        // Hides the tip shown in onAdShow once playback completes.
                        VideoAdFloatController.getIns(RewardVideoAdWorker2.this.application).hideTip();
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
                    public void onVideoError() {
                        String tag = RewardVideoAdWorker2.this.AD_LOG_TAG;
                        StringBuilder builder = new StringBuilder();
                        builder.append(RewardVideoAdWorker2.this.toString());
                        builder.append(StringDecoder.decode(""));
                        ErrorCodeFormatter.appendSceneId(builder, RewardVideoAdWorker2.this.sceneAdId, "");
                        ErrorCodeFormatter.appendPositionId(builder, RewardVideoAdWorker2.this.positionId, tag);
                        // The tip is hidden before the failure is recorded and onAdShowFailed
                        // fires.
                        VideoAdFloatController.getIns(RewardVideoAdWorker2.this.application).hideTip();
                        RewardVideoAdWorker2.this.showFailStat(StringDecoder.decode(""));
                        IAdListener iAdListener = RewardVideoAdWorker2.this.adListener;
                        if (iAdListener != null) {
                            iAdListener.onAdShowFailed();
                        }
                    }
                };
                // onAdLoaded fires only after the ad and its listeners are in place, so a listener
                // may show the ad right away.
                RewardVideoAdWorker2.this.rewardVideoAd.setRewardAdInteractionListener(RewardVideoAdWorker2.this.rewardAdListener);
                IAdListener iAdListener = RewardVideoAdWorker2.this.adListener;
                if (iAdListener != null) {
                    iAdListener.onAdLoaded();
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onRewardVideoCached() {
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
            public void onRewardVideoCached(TTRewardVideoAd tTRewardVideoAd) {
            }
        });
    }

    /**
     * Builds the bidding token from the same slot configuration used for loading.
     */
    @Override
    public String getBidToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    public boolean isVideo() {
        return true;
    }
}
