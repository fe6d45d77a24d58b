/*
 * Accumulator step for building an ImmutableSetMultimap. The first argument must be the builder
 * and the second an input element, and the two functions derive the key and value from that
 * element. Any other first argument throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableSetMultimap;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final  class MultimapEntryPutter implements BiConsumer {
  public final Function keyMapper;
  public final Function valueMapper;

  public MultimapEntryPutter(Function keyMapper, Function valueMapper) {
    this.keyMapper = keyMapper;
    this.valueMapper = valueMapper;
  }

  @Override
  public final void accept(Object t, Object u) {
    ((ImmutableSetMultimap.Builder) t)
        .put(keyMapper.apply(u), valueMapper.apply(u));
  }
}
