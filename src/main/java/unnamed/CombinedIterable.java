/*
 * Concatenates several iterables. Each iterator() call builds an indexed iterator over the array
 * whose get returns a fresh iterator for that position, and ConcatIterator walks them in array
 * order. The array is stored by reference, not copied.
 */
package unnamed;

import java.util.Iterator;

public final class CombinedIterable extends FluentIterable {
  public final Iterable[] iterables;

  public CombinedIterable(Iterable[] iterables) {
    this.iterables = iterables;
  }

  @Override
  public Iterator iterator() {
    AbstractIndexedListIterator metaIterator =
        new AbstractIndexedListIterator(iterables.length) {
          @Override
          public Object get(int index) {
            return CombinedIterable.this.iterables[index].iterator();
          }
        };
    return new ConcatIterator<>(metaIterator);
  }
}
