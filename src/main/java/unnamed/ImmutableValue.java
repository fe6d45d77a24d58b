/*
 * Marks a value-collection type as immutable for Error Prone's checks.
 */
package unnamed;

import com.google.errorprone.annotations.Immutable;

@Immutable
public interface ImmutableValue<T> extends ValueCollection<T> {}
