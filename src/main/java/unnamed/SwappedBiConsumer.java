package unnamed;

import java.util.function.BiConsumer;

/**
 * A {@code BiConsumer} which calls another {@code BiConsumer} with the same arguments, but in
 * reversed order.
 */
public final class SwappedBiConsumer<T, U> implements BiConsumer<T, U> {
  public final BiConsumer<U, T> delegate;

  public SwappedBiConsumer(BiConsumer<U, T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void accept(T first, U second) {
    delegate.accept(second, first);
  }
}
