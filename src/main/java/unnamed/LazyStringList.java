/*
 * A list of strings whose elements are stored as String, LazyValue or raw byte[] and converted
 * when read. get returns text and, when the bytes are valid UTF-8, replaces the stored element
 * with that String so later reads skip decoding. getItem goes the other way and caches a LazyValue
 * in place. Structural changes bump modCount, so AbstractList iterators can detect concurrent
 * modification. READ_ONLY_VIEW and copy wrap a list in ReadOnlyStringList.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class LazyStringList extends AbstractList implements RandomAccess, ModularNode {

    /**
     * Holds only String, LazyValue or byte[] elements; any other type makes toText, get and
     * getItem throw ClassCastException.
     */
    public final List<Object> values;

    public static final ModularNode READ_ONLY_VIEW;

    static {
        // A shared read-only wrapper around an empty list.
        READ_ONLY_VIEW = new ReadOnlyStringList(new LazyStringList());
    }

    public LazyStringList() {
        this.values = new ArrayList<Object>();
    }

    public ModularNode copy() {
        return new ReadOnlyStringList(this);
    }

    /**
     * Converts one stored element to text without caching the result; set and remove use it for
     * the value they return.
     */
    public static String toText(Object value) {
        if (value instanceof String) {
            return (String) value;
        } else {
            if (value instanceof LazyValue) {
                return ((LazyValue) value).toStringUtf8();
            } else {
                byte[] bytes = (byte[]) value;
                try {
                    return new String(bytes, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset that every Java platform must support, so this branch is
                    // not expected to run.
                    throw new RuntimeException("UTF-8 not supported?", e);
                }
            }
        }
    }

    public void addItem(LazyValue item) {
        values.add(item);
        // Counted as a structural change, like add, remove, addAll and clear.
        modCount++;
    }

    public int size() {
        return values.size();
    }

    public List<?> getItems() {
        // Exposes the raw mixed-type elements read-only, which lets addAll copy another
        // ModularNode without converting its elements.
        return Collections.unmodifiableList(values);
    }

    public LazyValue getItem(int index) {
        Object u = values.get(index);
        LazyValue data;
        if (u instanceof LazyValue) {
            data = (LazyValue) u;
        } else if (u instanceof String) {
            data = LazyValue.copyFromUtf8((String) u);
        } else {
            byte[] bytes = (byte[]) u;

            // The array is copied so the cached BytesValue does not share storage with the stored
            // byte[].
            data = new BytesValue(
                    Arrays.copyOf(bytes, bytes.length));
        }
        // Writes back only when a conversion happened. A set does not change modCount, so open
        // iterators stay valid.
        if (data != u) {
            values.set(index, data);
        }
        return data;
    }

    public Object get(int index) {
        Object item = values.get(index);
        String text;
        if (item instanceof String) {
            text = (String) item;
        } else {
            if (item instanceof LazyValue) {
                LazyValue box = (LazyValue) item;
                text = box.toStringUtf8();
                // Invalid UTF-8 is left in its original form, so the bytes are kept and each later
                // read decodes them again.
                if (box.isValidUtf8()) {
                    values.set(index, text);
                }
            } else {
                byte[] bytes = (byte[]) item;
                try {
                    text = new String(bytes, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException("UTF-8 not supported?", e);
                }
                if (StatsTracker.isValidUtf8(bytes, 0, bytes.length)) {
                    values.set(index, text);
                }
            }
        }
        return text;
    }

    public Object set(int index, Object element) {
        // Only Strings are accepted, and any other type throws ClassCastException. The replaced
        // element is returned as text.
        return toText(values.set(index, (String) element));
    }

    public void add(int index, Object element) {
        values.add(index, (String) element);
        modCount++;
    }

    public Object remove(int index) {
        Object old = values.remove(index);
        modCount++;
        return toText(old);
    }

    public boolean addAll(Collection c) {
        return addAll(size(), c);
    }

    public boolean addAll(int index, Collection c) {
        // For a ModularNode the raw elements are copied, so LazyValue and byte[] entries keep
        // their form instead of being turned into Strings.
        if (c instanceof ModularNode) {
            c = ((ModularNode) c).getItems();
        }
        boolean changed = values.addAll(index, c);
        modCount++;
        return changed;
    }

    public LazyStringList(ModularNode values) {
        // The backing list is presized to the source's size, then filled with the source's raw
        // elements through addAll.
        this.values = new ArrayList<Object>(values.size());
        addAll(size(), values);
    }

    public void clear() {
        values.clear();
        modCount++;
    }

}
