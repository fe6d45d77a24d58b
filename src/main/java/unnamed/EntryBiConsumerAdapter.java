/*
 * Adapts a BiConsumer to a Consumer of Map.Entry objects, so it can be used where entries are
 * consumed one at a time.
 */
package unnamed;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/** Passes a map entry's key and value to a BiConsumer. */
public final class EntryBiConsumerAdapter implements Consumer {
  public final BiConsumer biConsumer;

  public EntryBiConsumerAdapter(BiConsumer biConsumer) {
    this.biConsumer = biConsumer;
  }

  @Override
  public final void accept(Object param0) {
    BiConsumer biConsumer = this.biConsumer;
    // Any argument that is not a Map.Entry throws ClassCastException here.
    Map.Entry entry = (Map.Entry) param0;
    biConsumer.accept(entry.getKey(), entry.getValue());
  }
}
