/*
 * Caches ad loaders per position and pulls loaders in from another registry, splitting off those
 * whose eCPM meets a configured threshold. filterByEcpm takes the other registry's set for a
 * position and reads the share flag and threshold from AdConfigCache. Each loader at or above the
 * threshold goes to CacheStrategies.highEcpmStrategy, keyed by the loader's position type. The
 * remaining loaders are added here through addLoaders. The registry methods hand off to cache
 * operations inherited from AdCacheManager.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashSet;
import java.util.Set;

public final class AdLoaderManager extends AdCacheManager implements AdLoaderRegistry {

    public AdLoaderManager() {
        super();
        logTag = AdLogFormatter.concat(new StringBuilder(), logTag, "");
    }

    @Override
    public Set<CacheEntry> getLoaders(String positionId) {
        return getLoaders2(positionId);
    }

    @Override
    public void registerLoader(String position, AdLoader adLoader) {
        cacheLoader(position, adLoader);
    }

    /**
     * Takes a loader for the position out of the cache through pollLoader, with its flag set to
     * true, and returns whatever that call yields.
     */
    public AdLoader getAdLoader(String positionId) {
        AdLoader loader = pollLoader(positionId,true);
        return loader;
    }

    @Override
    public AdLoader findLoader(String positionId, String code) {
        return findLoaderBySession(positionId, code);
    }

    public void filterByEcpm(String positionId, AdLoaderRegistry loaderHolder) {
        Set<CacheEntry> dstList = loaderHolder.getLoaders(positionId);
        // A null or empty source set is only logged, and this cache is left unchanged.
        if (dstList == null || dstList.isEmpty()) {
            LogUtils.logi(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
            return ;
        }
        AdUploadConfig adUploadConfig = AdConfigCache.loadConfig();
        boolean shareStatus = false;
        if (adUploadConfig != null && adUploadConfig.adReqFreqConfig != null) {
            shareStatus = adUploadConfig.adReqFreqConfig.shareStatus;
        }
        // When sharing is off, or the config or its frequency section is missing, every source
        // loader is added here without filtering.
        if (!shareStatus) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
            addLoaders(positionId, dstList);
            return;
        }
        Double dstEcpm = null ;

        adUploadConfig = AdConfigCache.loadConfig();
        if(adUploadConfig != null && adUploadConfig.adReqFreqConfig != null)  {
            dstEcpm = adUploadConfig.adReqFreqConfig.shareEcpm;
        }

        // With no threshold configured, this falls back to adding all loaders unfiltered.
        if (dstEcpm == null) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
            addLoaders(positionId, dstList);
            return;
        }

        LogUtils.logd(logTag, StringDecoder.decode("")
                + dstEcpm.doubleValue());

        Set<CacheEntry> filterList = new HashSet<>();
        for (CacheEntry outAdLoad: dstList) {
            AdLoader adLoader = outAdLoad.loader;
            int positionType = adLoader.getPositionType();
            // The comparison is inclusive. With a threshold of 5.0, a loader at 5.0 moves to the
            // high-eCPM strategy and one at 4.99 stays in this cache.
            if (adLoader.getEcpm() >= dstEcpm.doubleValue()) {
                LogUtils.logd(logTag, adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getEcpm() + StringDecoder.decode("") + dstEcpm.doubleValue());
                String position = String.valueOf(positionType);
                CacheStrategies.highEcpmStrategy.registerLoader(position, outAdLoad.loader);
                filterList.add(outAdLoad);
            }
        }

        // Matches are removed only after the loop ends, because removing from dstList while
        // iterating over it would throw ConcurrentModificationException. The removal acts on the
        // set that getLoaders returned.
        if (!filterList.isEmpty()) {
            for (CacheEntry outAdLoad : filterList) {
                dstList.remove(outAdLoad);
            }
        }

        addLoaders(positionId, dstList);

    }

    public AdLoaderManager(String name) {
        super(name);
    }

}
