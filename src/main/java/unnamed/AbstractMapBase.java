/*
 * Abstract base for GWT-compatible code that adds nothing to KeyValueBase.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class AbstractMapBase<K, V> extends KeyValueBase<K, V> {
}
