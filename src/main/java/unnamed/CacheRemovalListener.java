package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.cache.RemovalNotification;

/**
 * Receives a {@link RemovalNotification} for entries removed from a cache.
 */
@FunctionalInterface
@GwtCompatible
public interface CacheRemovalListener<K, V> {

  /**
   * Called with the details of a removed entry.
   */
    void onRemoval(RemovalNotification<K, V> notification);
}
