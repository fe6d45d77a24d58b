/*
 * Starts another load for one position in the high-eCPM pool loader, but only when the normal
 * cache strategy has no loader for that position. Before the load begins, it stores the given
 * count plus one in the loader's retry map under the position id.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdHighEcpmPoolLoader;

import java.util.Objects;

public final class HighEcpmCountTask implements Runnable {
    public final AdHighEcpmPoolLoader loader;
    public final String positionId;
    public final int maxRetries;

    @Override
    public final void run() {
        AdHighEcpmPoolLoader loader = this.loader;
        final String positionId = this.positionId;
        int count = this.maxRetries;
        Objects.requireNonNull(loader);
        // If the normal strategy already has a loader for this position, the run does nothing.
        if (!((AdLoaderCache) AdCacheManager.CacheStrategies.normalStrategy).hasLoader(positionId)) {
            // For example, a task built with 2 stores 3 for this position before
            // loadByPositionType is called.
            loader.retryCounts.put(positionId, count + 1);
            loader.loadByPositionType(positionId);
        }
    }

    public HighEcpmCountTask(AdHighEcpmPoolLoader loader, String str, int retryCount) {
        this.loader = loader;
        this.positionId = str;
        this.maxRetries = retryCount;
    }
}
