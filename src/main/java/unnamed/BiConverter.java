/*
 * Functional interface that turns a key and a first value into a second value.
 */
package unnamed;

@FunctionalInterface
public interface BiConverter<K, V1, V2> {
    V2 convert(K key, V1 value);
}
