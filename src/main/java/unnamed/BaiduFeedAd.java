/*
 * Loads one feed ad through the TTAdNative SDK for self-rendering. startLoadTimer requests ads
 * with a slot from createAdSlot. On success the first TTFeedAd is kept, wrapped in CsjNativeAd as
 * nativeAdData, its media extra info supplies the request ids, and adListener is told the ad
 * loaded. An error or an empty result falls through with loadNext. doShow delegates to
 * renderNativeView, destroy releases the SDK ad, and getBidToken builds the same slot to obtain a
 * bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲信息流广告
 *
 */
public class BaiduFeedAd extends BaseAdWrapper {

    public TTFeedAd feedAd;

    public BaiduFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneId);
        // Set in the constructor so that every slot from createAdSlot asks for render control.
        supportRenderControl = true;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The field is cleared after destroying, so a second destroy() call skips the SDK destroy.
        TTNativeAd nativeAd = feedAd;
        if (nativeAd != null) {
            nativeAd.destroy();
            feedAd = null;
        }
    }

    @Override
    public void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the ad's superclass by name, then calls a no-argument declared
        // method on that value and casts the result to JSONObject. It throws if feedAd is null, if
        // the field or method is missing, or if the result is not a JSONObject.
        Field comField = feedAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        comField.setAccessible(true);
        Object advertisersInformationInfo = comField.get(feedAd);
        Method getComExt = advertisersInformationInfo.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) getComExt.invoke(advertisersInformationInfo);
    }

    public final AdSlot createAdSlot() {
        // Requests exactly one ad, allows deep links, accepts 640x320 images and uses orientation
        // 1; the user id and media extra come from the reward-callback helpers.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);

        // Bidding parameters are applied before render control and the bid id are added.
        applyBiddingParams(builder);

        if (supportRenderControl) {
            builder.supportRenderControl();
        }

        // A bid id is attached only when bidId is non-empty, so a slot built without a prior bid
        // carries none.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }

        return builder.build();
    }

    @Override
    public void startLoadTimer() {

        getAdNative().loadFeedAd(createAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(""));
                StringBuilderHelper.appendPair(builder, sceneAdId, "");
                LogUtils.logi(AD_LOG_TAG, builder.append(positionId).append(StringDecoder.decode("")).append(code).append(StringDecoder.decode("")).append(message).toString());
                // The next source is started before the failure is recorded.
                loadNext();
                loadFailStat(StringBuilderHelper.newBuilder(code).append(StringDecoder.decode("")).append(message).toString());

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(""));
                StringBuilderHelper.appendPair(builder, sceneAdId, "");
                StringBuilderHelper.appendAndLog(builder, positionId, AD_LOG_TAG);
                // A null or empty list moves on to the next source without recording a failure
                // stat.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }
                feedAd = list.get(0);
                nativeAdData = new CsjNativeAd(feedAd, adListener, BaiduFeedAd.this);
                setRequestIds(list.get(0).getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });

    }

    @Override
    public String getBidToken() {
        // Builds a fresh slot with the same settings as a real load so the token matches the
        // request.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 5);
    }
}
