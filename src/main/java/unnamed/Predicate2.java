/*
 * Single-method test on a value of type T, true on match.
 */
package unnamed;

public interface Predicate2<T> {
    boolean test(T t);
}
