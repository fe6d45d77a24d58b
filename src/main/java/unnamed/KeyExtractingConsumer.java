package unnamed;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Consumer which extracts the key from the entry before passing it on to a delegate consumer.
 */
public final class KeyExtractingConsumer implements Consumer {

  public final Consumer delegate;

  public KeyExtractingConsumer(Consumer delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void accept(Object entry) {
    delegate.accept(((Map.Entry) entry).getKey());
  }
}
