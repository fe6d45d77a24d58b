/*
 * Ad load chain that fills an ad cache instead of showing ads on screen. The constructor builds a
 * log prefix that depends on the worker's cache mode. Loaders that load successfully and support
 * caching are passed on to the parent chain, and showing an ad puts its loader into the worker's
 * cache. The chain never reports itself ready and never lets a loader load ahead of others.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.log.LogUtils;

public class CacheLoadStrategy extends AdLoadChain {

    public CacheLoadStrategy(AdSession session) {
        super(session);
        String prefix = StringDecoder.decode("");
        String fillSuffix = "";
        // The mode checks run in order and the first true one wins. With none true the suffix
        // stays empty, and only the high-eCPM pool mode also replaces the prefix.
        if (adWorker.isPushCacheMode()) {
            fillSuffix = StringDecoder.decode("");
        } else if (adWorker.isFillHighEcpmMode()) {
            fillSuffix = StringDecoder.decode("");
        } else if (adWorker.isFillVAdPosIdCacheMode()) {
            fillSuffix = StringDecoder.decode("");
        } else if (adWorker.isFillHighEcpmPoolMode()) {
            fillSuffix = StringDecoder.decode("");
            prefix = StringDecoder.decode("");
        }
        StringBuilder builder = AdLogFormatter.newBuilder(prefix);
        builder.append(StringDecoder.decode(""));
        AdLogFormatter.appendPair(builder, cachePoolKey, "");
        AdLogFormatter.appendPair(builder, session.sourceName, "");
        builder.append(sourceType);
        builder.append(StringDecoder.decode(""));
        builder.append(fillSuffix);
        builder.append(StringDecoder.decode(""));
        logPrefix = builder.toString();
    }


    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onLoaderSucceed(AdLoader adLoader) {

        // Loaders that cannot be cached are logged and dropped here, so they never reach the
        // parent's success handling.
        if (!adLoader.isSupportCache()) {
            LogUtils.logi(logTag, logPrefix + adLoader + StringDecoder.decode(""));
            return;
        }
        super.onLoaderSucceed(adLoader);
    }

    @Override
    public void showAd(Activity activity, int retryCount) {
    }

    @Override
    public void showAd(AdLoader adLoader) {
        // With no observer the loader is only cached. With one, the loader is taken out of the
        // chain, cached, and put back at the front, and all of this happens before the parent's
        // showAd runs.
        if (chainObservable == null) {
            adWorker.autoPutCache(cacheKey, adLoader);
        } else {
            removeLoader(adLoader, false);
            adWorker.autoPutCache(cacheKey, adLoader);
            prependLoader(adLoader);
        }

        super.showAd(adLoader);
    }

    @Override
    public boolean canLoadBefore(AdLoader adLoader) {
        return false;
    }
}
