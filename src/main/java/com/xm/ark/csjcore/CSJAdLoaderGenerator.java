/*
 * Builds the ad loader for one placement from the ad source and the placement's config.
 * createLoader first checks that the source's type matches this generator's own decoded source
 * name, ignoring case, and returns null on a mismatch. It then switches on the config's numeric ad
 * type to construct one BaseAdWrapper subclass, passing every constructor the same six arguments.
 * Each decision is logged under a tag built from optPosId, so one placement's log lines can be
 * followed together.
 */
package com.xm.ark.csjcore;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.CsjAdLoaderType1;
import unnamed.CsjAdLoaderType12;
import unnamed.TTExpressAdLoader;
import unnamed.CsjAdLoaderType16;
import unnamed.CsjAdLoaderType17;
import unnamed.RewardVideoAdWorker2;
import unnamed.ExpressBannerLoader;
import unnamed.TouTiaoNativeAdapter;
import unnamed.CsjAdLoaderType22;
import unnamed.PriorityAdWorker;
import unnamed.TtFullScreenVideoAdapter;
import unnamed.CsjAdLoaderType26;
import unnamed.RewardVideoSource;
import unnamed.BaiduFeedAd;
import unnamed.ByteDanceFullScreenVideoSource;
import unnamed.TouTiaoNativeAdLoader;
import unnamed.SplashAdLoader;
import unnamed.DrawFeedAdWorker;
import unnamed.StringDecoder;
import unnamed.BaseAdWrapper;

/**
 * Stateless apart from a constant tag, so one instance can serve any number of createLoader calls.
 */
public class CSJAdLoaderGenerator implements IAdComponentLoaderGenerator {

    private static final String TAG = StringDecoder.decode("");

    /**
     * Returns null in three cases: a source of another type, a source whose type fails the
     * exact-match check below, or an ad type with no case. Callers must treat null as "this source
     * cannot serve this placement".
     */
    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String optPosId) {
        // A null source or config is mapped to "" and -1 here, so the logging and comparisons
        // below never dereference null.
        String currentAdSourceType = adSource != null ? adSource.getSourceType() : "";
        int currentAdType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        // The per-placement tag wraps optPosId, so every message from this call, success or
        // failure, carries the placement id.
        String showStatisticsTag = StringDecoder.decode("") + optPosId + StringDecoder.decode("");
        LogUtils.logi(showStatisticsTag, StringDecoder.decode("") + currentAdSourceType + StringDecoder.decode("") + currentAdType);
        // This gate compares without regard to case and exits before any loader is built, so
        // foreign sources cost only two log lines.
        if (!currentAdSourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            LogUtils.loge(showStatisticsTag, StringDecoder.decode("") + currentAdSourceType + StringDecoder.decode(""));
            return null;
        }

        // Recomputes the same values as above. The comparison that follows is case-sensitive, so
        // when both decoded names are equal, a type that passed the gate only by ignoring case
        // falls through with adLoader still null.
        String adSourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        // Stays null unless a case below assigns it, and that null is what the method returns.
        BaseAdWrapper adLoader = null;
        if (adSourceType.equals(StringDecoder.decode(""))) {
            // Only the listed numbers are handled (1, 2, 4 to 8, 12, 15 to 17, 20 to 23, 25 to
            // 27). For example, ad type 3 or the -1 default reaches default, leaves adLoader null
            // and produces the warning further down.
            switch (adType) {
                case 1:
                    adLoader = new CsjAdLoaderType1(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 2:
                    adLoader = new RewardVideoAdWorker2(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 4:
                    adLoader = new BaiduFeedAd(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 5:
                    adLoader = new ByteDanceFullScreenVideoSource(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 6:
                    adLoader = new TouTiaoNativeAdLoader(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 7:
                    adLoader = new SplashAdLoader(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 8:
                    adLoader = new DrawFeedAdWorker(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 12:
                    adLoader = new CsjAdLoaderType12(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 15:
                    adLoader = new TTExpressAdLoader(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 16:
                    adLoader = new CsjAdLoaderType16(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 17:
                    adLoader = new CsjAdLoaderType17(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 20:
                    adLoader = new ExpressBannerLoader(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 21:
                    adLoader = new TouTiaoNativeAdapter(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 22:
                    adLoader = new CsjAdLoaderType22(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 23:
                    adLoader = new PriorityAdWorker(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 25:
                    adLoader = new TtFullScreenVideoAdapter(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 26:
                    adLoader = new CsjAdLoaderType26(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                case 27:
                    adLoader = new RewardVideoSource(context, adSource,
                            positionConfigItem, adListener, adWorkerParams, optPosId);
                    break;
                default:
                    break;
            }
        }

        // The success log records the concrete class chosen, and the failure log records the
        // unmatched ad type, which shows which branch the switch took.
        if (adLoader != null) {
            LogUtils.logi(showStatisticsTag, StringDecoder.decode("") + adLoader.getClass().getSimpleName());
        } else {
            LogUtils.logw(showStatisticsTag, StringDecoder.decode("") + currentAdType + StringDecoder.decode(""));
        }
        return adLoader;
    }
}
