/*
 * Selects an AdLoader implementation for one ad position from the ad source's type and the
 * position config's numeric ad type. The source type is compared twice against decoded literals:
 * first case-insensitively with an early return, then exactly. Only a source that passes both
 * comparisons reaches the switch. Every loader created receives the same six arguments that
 * createLoader was given. The method returns null when the source check fails or the ad type has
 * no case. Each outcome is logged under a tag built from the ad position.
 */
package com.xm.ark.baiducore;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.baiducore.adloaders.BaiduLoader12;
import com.xm.ark.baiducore.adloaders.BaiduLoader13;
import com.xm.ark.baiducore.adloaders.BaiduLoader2;
import com.xm.ark.baiducore.adloaders.BaiduLoader3;
import com.xm.ark.baiducore.adloaders.BaiduLoader5;
import com.xm.ark.baiducore.adloaders.BaiduLoader8;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.FullScreenVideoSource;
import unnamed.BaiduAdType11Loader;
import unnamed.BaiduExpressFeedAd;
import unnamed.BaiduRewardVideoSource;
import unnamed.BaiduRewardVideoSource2;
import unnamed.BaiduSplashLoader;
import unnamed.ExpressInterstitialAdLoader;
import unnamed.StringDecoder;

public class baiduAdLoaderGenerator implements IAdComponentLoaderGenerator {
    private static final String TAG = StringDecoder.decode("");
    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionConfigBean, IAdListener iAdListener, AdWorkerParams adWorkerParams, String adPosition) {

        // Stays null unless a switch case assigns it, and null is what every rejected input
        // returns.
        AdLoader loader = null;
        // A null adSource or null config is tolerated: the type becomes an empty string and the ad
        // type becomes -1, which matches no case.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = adPositionConfigBean != null ? adPositionConfigBean.getAdType() : -1;

        // The tag wraps the ad position between two decoded fragments, so all messages for one
        // position share a tag.
        String logTag = StringDecoder.decode("") + adPosition + StringDecoder.decode("");
        LogUtils.logi(logTag, StringDecoder.decode("") + sourceType + StringDecoder.decode("") + adType);
        // Case-insensitive gate: a source of another type is logged as an error and null is
        // returned before any loader is built.
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            LogUtils.loge(logTag, StringDecoder.decode("") + sourceType + StringDecoder.decode(""));
            return loader;
        }

        String currentSourceType = adSource != null ? adSource.getSourceType() : "";
        // Re-reads the source type and compares it exactly against a decoded literal; only on a
        // match does the ad type select a loader.
        if (currentSourceType.equals(StringDecoder.decode(""))) {

            // The ad type is read again instead of reusing adType and gives the same value.
            // Example: ad type 7 creates BaiduSplashLoader, and ad type 14 creates
            // BaiduExpressFeedAd.
            switch (adPositionConfigBean != null ? adPositionConfigBean.getAdType() : -1) {
                case 2:
                    loader = new BaiduRewardVideoSource(context, adSource, adPositionConfigBean, iAdListener,adWorkerParams,adPosition);
                    break;
                case 3:
                    loader = new BaiduLoader3(context, adSource, adPositionConfigBean, iAdListener,adWorkerParams,adPosition);
                    break;
                case 4:
                    loader = new BaiduLoader8(context, adSource, adPositionConfigBean, iAdListener,adWorkerParams,adPosition);
                    break;
                case 5:
                    loader = new BaiduLoader5(context, adSource, adPositionConfigBean, iAdListener,adWorkerParams,adPosition);
                    break;
                case 6:
                    loader = new BaiduRewardVideoSource2(context, adSource, adPositionConfigBean, iAdListener,adWorkerParams,adPosition);
                    break;
                case 7:
                    loader = new BaiduSplashLoader(context, adSource, adPositionConfigBean, iAdListener,adWorkerParams,adPosition);
                    break;
                case 8:
                    loader = new BaiduLoader2(context, adSource, adPositionConfigBean, iAdListener,adWorkerParams,adPosition);
                    break;
                case 9:
                    loader = new ExpressInterstitialAdLoader(context, adSource, adPositionConfigBean, iAdListener,adWorkerParams,adPosition);
                    break;
                case 10:
                    loader = new FullScreenVideoSource(context, adSource, adPositionConfigBean, iAdListener,adWorkerParams,adPosition);
                    break;
                case 11:
                    loader = new BaiduAdType11Loader(context, adSource, adPositionConfigBean, iAdListener,adWorkerParams,adPosition);
                    break;
                case 12:
                    loader = new BaiduLoader12(context, adSource, adPositionConfigBean, iAdListener,adWorkerParams,adPosition);
                    break;
                case 13:
                    loader = new BaiduLoader13(context, adSource, adPositionConfigBean, iAdListener,adWorkerParams,adPosition);
                    break;
                case 14:
                    loader = new BaiduExpressFeedAd(context, adSource, adPositionConfigBean, iAdListener,adWorkerParams,adPosition);
                    break;
                // Ad types outside 2 to 14, such as 1, 15 or the -1 from a null config, leave
                // loader null.
                default:
                    break;
            }
        }
        // Logs the chosen class's simple name on success. When no loader was built after the first
        // gate, it logs a warning naming the ad type.
        if (loader != null) {
            LogUtils.logi(logTag, StringDecoder.decode("") + loader.getClass().getSimpleName());
        } else {
            LogUtils.logw(logTag, StringDecoder.decode("") + adType + StringDecoder.decode(""));
        }
        // Callers must handle null, which means this generator does not serve the position.
        return loader;
    }
}
