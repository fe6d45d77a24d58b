/*
 * Bundles the parts of a file cache into final fields set once at construction: its directory,
 * data store, metadata store, journal and a ParamResolver held as lock.
 */
package unnamed;

import java.io.File;

public class CacheStore {
    public final Journal journal;
    public final ParamResolver lock;
    public final MetaStore metaStore;
    public final DataStore dataStore;
    public final File cacheDir;

    public CacheStore(File cacheDir, DataStore dataStore, MetaStore metaStore, Journal journal, ParamResolver lock) {
        this.cacheDir = cacheDir;
        this.dataStore = dataStore;
        this.metaStore = metaStore;
        this.journal = journal;
        this.lock = lock;
    }
}
