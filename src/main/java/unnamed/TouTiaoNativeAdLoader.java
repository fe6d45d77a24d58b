/*
 * Native ad loader on the openadsdk SDK. It requests one native ad, wraps the first result in
 * CsjNativeAd and notifies the ad listener, or records a failure and falls through to the next
 * loader. The same slot settings serve both loading and bid tokens, and destroy releases the SDK
 * ad before the base cleanup. Advertiser details are read from the SDK ad object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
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

public class TouTiaoNativeAdLoader extends BaseAdWrapper {

    public TTNativeAd nativeAd;

    public TouTiaoNativeAdLoader(Context context, AdSource adPlat, PositionConfigBean
            .PositionConfigItem position, IAdListener listener, AdWorkerParams params,
                                 String adSource) {
        super(context, adPlat, position, listener, params, adSource);
    }

    @Override
    public void startLoadTimer() {
        getAdNative().loadNativeAd(buildAdSlot7(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // On an SDK error the chain moves on first, then the failure is recorded as the
                // error code followed by the message.
                loadNext();
                loadFailStat(StringBuilderHelper.newBuilder(errorCode).append(StringDecoder.decode(""))
                        .append(errorMsg).toString());
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> adList) {
                // A null or empty list also counts as a failure.
                if (adList == null || adList.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }
                nativeAd = adList.get(0);
                // Request ids come from the ad's media extra info before the wrapper is built.
                setRequestIds(nativeAd.getMediaExtraInfo());
                nativeAdData = new CsjNativeAd(TouTiaoNativeAdLoader.this.nativeAd, adListener,
                        TouTiaoNativeAdLoader.this);
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // The listener is optional, and the ad stays loaded even with none.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public final AdSlot buildAdSlot7() {
        // Slot settings: position id, deep links allowed, 600x257 images, native type 2 and one
        // ad.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink
                (true).setImageAcceptedSize(600, 257).setNativeAdType(2).setAdCount(1);
        // bidId is attached only when non-empty, then applyBiddingParams adds its settings to the
        // same builder.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        applyBiddingParams(builder);
        return builder.build();

    }

    @Override
    public void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }

    @Override
    public String getBidToken() {
        // A new slot is built on each call, so the token uses the current bidId and position.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 2);
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the ad's superclass, calls a no-argument method on that
        // field's value and casts the result to JSONObject. A null nativeAd, a missing member or a
        // non-JSON result throws to the caller.
        Class<?> aClass = nativeAd.getClass().getSuperclass();
        Field field = aClass.getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object adObject = field.get(nativeAd);
        Method method = adObject.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) method.invoke(adObject);
    }
}
