/*
 * Turns an int consumer into a mapping step: each int goes through the IntFunction, and the result
 * is passed on, so 3 becomes consumer.accept(mapper.apply(3)).
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class ConsumerIntFunctionAdapter implements IntConsumer {
  public final Consumer consumer;
  public final IntFunction mapper;

  public ConsumerIntFunctionAdapter(
      Consumer consumer, IntFunction fn) {
    this.consumer = consumer;
    this.mapper = fn;
  }

  @Override
  public final void accept(int i) {
    consumer.accept(mapper.apply(i));
  }
}
