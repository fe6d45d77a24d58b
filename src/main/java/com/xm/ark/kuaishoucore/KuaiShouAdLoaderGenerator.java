/*
 * Picks the Kuaishou ad worker for one ad request. createLoader first checks that the source's
 * type matches this network's type, and returns null after an error log when it does not. It then
 * maps the position's ad type to one worker class, and each worker is built from the same six
 * arguments. The chosen worker, or null when no ad type matches, is logged and returned to the
 * caller as its AdLoader.
 */
package com.xm.ark.kuaishoucore;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.FullScreenAdConfig;
import unnamed.KsNativeAdWorker;
import unnamed.KsFeedAdWorker;
import unnamed.AdRequestHolder;
import unnamed.KsSplashAdapter;
import unnamed.KuaiShouAdLoaderType9;
import unnamed.StringDecoder;
import unnamed.BaseRewardWorker;
import unnamed.KuaishouRewardWorker;
import unnamed.KsFullScreenVideoWorker;

public class KuaiShouAdLoaderGenerator implements IAdComponentLoaderGenerator {
    /**
     * A null adSource or positionConfigItem does not throw. The ad type falls back to -1, which
     * matches no case below, so no worker is built.
     */
    @Override
    public AdLoader createLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int configAdType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(tag);
        sb.append(StringDecoder.decode(""));
        String tag_log = sb.toString();
        LogUtils.logi(tag_log, StringDecoder.decode("") + sourceType + StringDecoder.decode("") + configAdType);
        // This guard ignores case, but the switch below is entered only on an exact match. A type
        // that differs only in case passes here, builds no worker and ends in the warning branch.
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            LogUtils.loge(tag_log, StringDecoder.decode("") + sourceType + StringDecoder.decode(""));
            return null;
        }
        String adSourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        BaseRewardWorker baseRewardWorker = null;
        if (adSourceType.equals(StringDecoder.decode(""))) {
            // For example, ad type 3 builds a KsNativeAdWorker, while 6, 8 or any unlisted value
            // falls to default and leaves the worker null. Every class built here is assigned to
            // BaseRewardWorker, so each one is a subtype of it.
            switch (adType) {
                case 1:
                    baseRewardWorker = new KuaishouRewardWorker(ctx, adSource, positionConfigItem, adListener, adWorkerParams, tag);
                    break;
                case 2:
                    baseRewardWorker = new FullScreenAdConfig(ctx, adSource, positionConfigItem, adListener, adWorkerParams, tag);
                    break;
                case 3:
                    baseRewardWorker = new KsNativeAdWorker(ctx, adSource, positionConfigItem, adListener, adWorkerParams, tag);
                    break;
                case 4:
                    baseRewardWorker = new KsFeedAdWorker(ctx, adSource, positionConfigItem, adListener, adWorkerParams, tag);
                    break;
                case 5:
                    baseRewardWorker = new AdRequestHolder(ctx, adSource, positionConfigItem, adListener, adWorkerParams, tag);
                    break;
                case 7:
                    baseRewardWorker = new KsSplashAdapter(ctx, adSource, positionConfigItem, adListener, adWorkerParams, tag);
                    break;
                case 9:
                    baseRewardWorker = new KuaiShouAdLoaderType9(ctx, adSource, positionConfigItem, adListener, adWorkerParams, tag);
                    break;
                case 10:
                    baseRewardWorker = new KsFullScreenVideoWorker(ctx, adSource, positionConfigItem, adListener, adWorkerParams, tag);
                    break;
                default:
                    break;
            }
        }
        // On success the log names the concrete worker class chosen; otherwise the warning reports
        // the configured ad type that had no worker.
        if (baseRewardWorker != null) {
            LogUtils.logi(tag_log, StringDecoder.decode("") + baseRewardWorker.getClass().getSimpleName());
        } else {
            LogUtils.logw(tag_log, StringDecoder.decode("") + configAdType + StringDecoder.decode(""));
        }
        // A null return tells the caller this network has no loader for the request.
        return baseRewardWorker;
    }
}
