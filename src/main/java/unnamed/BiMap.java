/*
 * Declares a Map extended with forcePut, an inverse view typed BiMap<V, K>, and values() narrowed
 * to a Set.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;
import java.util.Set;

@GwtCompatible
public interface BiMap<K, V> extends Map<K, V> {
    @CanIgnoreReturnValue
    V forcePut(K key, V value);

    BiMap<V, K> inverse();

    @Override
    Set<V> values();
}
