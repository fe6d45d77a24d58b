/*
 * Wraps the inherited loader cache and prefixes keys with a decoded string before calling the base
 * methods. High-eCPM loaders are flagged before they are stored. The overridden register, get and
 * find methods go through these prefixed keys.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Set;

public final class AdLoaderCache extends AdCacheManager implements Startable {

    public AdLoaderCache() {
        // Extends the inherited log tag instead of replacing it.
        logTag = AdLogFormatter.concat(new StringBuilder(), logTag, "");
    }

    public AdLoaderCache(String tag) {
        super(tag);
    }

    public void putHighEcpmLoader(String sessionId, AdLoader loader) {
        //对于高价加载器，载入单独的缓存池
        loader.setHighEcpmPoolCache();
        // getLoaders, getOrCreateLoader and hasLoader build their keys with the same decode call,
        // so they see this entry.
        cacheLoader(StringDecoder.decode("") + sessionId, loader);
    }

    @Override
    public Set<CacheEntry> getLoaders(String key) {
        return getLoaders2(StringDecoder.decode("") + key);
    }

    @Override
    public void registerLoader(String sessionId, AdLoader loader) {
        // Every loader registered through the base type is flagged as high-eCPM and stored under
        // the prefixed key.
        putHighEcpmLoader(sessionId, loader);
    }


    public AdLoader getOrCreateLoader(String sessionId) {
        return pollLoader(StringDecoder.decode("") + sessionId, true);
    }


    @Override
    public AdLoader findLoader(String positionId, String sessionId) {
        return findLoaderBySession(StringDecoder.decode("") + positionId, sessionId);
    }

    public void loadFromFactory(String positionId, AdLoaderRegistry factory) {
        addLoaders(AdLogFormatter.concatPrefix("", new StringBuilder(), positionId), factory.getLoaders(positionId));
    }

    public boolean hasLoader(String positionId) {
        return hasLoaders(StringDecoder.decode("") + positionId);
    }
}
