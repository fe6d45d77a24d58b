/*
 * Keyed cache of ad loaders: register one, list the entries for a key, or find one by session.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 广告加载器缓存池：按 key 登记、取出全部、按会话查找
 */
public interface AdLoaderRegistry {

    Set<CacheEntry> getLoaders(String key);

    void registerLoader(String key, AdLoader loader);

    AdLoader findLoader(String key, String sessionId);
}
