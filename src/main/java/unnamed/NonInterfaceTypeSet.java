/*
 * Guava TypeToken type collector that wraps a delegate and leaves out interfaces. getInterfaces
 * reports none, so the walk never enters interface supertypes. collectTypes removes interface
 * types from the starting list before the superclass collects the rest.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.reflect.TypeToken;

/**
 * Type collector that keeps classes only and skips interfaces.
 */
public class NonInterfaceTypeSet extends TypeToken.TypeCollector.ForwardingTypeCollector {

  public NonInterfaceTypeSet(TypeToken.TypeCollector outer, TypeToken.TypeCollector delegate){
    super(delegate);
  }

  @Override
  public Iterable getInterfaces(Object type) {
    // interfaces are not collected
    return ImmutableSet.of();
  }

  @Override
  public ImmutableList collectTypes(Iterable types) {
    ImmutableList.Builder builder = ImmutableList.builder();
    for (Object type : types) {
      // getRawType resolves the type to its class, so a parameterized interface type is removed as
      // well.
      if (!getRawType(type).isInterface()) {
        builder.add(type);
      }
    }
    return super.collectTypes(builder.build());
  }
}
