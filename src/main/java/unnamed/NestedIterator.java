package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

/** An {@code Iterator} that combines several iterators, one after another. */
public class NestedIterator<T> implements Iterator<T> {
  // Outer sources put aside while a nested NestedIterator's sources are drained first.
  public Deque<Iterator<? extends Iterator<? extends T>>> deferredStack;

  // non-null if the client has called next() and it wasn't followed by a call to remove().
  public Iterator<? extends T> lastReturned;

  // The iterator currently being drained; an empty placeholder until the first one is taken.
  public Iterator<? extends T> current = (Iterator<? extends T>) EmptyIterators.EMPTY_ITERATOR;

  // The source of further iterators, or null once everything is exhausted.
  public Iterator<? extends Iterator<? extends T>> outer;

  public NestedIterator(Iterator<? extends Iterator<? extends T>> input) {
    Objects.requireNonNull(input);
    this.outer = input;
  }

  @Override
  public boolean hasNext() {
    while (true) {
      if (Objects.requireNonNull(current).hasNext()) {
        return true;
      }

      // Find a source that still has iterators, falling back on the deferred ones.
      Iterator<? extends Iterator<? extends T>> nextSource;
      while (true) {
        if (outer != null && outer.hasNext()) {
          nextSource = outer;
          break;
        }
        if (deferredStack == null || deferredStack.isEmpty()) {
          nextSource = null;
          break;
        }
        outer = deferredStack.removeFirst();
      }
      outer = nextSource;

      // or give hasNext() a false return if we're totally exhausted.
      if (nextSource == null) {
        return false;
      }

      current = nextSource.next();

      // If we've obtained yet another nested Iterator, jump straight to whatever it is looking
      // at now and defer the sources that were waiting to be used.
      if (current instanceof NestedIterator) {
        NestedIterator<? extends T> nested = (NestedIterator<? extends T>) current;
        current = nested.current;

        if (deferredStack == null) {
          deferredStack = new ArrayDeque<>();
        }
        deferredStack.addFirst(outer);
        if (nested.deferredStack != null) {
          while (!nested.deferredStack.isEmpty()) {
            deferredStack.addFirst(nested.deferredStack.removeLast());
          }
        }
        outer = nested.outer;
      }
    }
  }

  @Override
  public T next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return (lastReturned = current).next();
  }

  @Override
  public void remove() {
    Checks.checkState(lastReturned != null, "no calls to next() since the last call to remove()");
    lastReturned.remove();
    lastReturned = null;
  }
}
