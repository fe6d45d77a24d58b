/*
 * A multiset entry view over one backing-map entry. Its count falls back to the owning multiset's
 * live backing map when the entry's own Count is missing or zero.
 */
package unnamed;

import com.google.common.collect.AbstractMapBasedMultiset$o0O0Oo0;
import com.google.common.collect.Count;

import java.util.Map;

public class AbstractMapBasedMultisetEntry extends AbstractMultisetEntry {
    public final Map.Entry entry;
    public final AbstractMapBasedMultiset$o0O0Oo0 owner;

    public AbstractMapBasedMultisetEntry(AbstractMapBasedMultiset$o0O0Oo0 owner, Map.Entry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public Object getElement() {
        return this.entry.getKey();
    }

    @Override
    public int getCount() {
        Count value = (Count)this.entry.getValue();
        // A null or zero Count may be stale, so the key is looked up again in the outer multiset's
        // backingMap. For example, an entry Count of 0 while the map holds 3 gives 3, and a key
        // with no mapping gives 0.
        if (value == null || value.get() == 0) {
            Count count = (Count)this.owner.this$0.backingMap.get(this.getElement());
            if (count != null) {
                return count.get();
            }
        }

        return value == null ? 0 : value.get();
    }
}
