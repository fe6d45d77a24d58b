package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Comparator;

/**
 * An {@link Iterable} that exposes the {@link Comparator} of its elements.
 */
@GwtCompatible
public interface OrderedIterable<T> extends Iterable<T> {
  /**
   * Returns the comparator the elements are ordered by.
   */
  Comparator<? super T> comparator();
}
