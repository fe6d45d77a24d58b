/*
 * Serializes the cache's entries to JSON with Gson and writes the string into its mmkvStore under
 * the shared static cacheKey.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;

public final class SaveJsonRunnable implements Runnable {
    public final PersistentMapCache store;

    @Override
    public void run() {
        PersistentMapCache cache = this.store;
        cache.mmkvStore.encode(PersistentMapCache.cacheKey, GsonUtils.toJson(cache.entries));
    }

    public SaveJsonRunnable(PersistentMapCache store) {
        this.store = store;
    }
}
