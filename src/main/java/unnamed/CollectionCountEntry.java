/*
 * Presents a map entry whose value is a collection as a multiset entry: the key is the element,
 * and the collection's size is its count.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public class CollectionCountEntry extends AbstractMultisetEntry {

  public final Map.Entry entry;

  public CollectionCountEntry(EntrySetOwner keyMultiSet, Map.Entry entry) {
    this.entry = entry;
  }

  @Override
  public Object getElement() {
    return entry.getKey();
  }

  @Override
  public int getCount() {
    return ((Collection) entry.getValue()).size();
  }
}
