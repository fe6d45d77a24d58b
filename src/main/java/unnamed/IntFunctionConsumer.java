package unnamed;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

/** Maps an int through a function and passes the result to a consumer. */
public final class IntFunctionConsumer implements IntConsumer {
  public final Consumer consumer;
  public final IntFunction function;

  public IntFunctionConsumer(Consumer consumer, IntFunction intFunction) {
    this.consumer = consumer;
    this.function = intFunction;
  }

  @Override
  public final void accept(int value) {
    consumer.accept(function.apply(value));
  }
}
