package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.ListIterator;

/**
 * An abstract {@link ListIterator} implementation that forwards the position operations to
 * a delegate list iterator and transforms the elements it returns.
 */
@GwtCompatible
public abstract class ForwardingListIterator<F, T> extends TransformingIterator2<F, T> implements
    ListIterator<T> {

  public ForwardingListIterator(ListIterator<? extends F> delegate) {
    super(delegate);
  }

  /**
   * Not supported.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  public void add(T element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasPrevious() {
    return ((ListIterator<? extends F>) delegate).hasPrevious();
  }

  @Override
  public final int nextIndex() {
    return ((ListIterator<? extends F>) delegate).nextIndex();
  }

  @Override
  public final T previous() {
    return transform(((ListIterator<? extends F>) delegate).previous());
  }

  @Override
  public final int previousIndex() {
    return ((ListIterator<? extends F>) delegate).previousIndex();
  }

  /**
   * Not supported.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  public void set(T element) {
    throw new UnsupportedOperationException();
  }
}
