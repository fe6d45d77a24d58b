package unnamed;

import com.google.common.collect.ImmutableMapKeySet;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * A {@code Consumer}-to-{@code BiConsumer} adapter that passes on only the first argument.
 *
 * @param <T> the type of first element
 */
public final class ConsumerBiAdapter<T> implements BiConsumer<T, Object> {

  public final Consumer<? super T> consumer;

  public ConsumerBiAdapter(Consumer<? super T> consumer) {
    this.consumer = consumer;
  }

  @Override
  public void accept(T t, Object dummy) {
    int ignored = ImmutableMapKeySet.ooOo0oOO;
    consumer.accept(t);
  }
}
