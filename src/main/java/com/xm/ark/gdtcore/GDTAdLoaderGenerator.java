/*
 * Builds the ad loader for one request. It reads the source type from the AdSource and the ad type
 * from the position config item, then logs both under a tag made from the request id. A source
 * whose type does not match a decoded constant is refused with null. A matching source has its ad
 * type number mapped to exactly one loader class, and every class is built with the same six
 * arguments. The result is logged as either the chosen class's simple name or a warning that
 * carries the unmatched ad type.
 */
package com.xm.ark.gdtcore;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.gdtcore.adloaders.GdtLoader11;
import com.xm.ark.gdtcore.adloaders.GdtLoader7;

import unnamed.AdLoader22;
import unnamed.AdLoader23;
import unnamed.AdLoader8;
import unnamed.InterstitialAdWorker;
import unnamed.RewardVideoAdWorker;
import unnamed.RewardVideoAdWorker3;
import unnamed.StringDecoder;
import unnamed.TencentBannerWorker;
import unnamed.TencentNativeBannerAd;
import unnamed.GdtInterstitialLoader;

public class GDTAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String requestId) {
        // The empty default keeps later calls off a null source; an empty type fails the check
        // below, so a null source returns null instead of throwing.
        String adSourceType = "";
        if (source != null) {
            adSourceType = source.getSourceType();
        }
        // The value -1 matches no case in the switch, so a null config item ends with no loader
        // and with the warning log.
        int adtype = -1;
        if (positionConfigItem != null) {
            adtype = positionConfigItem.getAdType();
        }

        // The tag wraps the request id, so every log line from one request carries the same tag.
        String logger = StringDecoder.decode("") + requestId + StringDecoder.decode("");
        LogUtils.logi(logger, StringDecoder.decode("") + adSourceType + StringDecoder.decode("") + adtype);
        // Any source of another type is logged as an error and refused here with null, before any
        // loader is built.
        if (!adSourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            LogUtils.loge(logger, StringDecoder.decode("") + adSourceType + StringDecoder.decode(""));
            return null;
        }
        AdLoader adLoader = null;
        // The source type is read again with the same null fallback, so a null source gives an
        // empty string and skips the switch.
        String loaderSourceType = source != null ? source.getSourceType() : "";
        if (loaderSourceType.equals(StringDecoder.decode(""))) {
            // Each case number is an ad type from the config item. For example, type 6 builds
            // RewardVideoAdWorker and type 12 builds GdtInterstitialLoader. A type not listed,
            // such as 1 or 5, leaves adLoader null.
            switch (positionConfigItem != null ? positionConfigItem.getAdType() : -1) {
                case 3:
                    adLoader = new TencentNativeBannerAd(context, source, positionConfigItem, listener, adWorkerParams, requestId);
                    break;
                case 6:
                    adLoader = new RewardVideoAdWorker(context, source, positionConfigItem, listener, adWorkerParams, requestId);
                    break;
                case 9:
                    adLoader = new InterstitialAdWorker(context, source, positionConfigItem, listener, adWorkerParams, requestId);
                    break;
                case 12:
                    adLoader = new GdtInterstitialLoader(context, source, positionConfigItem, listener, adWorkerParams, requestId);
                    break;
                case 10:
                    adLoader = new TencentBannerWorker(context, source, positionConfigItem, listener, adWorkerParams, requestId);
                    break;
                case 7:
                    adLoader = new GdtLoader7(context,source,positionConfigItem,listener,adWorkerParams,requestId);
                    break;
                case 8:
                    adLoader = new AdLoader8(context,source,positionConfigItem,listener,adWorkerParams,requestId);
                    break;

                case 11:
                    adLoader = new GdtLoader11(context,source,positionConfigItem,listener,adWorkerParams,requestId);
                    break;

                case 13:
                    adLoader = new RewardVideoAdWorker3(context, source, positionConfigItem, listener, adWorkerParams, requestId);
                    break;
                case 22:
                    adLoader = new AdLoader22(context,source,positionConfigItem,listener,adWorkerParams,requestId);
                    break;
                case 23:
                    adLoader = new AdLoader23(context,source,positionConfigItem,listener,adWorkerParams,requestId);
                    break;
            }
        }

        // A null result is not an error to the caller; it is only logged at warning level together
        // with the ad type that found no case.
        if (adLoader != null) {
            LogUtils.logi(logger, StringDecoder.decode("") + adLoader.getClass().getSimpleName());
        } else {
            LogUtils.logw(logger, StringDecoder.decode("") + adtype + StringDecoder.decode(""));
        }
        return adLoader;
    }
}
