/*
 * Adapts a one-argument consumer to a two-argument one by dropping the first argument and passing
 * only the second.
 */
package unnamed;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class BiConsumerAdapter implements BiConsumer {
  public final Consumer consumer;

  public BiConsumerAdapter(Consumer consumer) {
    this.consumer = consumer;
  }

  @Override
  public final void accept(Object k, Object v) {
    consumer.accept(v);
  }
}
