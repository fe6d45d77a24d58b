/*
 * Presents a map entry whose key passes through unchanged. getValue returns transformer.convert
 * applied to the original key and value, and computes it again on every call.
 */
package unnamed;

import java.util.Map;

public final class TransformedEntry
        extends ForwardingMapEntry {
    public final Map.Entry entry;
    public final BiConverter transformer;

    public TransformedEntry(
            Map.Entry entry,
            BiConverter transformer) {
        this.entry = entry;
        this.transformer = transformer;
    }

    @Override
    public Object getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        return transformer.convert(entry.getKey(), entry.getValue());
    }
}
