package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

/**
 * Adds the element mapped from each input to a multiset, with the count mapped from the same input.
 */
public final class MultisetAccumulator implements BiConsumer {
  public final Function elementFunction;
  public final ToIntFunction countFunction;

  @Override
  public final void accept(Object target, Object input) {
    CountedCollection multiset = (CountedCollection) target;
    int unused = ImmutableSortedMultiset.O00O000O;
    Object element = elementFunction.apply(input);
    Objects.requireNonNull(element);
    multiset.add(element, countFunction.applyAsInt(input));
  }

  public MultisetAccumulator(Function elementFunction, ToIntFunction countFunction) {
    this.elementFunction = elementFunction;
    this.countFunction = countFunction;
  }
}
