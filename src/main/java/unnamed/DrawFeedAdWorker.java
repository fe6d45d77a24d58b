/*
 * Loads one draw-feed ad through TTAdNative and fits it into the shared ad wrapper flow.
 * startLoadTimer sends the request. If the request fails or returns no ads, it moves on with
 * loadNext and records the failure. Otherwise it keeps the first ad, wraps it in a CsjNativeAd and
 * tells the listener the ad has loaded. doShow and getAdvertisersInformation both use drawFeedAd
 * without a null check, so they rely on a successful load having happened first. destroy releases
 * the SDK ad before the base cleanup runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.VideoDrawStyle;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdWorker extends BaseAdWrapper {

    public DrawFeedAdWorker(Context ctx, AdSource loader, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String positionId) {
        super(ctx, loader, positionConfigItem, listener, params, positionId);
    }

    @Override
    public void startLoadTimer() {
        getAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                loadNext();
                // The failure text joins the SDK's numeric error code and its message.
                loadFailStat(new StringBuilder().append(code).append(StringDecoder.decode("")).append(message).toString());
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                // A null or empty list is handled like an error: move to the next source, then
                // record the failure.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }
                // Only the first ad in the list is used; any others are dropped.
                drawFeedAd = ads.get(0);
                setRequestIds(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                // nativeAdData is set before onAdLoaded fires, so the listener already finds a
                // wrapped ad.
                nativeAdData = new CsjNativeAd(drawFeedAd, adListener, DrawFeedAdWorker.this);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public INativeAdRender wrapperRender(INativeAdRender render) {
        render = super.wrapperRender(render);
        // A renderer that is already a VideoDrawStyle is returned unchanged.
        if (render instanceof VideoDrawStyle) {
            return render;
        }
        // Without params or a banner container no video style can be built, so the base renderer
        // is kept.
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container == null) {
            return render;
        }
        // The new style replaces the base renderer rather than wrapping it.
        VideoDrawStyle VideoDrawStyle = new VideoDrawStyle(application, container);
        if (params.getDrawVideoBtnColors() != null) {
            VideoDrawStyle.setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }
        // A text color of 0 counts as unset and leaves the style's own default.
        if (params.getDrawVideoBtnTextColor() != 0) {
            VideoDrawStyle.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }
        return VideoDrawStyle;
    }

    @Override
    public void doShow(Activity activity) {
        // A null activity skips the download binding but still renders the view.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();
    }

    @Override
    public void destroy() {
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
    }

    @Override
    public String getBidToken() {
        // A fresh ad slot is built on every call rather than reused.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads a private field declared two superclasses above the ad's runtime class, then calls
        // a no-argument method on that field's value. A missing field or method, or a result that
        // is not a JSONObject, is thrown to the caller.
        Field f = drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        f.setAccessible(true);
        Object obj = f.get(drawFeedAd);
        Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode(""));
        Object advertisersInformationObj = method.invoke(obj);
        return (JSONObject) advertisersInformationObj;
    }

    /**
     * Null until a load succeeds.
     */
    public TTDrawFeedAd drawFeedAd;
}
