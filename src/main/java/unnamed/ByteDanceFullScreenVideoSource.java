/*
 * Wraps a TTAdSdk full-screen video ad as an ad source. startLoadTimer requests the ad through
 * TTAdNative with a slot from buildAdSlot. On success it stores the ad, records request ids,
 * attaches an InstallDownloadListener, builds the interaction listener that forwards show, click,
 * close, completion and skip events to adListener, and only then reports onAdLoaded. On error it
 * logs, calls loadNext and records the failure. doShow sets that listener on the ad again before
 * showing it, and getBidToken asks the ad manager for a bidding token with a fresh slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class ByteDanceFullScreenVideoSource extends BaseAdWrapper {

    /**
     * Set in onFullScreenVideoAdLoad and null until a load succeeds; doShow checks it, but
     * getAdvertisersInformation does not.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built at load time and kept here so doShow can set it on the ad again right before each
     * show.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mInteractionListener;

    public ByteDanceFullScreenVideoSource(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneId) {
        super(ctx, adSource, positionItem, adListener, adWorkerParams, sceneId);
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // Does nothing, silently, when no ad has loaded or the activity is null.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(mInteractionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);

        }
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the ad object and calls a method on it that returns the advertiser JSON
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        Object innerObject = declaredField.get(fullScreenVideoAd);
        Method method = innerObject.getClass().getDeclaredMethod(StringDecoder.decode(""));
        // Throws ClassCastException if the reflected method returns anything other than a
        // JSONObject.
        return (JSONObject) method.invoke(innerObject);
    }

    @Override
    public void startLoadTimer() {
        TTAdNative ttAdNative = getAdNative();
        AdSlot adSlot = buildAdSlot();
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errCode, String message) {
                StringBuilder builder = new StringBuilder();
                builder.append(toString());
                builder.append(StringDecoder.decode(""));
                ErrorCodeFormatter.appendWithSuffix(builder, sceneAdId, "");
                LogUtils.loge(AD_LOG_TAG, builder.append(positionId).append(StringDecoder.decode("")).append(errCode).append(StringDecoder.decode("")).append(message).toString());
                // On error, logs the code and message, calls loadNext, and records the failure as
                // a text made of the error code followed by the message.
                loadNext();
                loadFailStat(ErrorCodeFormatter.builderOf(errCode).append(StringDecoder.decode("")).append(message).toString());
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                StringBuilder builder = new StringBuilder();
                builder.append(toString());
                builder.append(StringDecoder.decode(""));
                ErrorCodeFormatter.appendWithSuffix(builder, sceneAdId, "");
                ErrorCodeFormatter.appendAndLog(builder, positionId, AD_LOG_TAG);
                // The ad is stored before the listeners are built so that doShow and the callbacks
                // below can reach it.
                fullScreenVideoAd = ttFullScreenVideoAd;
                setRequestIds(ttFullScreenVideoAd.getMediaExtraInfo());

                // Routes the ad's download events to an InstallDownloadListener bound to this
                // source.
                fullScreenVideoAd.setDownloadListener(new InstallDownloadListener(ByteDanceFullScreenVideoSource.this));

                mInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        //广告展示
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.decode(""));
                        ErrorCodeFormatter.appendWithSuffix(builder, sceneAdId, "");
                        ErrorCodeFormatter.appendAndLog(builder, positionId, AD_LOG_TAG);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Shows the floating tip with the params' video tips, or with the empty
                        // string when params is null; onVideoComplete hides it again.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        //广告的下载bar点击回调
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        //广告关闭
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            // Every close reports onRewardFinish first and then onAdClosed.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        //视频播放完成回调
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                //设置广告互动监听回调
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(mInteractionListener);
                // Raised only after the interaction listener is attached, so a show started from
                // this callback already forwards its events.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // This overload, which receives the ad, does nothing; only the no-argument variant
            // logs.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG, toString() + StringDecoder.decode(""));
            }
        });
    }

    @Override
    public String getBidToken() {
        // The slot is rebuilt on each call and the token comes from the SDK's ad manager, not from
        // a loaded ad, so this does not depend on startLoadTimer having run.
        AdSlot adSlot = buildAdSlot();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 8);
    }
}
