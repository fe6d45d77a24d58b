/*
 * Loads a single native ad from the ByteDance open ad SDK for one ad position within the
 * BaseAdWrapper flow. startLoadTimer builds an AdSlot and requests native ads. An error or an
 * empty result moves on to the next ad source and records the failure; otherwise the first ad is
 * stored, wrapped in a CsjNativeAd and reported through onAdLoaded. doShow renders it, and destroy
 * releases it before the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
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

public class TouTiaoNativeAdapter extends BaseAdWrapper {

    /**
     * Set only by a successful load and null until then, which destroy checks.
     */
    public TTNativeAd nativeAd;

    public TouTiaoNativeAdapter(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    public void destroy() {
        if(nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable{
        // Reflects into a field declared on the ad's superclass and calls a no-argument method on
        // its value; this throws if no ad is loaded or that field or method is missing.
        Class<?> clz = nativeAd.getClass().getSuperclass();
        Field field = clz.getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object object = field.get(nativeAd);
        Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject)method.invoke(object);
    }

    public final AdSlot buildAdSlot4() {
        // The same slot is built for loading and for the bid token, so both describe one request
        // for a single ad.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // A bid id is attached only when one is set.
        if (!TextUtils.isEmpty(this.bidId)){
            adSlotBuilder.withBid(this.bidId);
        }
        applyBiddingParams(adSlotBuilder);
        return adSlotBuilder.build();
    }


    @Override
    public void startLoadTimer() {
        AdSlot adSlot = buildAdSlot4();
        TTAdNative adNative = getAdNative();

        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // loadNext runs before the stat call, so the next source starts even if recording
                // throws.
                loadNext();//加载失败，末尾加载下一层广告源
                loadFailStat( ErrorCodeFormatter.format(code).append(StringDecoder.decode(""))
                        .append(message).toString());
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> adList) {
                if (adList == null || adList.isEmpty()) {
                    loadNext();//加载失败，末尾加载下一层广告源
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }

                //只取一条结果展示即可
                nativeAd = adList.get(0);
                setRequestIds(nativeAd.getMediaExtraInfo());
                nativeAdData = new CsjNativeAd(nativeAd, adListener, TouTiaoNativeAdapter.this);
                //广告数据加载成功，但还未展示，此时回调adLoaded方法
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // The listener is optional; without one the load finishes without notifying
                // anyone.
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public String getBidToken() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        return ttAdManager.getBiddingToken(buildAdSlot4(),false,1);
    }

}
