/*
 * Loads one interaction express ad through the TTAdSdk library and shows it as an interstitial on
 * an Activity. startLoadTimer builds an AdSlot from the position id, bid id and ad style, then
 * requests the ad. On success it keeps the first ad, attaches download and interaction listeners
 * and renders it. The adListener hears onAdLoaded only when rendering succeeds. An error, an empty
 * result and a render failure each move on with loadNext. doShow attaches the listeners again
 * before showing, destroy releases the ad, and getBidToken builds the same slot that a load would
 * request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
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
 * 穿山甲模板广告加载器
 *
 */
public class TTExpressAdLoader extends BaseAdWrapper {

    /**
     * Set by a successful load and cleared by destroy; while it is null, doShow does nothing.
     */
    public TTNativeExpressAd ttNativeExpressAd;
    /**
     * Built during loading and attached again in doShow.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Ad style from the position config; it picks the express view height in buildAdSlot2.
     */
    public int adStyle;
    public TTExpressAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String appId) {
        super(context, adSource, mPositionConfigItem, adListener, adWorkerParams, appId);
        adStyle = mPositionConfigItem.getAdStyle();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run twice, or before any load, without error.
        if (null != ttNativeExpressAd) {
            ttNativeExpressAd.destroy();
            ttNativeExpressAd = null;
        }
    }

    @Override
    public void doShow(Activity activity) {
        // Needs both a loaded ad and an activity; otherwise nothing is shown and no callback
        // fires.
        if (null != ttNativeExpressAd && activity != null) {
            ttNativeExpressAd.setDownloadListener(new InstallDownloadListener(this));
            ttNativeExpressAd.setExpressInteractionListener(interactionListener);
            ttNativeExpressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads a non-public field of the SDK ad object by reflection, then calls a no-argument
        // method on it and casts the result to JSONObject. A missing member or wrong type throws
        // to the caller.
        Field declaredField = ttNativeExpressAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        Object object = declaredField.get(ttNativeExpressAd);
        Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject jsonObject =  (JSONObject)method.invoke(object);
        return jsonObject;
    }

    public final AdSlot buildAdSlot2() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                    .setAdCount(1);
        // Height stays 0 for any style other than 52, 53 or 54; for example, style 53 asks for a
        // 350 by 525 view.
        int height = 0;
        switch (adStyle) {
            case 52:
                height = 350;
                break;

            case 53:
                height = 525;
                break;

            case 54:
                height = 232;
                break;
        }
        // Width is 350 and image size 640 by 320 for every style.
        builder.setExpressViewAcceptedSize(350, height)
                .setImageAcceptedSize(640, 320);
        // 竞价模式下需要的参数
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        // The base class adds its bidding settings after the bid id has been set.
        applyBiddingParams(builder);
        return builder.build();
    }

    @Override
    public void startLoadTimer() {
        AdSlot adSlot2 = buildAdSlot2();
        TTAdNative ttAdNative = getAdNative();
        // The slot is rebuilt on every call, so each load uses the current bid id and ad style.
        ttAdNative.loadInteractionExpressAd(adSlot2, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // The failure text joins the formatted code and the SDK message; then the next
                // source is tried.
                loadFailStat(AdLogFormatter.formatErrorCode(code).append(StringDecoder.decode("")).append(message).toString());
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list moves on without recording a load failure.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;
                }

                // Only the first ad is used, matching setAdCount(1) in the slot.
                ttNativeExpressAd = ads.get(0);
                setRequestIds(ttNativeExpressAd.getMediaExtraInfo());
                ttNativeExpressAd.setDownloadListener(new InstallDownloadListener(TTExpressAdLoader.this));
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (null != adListener){
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (null != adListener){
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // Only msg is logged, not code, and the next source is tried; onAdLoaded
                        // is not reported on this path.
                        AdLogFormatter.logRenderFail("", new StringBuilder(), msg, AD_LOG_TAG);
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported only after rendering succeeds, not when the SDK
                        // returns the ad.
                        if (null != adListener) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (null != adListener){
                            adListener.onAdClosed();
                        }
                    }
                };
                ttNativeExpressAd.setExpressInteractionListener(interactionListener);
                // render runs after the listener is attached, so the render result reaches the
                // callbacks built above.
                ttNativeExpressAd.render();
            }
        });
    }


    @Override
    public String getBidToken() {
        AdSlot rewardAdSlot = buildAdSlot2();
        // Uses the same slot as a load; the true and 2 arguments are passed straight to the SDK.
        return TTAdSdk.getAdManager().getBiddingToken(rewardAdSlot, true, 2);
    }


}
