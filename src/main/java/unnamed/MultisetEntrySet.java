/*
 * Entry-set view of a CountedCollection whose clear, contains and remove act on the backing
 * collection that subclasses supply.
 */
package unnamed;

public abstract class MultisetEntrySet<E> extends AbstractCollectionBase<CountedCollection.Entry<E>> {
  public abstract CountedCollection<E> backingMultiset();

  @Override
  public void clear() {
    backingMultiset().clear();
  }

  @Override
  public boolean contains(Object o) {
    if (o instanceof CountedCollection.Entry) {
      CountedCollection.Entry<?> entry = (CountedCollection.Entry<?>) o;
      // Example: if the collection holds "a" twice, entry ("a", 2) is contained but ("a", 1) is
      // not; counts of zero or less never are.
      if (entry.getCount() <= 0) {
        return false;
      }
      int count = backingMultiset().count(entry.getElement());
      return count == entry.getCount();
    }
    return false;
  }

  @Override
  public boolean remove(Object object) {
    if (object instanceof CountedCollection.Entry) {
      CountedCollection.Entry<?> entry = (CountedCollection.Entry<?>) object;
      Object element = entry.getElement();
      int entryCount = entry.getCount();
      // A zero-count entry returns false without touching the collection.
      if (entryCount != 0) {
        return backingMultiset().setCount((E) element, entryCount, 0);
      }
    }
    return false;
  }
}
