package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * {@link TypeInference.TypeResolver} for bounded types
 */
public class BoundedTypeResolver extends TypeInference.TypeResolver {

  /**
   * The variable for which we have the bounds
   */
  private final TypeVariable variable;

  /**
   * Creates instance for bounded type.
   *
   * @param inferredType       inferred type
   * @param typeArgumentsIndex type arguments index
   * @param variable           the variable
   */
  public BoundedTypeResolver(final TypeInference.TypeResolver inferredType, final AtomicInteger typeArgumentsIndex,
      final TypeVariable variable) {
    super(typeArgumentsIndex, null);
    this.variable = variable;
  }

  /**
   * Adds the variable's bounds to the given types and resolves the result through the parent
   * resolver.
   *
   * @param typesList list of types to resolve
   * @return the parent resolver's result for the combined types
   */
  @Override
  public TypeVariable<?> resolveLeastSpecific(final Type[] typesList) {
    final Set<Type> parentTypes = new LinkedHashSet<Type>(Arrays.asList(typesList));
    final Type[] appliedBounds = variable.getBounds();
    parentTypes.addAll(Arrays.asList(appliedBounds));
    if (parentTypes.size() > 1) {
      // remove java.lang.Object
      parentTypes.remove(Object.class);
    }
    return super.resolveLeastSpecific(parentTypes.toArray(new Type[]{}));
  }
}
