/*
 * Iterator adapter that turns each key from the wrapped iterator into an immutable entry pairing
 * the key with the function's result, applied afresh on each step.
 */
package unnamed;

import com.google.common.collect.ImmutableEntry;

import java.util.Iterator;

public final class FunctionEntryIterator extends TransformingIterator2 {
  public final ConvertFunction function;

  public FunctionEntryIterator(Iterator iterator, ConvertFunction function) {
    super(iterator);
    this.function = function;
  }

  @Override
  public Object transform(Object key) {
    Object value = function.apply(key);
    return new ImmutableEntry<>(key, value);
  }
}
