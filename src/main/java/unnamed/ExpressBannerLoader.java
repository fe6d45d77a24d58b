/*
 * Loads and shows an express banner from the ad SDK, reporting progress through the shared ad
 * listener and falling back to the next source through loadNext. startLoadTimer builds the slot,
 * requests one ad, keeps the first result and renders it; render success is what signals loaded.
 * doShow later attaches the rendered view to the banner container and re-applies the download,
 * interaction and dislike handlers. getBidToken builds the same slot, so the token matches what a
 * load would request, and onDestroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * usage：穿山甲-渲染banner
 */
public class ExpressBannerLoader extends BaseAdWrapper {

    /**
     * Banner广告高度，单位是dp
     */
    public int bannerHeight = 0;
    /**
     * Set by the load callback and cleared by onDestroy; getAdvertisersInformation throws if it is
     * called before an ad has loaded.
     */
    public TTNativeExpressAd expressAd;
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;


    public ExpressBannerLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String moduleName) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, moduleName);
    }

    @Override
    public void doShow(Activity act) {
        // Shows only when an ad exists, its view has no parent yet and a container is configured;
        // the parent check keeps a second call from adding the same view twice.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null && params!=null && params.getBannerContainer() != null) {

            expressAd.setDownloadListener(new InstallDownloadListener(this));
            expressAd.setExpressInteractionListener(expressInteractionListener);
            expressAd.setDislikeCallback(act, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Choosing a dislike reason detaches the banner view and reports the ad as
                    // closed.
                    if (expressAd != null) {
                        ViewUtils.removeParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });

            params.getBannerContainer().addView(expressAd.getExpressAdView());
        }
    }


    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the ad object and calls a no-argument method on it by
        // reflection; a missing member throws to the caller.
        Field declaredField = expressAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        Object pAdImpl = declaredField.get(expressAd);
        Method addMethod = pAdImpl.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) addMethod.invoke(pAdImpl);
    }

    public final AdSlot buildAdSlot3() {
        // Width starts at 320 dp. With a container it becomes the inner width in pixels, converted
        // to dp. A 1000 px container with 20 px padding on each side gives 960 px before
        // conversion. A container not yet laid out gives 0 and falls back to 320.
        int displayWidthPx = 320;
        if(params!=null && params.getBannerContainer()!=null){
            ViewGroup sourceView = params.getBannerContainer();
            displayWidthPx = sourceView.getWidth() - sourceView.getPaddingRight() - sourceView.getPaddingLeft();
            if(displayWidthPx>0){
                displayWidthPx = PxUtils.px2dip(displayWidthPx);
            }else{
                displayWidthPx = 320;
            }
        }
        // Requests a single ad; bannerHeight, 0 by default, is passed as the express height.
        AdSlot.Builder tb = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(displayWidthPx, bannerHeight)
                .setImageAcceptedSize(640, 320);

        // A non-empty bid id is attached before the shared bidding parameters are applied.
        if(!TextUtils.isEmpty(bidId)){
            tb.withBid(bidId);
        }
        applyBiddingParams(tb);
        final AdSlot mAdslot3 = tb.build();
        return mAdslot3;
    }

    @Override
    public void startLoadTimer() {
        AdSlot adSlot = buildAdSlot3();
        getAdNative().loadBannerExpressAd(adSlot,new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

                loadFailStat(ErrorCodeFormatter.formatErrorCode(code).append(StringDecoder.decode("")).append(message).toString());
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns without calling loadNext or reporting a failure.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                expressAd = ads.get(0);

                setRequestIds(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new InstallDownloadListener(ExpressBannerLoader.this));

                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                        // Each show resets the click and show-notified flags.
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A failed render moves on to the next source even though the load itself
                        // succeeded.
                        loadNext();
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported only after rendering succeeds, not when the ad
                        // arrives.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }
                };
                // The listener is attached before render so that the render outcome callbacks
                // reach it.
                expressAd.setExpressInteractionListener(expressInteractionListener);
                expressAd.render();
            }
        });
    }

    @Override
    public String getBidToken() {
        AdSlot adSlot = buildAdSlot3();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot,true,1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the SDK ad and clears the field, so later shows skip it and a second destroy
        // does nothing.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
